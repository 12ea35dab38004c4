/*
 * Shows the about screen and lets the user ask for an update check. A debounced tap on the
 * check-update view calls the view model's queryVersionUpgradeInfo, and the activity observes
 * upgradeInfoLiveData for the answer. A successful result with data opens
 * VersionUpgradeDialogFragment for that upgrade. A successful result with null data means there is
 * no newer version and shows a toast. Layout and view model are handed to the base activity
 * through getContentView and getViewModel.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable

import androidx.activity.viewModels

import com.milaria.smartlogistics.data.Resource
import com.milaria.smartlogistics.data.model.VersionUpgradeInfo
import com.milaria.smartlogistics.databinding.ActivityAboutUsBinding
import com.milaria.smartlogistics.ui.fragment.VersionUpgradeDialogFragment
import com.milaria.smartlogistics.utils.getLastClickTime
import com.milaria.smartlogistics.utils.setLastClickTime
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.AboutUsViewModel
import com.milaria.smartlogistics.viewmodel.BaseViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * 关于我们
 */
@AndroidEntryPoint(BaseActivity::class)
class AboutUsActivity : Hilt_AboutUsActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // The activity reads no extras, so a context is all that is needed.
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    private val mViewModel: AboutUsViewModel by viewModels()

    private val mViewBinding by lazy { ActivityAboutUsBinding.inflate(layoutInflater) }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // The version label is a fixed string, not read from the installed package.
        mViewBinding.tvVersionName.text = "V1.1.6"
        mViewBinding.tvCheckUpdate.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // 800 毫秒内的重复点击忽略
            if (currentTime - it.getLastClickTime() > 800L || it is Checkable) {
                it.setLastClickTime(currentTime)
                mViewModel.queryVersionUpgradeInfo()
            }
        }
        mViewModel.upgradeInfoLiveData.observe(this) {
            // Only Resource.Success is acted on; any other state leaves the screen unchanged.
            if (it is Resource.Success) {
                if (it.data != null) {
                    // showNow commits the dialog at once under the tag "upgradeDialog".
                    VersionUpgradeDialogFragment.newInstance(it.data as VersionUpgradeInfo)
                        .showNow(supportFragmentManager, "upgradeDialog")
                } else {
                    toast("当前已是最新版本")
                }
            }
        }
    }
}
