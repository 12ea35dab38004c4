package com.milaria.smartlogistics

import android.app.Application
import cn.jpush.android.api.JPushInterface
import com.milaria.smartlogistics.data.datastore.DataStoreHelper
import com.milaria.smartlogistics.ui.widget.RefreshDefaults
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    companion object {
        private lateinit var app: App

        /**
         * Gives this getter the JVM name instance(), so it does not clash with getInstance()
         * below.
         */
        @get:JvmName("instance")
        val instance: App
            get() = app

        fun getInstance(): App = app
    }

    override fun onCreate() {
        // Set first, so App.instance already works in everything the calls below reach.
        app = this
        MMKV.initialize(this)
        // 推送: the registration id JPush gives this device; login binds it (MessageRepository.bindDevice).
        JPushInterface.init(this)
        JPushInterface.getRegistrationID(this).takeIf { it.isNotEmpty() }?.let { DataStoreHelper.saveRegistrationId(it) }
        // Pull-to-refresh needs a header: without one autoRefresh() never reaches onRefresh.
        RefreshDefaults.install()
        super.onCreate()
    }
}
