/*
 * Shared base for the app's screens: subclasses supply their root view, an optional view model and
 * their view setup, and onCreate wires them in a fixed order. It also shows a blocking loading
 * dialog driven by the view model's loadingLiveData, and hides the soft keyboard on each
 * touch-down. When a LoginInvalidEvent arrives on the EventBus, it sends the user to
 * LoginActivity.
 */
package com.milaria.smartlogistics.ui.activity

import com.milaria.smartlogistics.utils.pushActivity
import com.milaria.smartlogistics.utils.popActivity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.milaria.smartlogistics.R
import com.milaria.smartlogistics.event.LoginInvalidEvent
import com.milaria.smartlogistics.ui.widget.LoadDialog
import com.milaria.smartlogistics.utils.StatusBarUtil
import com.milaria.smartlogistics.utils.hideSoftInput
import com.milaria.smartlogistics.utils.toast
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 基础Activity
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created on first show and reused; it is non-cancelable so the user cannot dismiss it while
     * loading is shown.
     */
    private val loadDialog: LoadDialog by lazy {
        LoadDialog().apply {
            this.isCancelable = false
        }
    }

    /**
     * 返回布局View
     */
    abstract fun getContentView(): View?

    /**
     * 获取需要观察的ViewModel
     */
    abstract fun getViewModel(): BaseViewModel?

    /**
     * 初始化控件
     */
    abstract fun initView(savedInstanceState: Bundle?)


    /**
     * The content view is set before initView so subclasses can reach their views, and the
     * EventBus and activity-stack registrations are undone in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentView())
        pushActivity(this)
        EventBus.getDefault().register(this)
        //设置白色状态栏
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0)
        StatusBarUtil.setLightMode(this)

        // Observed only when the subclass returns a view model; true shows the shared dialog and
        // false dismisses it.
        getViewModel()?.loadingLiveData?.observe(this) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        initView(savedInstanceState)

    }

    fun showLoading(message: String = getString(R.string.data_loading)) {
        loadDialog.show(supportFragmentManager, "LoadingDialog", message)
    }

    fun dismissLoading() {
        loadDialog.dismiss()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On each touch-down while some view holds focus, the keyboard is hidden, and the event is
        // still passed on, so taps are not swallowed.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus != null) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus?.windowToken,
                    0
                )
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        popActivity(this)
        hideSoftInput(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because it starts an activity and shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginInvalidEvent) {
        LoginActivity.start(this)
        "当前登录信息已过期，请重新登录".toast()
    }
}
