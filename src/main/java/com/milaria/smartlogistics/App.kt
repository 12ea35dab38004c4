package com.milaria.smartlogistics

import android.app.Application
import com.milaria.smartlogistics.ui.widget.RefreshDefaults
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    companion object {
        private lateinit var app: App

        @get:JvmName("instance")
        val instance: App
            get() = app

        fun getInstance(): App = app
    }

    override fun onCreate() {
        app = this
        MMKV.initialize(this)
        // Pull-to-refresh needs a header: without one autoRefresh() never reaches onRefresh.
        RefreshDefaults.install()
        super.onCreate()
    }
}
