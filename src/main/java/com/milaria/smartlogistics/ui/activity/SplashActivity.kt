/*
 * Picks the first screen after launch. It asks the view model for an advertisement, and the answer
 * opens either the advertisement screen or the main screen, after which this activity finishes.
 */
package com.milaria.smartlogistics.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import com.milaria.smartlogistics.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher: shows the advertisement when the server has one, else goes straight to the main screen.
 */
@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    private val mViewModel by viewModels<SplashViewModel>()

    /**
     * An empty View: nothing is drawn while waiting.
     */
    override fun getContentView(): View = View(this)

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // Registered before the request so the answer is observed; finish keeps the splash out of
        // the back stack.
        mViewModel.advertisingLiveData.observe(this) { advertising ->
            if (advertising != null) {
                AdvertisingActivity.start(this, advertising)
            } else {
                MainActivity.start(this)
            }
            finish()
        }
        mViewModel.getAdvertising()
    }
}
