/*
 * Hosts the main screen, where a bottom navigation bar swaps fragments inside one container. It
 * also starts the version-upgrade check and the user-info load through MainViewModel. Every page
 * switch follows the same transaction pattern: look up the fragment by its class-name tag, add it
 * only on first use, hide all other fragments, show it, then execute the commit at once. The Mine
 * button sits outside the radio group, so selecting it clears the group with the listener detached
 * and then re-attaches the listener. Logout and user-info events arrive on the main thread and
 * route back into the view model or the tab bar.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.exitAPP
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.amap.api.maps.MapsInitializer
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.databinding.ActivityMainBinding
import com.milaria.smartlogistics.event.GetUserInfoEvent
import com.milaria.smartlogistics.event.LogoutEvent
import com.milaria.smartlogistics.ui.fragment.AfterSalesFragment
import com.milaria.smartlogistics.ui.fragment.MineFragment
import com.milaria.smartlogistics.ui.fragment.TSPHomeFragment
import com.milaria.smartlogistics.ui.fragment.VersionUpgradeDialogFragment
import com.milaria.smartlogistics.utils.StatusBarUtil
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Inflated once on first access; the same root is returned by getContentView and touched by
     * every click and check handler.
     */
    private val mViewBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    private val mViewModel by viewModels<MainViewModel>()

    override fun getContentView(): View {
        return mViewBinding.root
    }

    override fun getViewModel(): MainViewModel {
        return mViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparentForImageView(this, null)
        // Both privacy flags are passed to the map SDK here, before any fragment is added further
        // down.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        // 注册页面切换事件
        setOnNavigationCheckEvent()
        // 我的
        mViewBinding.rbMine.setOnClickListener {
            // Only a logged-in user reaches the Mine page; otherwise the login screen opens and
            // the current tab and fragment stay as they were.
            if (DataStoreHelper.isLogin()) {
                mViewBinding.rbMine.isSelected = true
                // The listener is detached so clearCheck cannot fire a tab switch, then
                // re-attached so later tab taps work again; any later real tab check resets
                // rbMine's selected state.
                mViewBinding.rgNavigation.setOnCheckedChangeListener(null)
                mViewBinding.rgNavigation.clearCheck()
                setOnNavigationCheckEvent()
                val supportFragmentManager = this.supportFragmentManager
                supportFragmentManager.beginTransaction().apply {
                        // Reusing the tagged instance keeps one MineFragment and its state across
                        // visits instead of adding a duplicate on every tap.
                        var to =
                            supportFragmentManager.findFragmentByTag(MineFragment::class.java.name)
                        if (to == null) {
                            to = MineFragment::class.java.newInstance()
                            add(R.id.fl_container, to, MineFragment::class.java.name)
                            setMaxLifecycle(to, Lifecycle.State.RESUMED)
                        }
                        supportFragmentManager.fragments.filter { it != to }
                            .forEach { hide(it) }
                        show(to!!)
                        commitAllowingStateLoss()
                        // Forces the commit to run now rather than later on the main loop, so the
                        // fragment list is current before the next tap.
                        supportFragmentManager.executePendingTransactions()
                    }
            } else {
                LoginActivity.start(this)
            }
        }
        // 首页
        showHomeFragment()
        val upgradeInfoLiveData = mViewModel.upgradeInfoLiveData
        // A dialog appears only for a Success that carries data; loading, error and empty results
        // are ignored.
        upgradeInfoLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    if (it.data != null) {
                        VersionUpgradeDialogFragment.newInstance(it.data)
                            .showNow(supportFragmentManager, "upgradeDialog")
                    }
                }
                else -> {

                }
            }
        }
        // Checking the TSP tab runs the listener, which finds the TSPHomeFragment already added by
        // showHomeFragment and just shows it again, keeping the radio button in step with the
        // visible page.
        mViewBinding.rgNavigation.check(R.id.rb_tsp)
        // The result arrives through upgradeInfoLiveData, which is observed above.
        mViewModel.queryVersionUpgradeInfo()
        // 获取用户信息
        mViewModel.userInfoLiveData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // Only a non-null mobile number is saved; a success without one leaves the
                    // stored phone unchanged.
                    it.data?.mobile?.let { it1 -> DataStoreHelper.saveUserPhone(it1) }
                }
                is Resource.Error -> {
                    // Errors without a message are dropped silently.
                    it.throwable?.message?.let { it1 -> it1.toast() }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 底部栏切换
     */
    private fun setOnNavigationCheckEvent() {
        // NO_ID arrives when the group is cleared, so only a real tab id deselects the Mine
        // button.
        mViewBinding.rgNavigation.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != View.NO_ID) {
                mViewBinding.rbMine.isSelected = false
            }
            // rb_home opens AfterSalesFragment, while rb_tsp opens TSPHomeFragment.
            if (checkedId == R.id.rb_home) {
                val supportFragmentManager = this.supportFragmentManager
                supportFragmentManager.beginTransaction().apply {
                    var to =
                        supportFragmentManager.findFragmentByTag(AfterSalesFragment::class.java.name)
                    if (to == null) {
                        to = AfterSalesFragment::class.java.newInstance()
                        add(R.id.fl_container, to, AfterSalesFragment::class.java.name)
                        setMaxLifecycle(to, Lifecycle.State.RESUMED)
                    }
                    supportFragmentManager.fragments.filter { it != to }.forEach { hide(it) }
                    show(to!!)
                    commitAllowingStateLoss()
                    supportFragmentManager.executePendingTransactions()
                }
            } else if (checkedId == R.id.rb_tsp) {
                val supportFragmentManager = this.supportFragmentManager
                supportFragmentManager.beginTransaction().apply {
                    var to =
                        supportFragmentManager.findFragmentByTag(TSPHomeFragment::class.java.name)
                    if (to == null) {
                        to = TSPHomeFragment::class.java.newInstance()
                        add(R.id.fl_container, to, TSPHomeFragment::class.java.name)
                        setMaxLifecycle(to, Lifecycle.State.RESUMED)
                    }
                    supportFragmentManager.fragments.filter { it != to }.forEach { hide(it) }
                    show(to!!)
                    commitAllowingStateLoss()
                    supportFragmentManager.executePendingTransactions()
                }
            }
        }
    }

    /**
     * Same steps as the rb_tsp branch, run once at start-up so a page is visible before any tab is
     * checked.
     */
    private fun showHomeFragment() {
        val supportFragmentManager = this.supportFragmentManager
        supportFragmentManager.beginTransaction().apply {
            var to = supportFragmentManager.findFragmentByTag(
                TSPHomeFragment::class.java.name
            )
            if (to == null) {
                to =
                    TSPHomeFragment::class.java.newInstance()
                add(
                    R.id.fl_container,
                    to,
                    TSPHomeFragment::class.java.name
                )
                setMaxLifecycle(to, Lifecycle.State.RESUMED)
            }
            supportFragmentManager.fragments.filter { it != to }
                .forEach { hide(it) }
            show(to!!)
            commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * If the Mine page was showing, the group had been cleared, so this check fires the listener
     * and swaps in the TSP page; if TSP was already checked, RadioGroup treats it as a repeat and
     * fires nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(logoutEvent: LogoutEvent) {
        mViewModel.clearData()
        mViewBinding.rgNavigation.check(
            R.id.rb_tsp
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getUserInfo(getUserInfo: GetUserInfoEvent) {
        // Reloads the profile; the result reaches the userInfoLiveData observer set up in
        // initView.
        mViewModel.getUserInfo()
    }

    override fun onBackPressed() {
        // Back is sent to exitAPP instead of the default finish of this activity.
        exitAPP()
    }
}
