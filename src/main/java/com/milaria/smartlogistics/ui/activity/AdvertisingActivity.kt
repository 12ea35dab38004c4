/*
 * Shows a full-screen ad image taken from the AdvertisingVo extra, then hands over to
 * MainActivity. The app is entered when the view model's counterDownTime emits, when the countdown
 * text is tapped, or when the image is tapped and the ad has a url. start() stores the
 * AdvertisingVo under the key that advertisingVo reads back on first use.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Bundle
import coil.load
import com.milaria.smartlogistics.data.model.AdvertisingVo
import com.milaria.smartlogistics.databinding.ActivityAdvertisingBinding
import com.milaria.smartlogistics.utils.StatusBarUtil
import com.milaria.smartlogistics.utils.singleClick
import com.milaria.smartlogistics.viewmodel.AdvertsingViewmodel
import com.milaria.smartlogistics.viewmodel.BaseViewModel
import androidx.activity.viewModels
import kotlin.jvm.JvmStatic

class AdvertisingActivity : BaseActivity() {
    // ----------------------------Property: VIewBinding------------------------------
    private val mViewBinding: ActivityAdvertisingBinding by lazy {
        ActivityAdvertisingBinding.inflate(layoutInflater)
    }

    private val mViewModel: AdvertsingViewmodel by viewModels()

    companion object {
        private const val KEY_ADVERTISING_DATA = "advertising"
        @JvmStatic
        fun start(context: Context, vo: AdvertisingVo) {
            val intent = Intent(context, AdvertisingActivity::class.java)
                .putExtra(AdvertisingActivity.KEY_ADVERTISING_DATA, vo)
            context.startActivity(intent)
        }
    }

    internal val advertisingVo by lazy {
        // Null when the extra is absent. Then no image loads and image taps do nothing, but the
        // countdown and its text still lead to MainActivity.
        intent.getParcelableExtra<AdvertisingVo>(KEY_ADVERTISING_DATA)
    }

    override fun getContentView() = mViewBinding.root

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparentForImageView(this, null)
        mViewBinding.tvCounterDownTime.singleClick {
            enterApp()
        }
        advertisingVo?.let {
            mViewBinding.ivAdvertising.load(it.img) {
                crossfade(true)
            }
        }
        // Any emitted value triggers the hand-over; the value itself is ignored.
        mViewModel.counterDownTime.observe(this) {
            enterApp()
        }
        mViewBinding.ivAdvertising.singleClick {
            advertisingVo?.let {
                // A null url makes the image tap a no-op, so the ad stays until the countdown.
                it.url?.let { url ->
                    val intents = mutableListOf<Intent>()
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP
                    intents.add(intent)
                    // Web links open in a browser on top of the main screen
                    if (url.startsWith("http"))
                        intents.add(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                            flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP
                        })
                    // Launched as one stack with the last intent on top, so an http link shows the
                    // browser over MainActivity. Any other url only opens MainActivity.
                    startActivities(intents.toTypedArray())
                    finish()
                }
            }
        }
    }

    internal fun enterApp() {
        MainActivity.start(this)
        // Finishing removes the ad from the back stack, so Back never returns to it.
        finish()
    }
}
