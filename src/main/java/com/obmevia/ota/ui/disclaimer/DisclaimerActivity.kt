/*
 * Shows OTA disclaimer text on a screen with a title bar; go passes the text as an intent extra
 * and initData puts it into the TextView.
 */
package com.obmevia.ota.ui.disclaimer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.obmevia.framework.mvp.MvpActivity
import com.obmevia.pack.R

/**
 * OTA免责声明
 */
class DisclaimerActivity : MvpActivity() {

    private lateinit var tv:TextView

    override fun getLayout(): Int {
        return R.layout.sdk_dftc_ota_activity_disclaimer
    }

    override fun getPageName(): String {
        return "免责声明"
    }

    override fun useTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        tv = findViewById(R.id.tv)
    }

    override fun initListener() {
    }

    /**
     * If there are no extras or the string is null, the TextView keeps whatever text the layout
     * gives it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        intent.extras?.let {
            it.getString(DISCLAIMER)?.let {
                tv.text = it
            }
        }
    }

    companion object {

        /**
         * This key is shared by go for writing the extra and initData for reading it.
         */
        const val DISCLAIMER = "Disclaimer"

        /**
         * A null disclaimer is still stored as the extra, and initData then skips it.
         */
        fun go(context: Context, disclaimer: String?) {
            val intent = Intent(context, DisclaimerActivity::class.java)
            intent.putExtra(DISCLAIMER, disclaimer)
            context.startActivity(intent)
        }
    }

}
