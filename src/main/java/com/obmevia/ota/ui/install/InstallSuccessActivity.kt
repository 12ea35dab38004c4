/*
 * Shows the completed-upgrade screen with the new version and the car's VIN. Callers start it
 * through `go`, which stores the version under `VERSION_KEY`. `initView` must run before
 * `initData`, since `initData` writes to the `lateinit` `tvVersion`.
 */
package com.obmevia.ota.ui.install

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.obmevia.framework.controller.CarInfoController
import com.obmevia.framework.mvp.MvpActivity
import com.obmevia.ota.utils.StatusBarUtil
import com.obmevia.ota.utils.VinUtils
import com.obmevia.pack.R

class InstallSuccessActivity : MvpActivity() {
    override fun getLayout(): Int {
        // The status bar is made transparent and light as a side effect of supplying the layout.
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        return R.layout.sdk_dftc_ota_activity_install_success
    }

    lateinit var tvVersion: TextView
    override fun initView() {
        tvVersion = findViewById(R.id.tvVersion)
        // When `CarInfoController.vin` is null, the template prints "VIN: null".
        findViewById<TextView>(R.id.tvVin)?.text = "VIN: ${CarInfoController.vin?.let { VinUtils.getVin(it) }}"
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
    }

    var version: String? = ""
    override fun initData(savedInstanceState: Bundle?) {
        version = intent.getStringExtra(VERSION_KEY)
        // A missing or null extra is shown as "--", so the text reads "已升级至 --".
        tvVersion.text = "已升级至 ${version ?: "--"}"
    }


    companion object {
        val VERSION_KEY = "VERSION_KEY"

        /**
         * A null version is still put in the intent, and the screen then shows "--".
         */
        fun go(context: Context, version: String?) {
            context.startActivity(
                Intent(
                    context, InstallSuccessActivity::class.java
                ).also {
                    it.putExtra(VERSION_KEY, version)
                })
        }
    }
}
