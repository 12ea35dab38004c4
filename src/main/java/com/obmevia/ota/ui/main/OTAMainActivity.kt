/*
 * Shows a vehicle OTA screen with a title bar and one list view. Before the view is built, it sets
 * the shared error layout to this module's network-error layout and creates the network
 * repository. go() starts the screen with no extras.
 */
package com.obmevia.ota.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.obmevia.framework.controller.ErrorViewController
import com.obmevia.framework.mvp.MvpActivity
import com.obmevia.framework.net.NetAppProvider
import com.obmevia.pack.R

class OTAMainActivity: MvpActivity() {

    lateinit var mRcOtaList: RecyclerView

    override fun getLayout(): Int {
        return R.layout.sdk_dftc_ota_activity_main
    }

    override fun initData(savedInstanceState: Bundle?) {
        // ERROR_LAYOUT is reached through the class name, so the value is shared; assigning it
        // here changes the error layout for whichever screen reads it next.
        ErrorViewController.ERROR_LAYOUT = R.layout.sdk_dftc_ota_view_network_error
        NetAppProvider.createRepository()
    }

    override fun initView() {
        mRcOtaList = findViewById(R.id.rc_ota_list)
    }

    override fun initListener() {
        // The refresh icon is shown but has no action on this page
        titleBar.setRightIcon(R.drawable.sdk_dftc_ota_refresh){
        }
    }

    override fun getPageName(): String {
        return "车辆OTA"
    }

    override fun useTitleBar(): Boolean {
        return true
    }

    companion object{
        /**
         * Starts the activity from any Context without extras, so initData has nothing to read
         * from the intent.
         */
        fun go(context: Context){
            val intent = Intent(context, OTAMainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
