package com.milaria.smartlogistics

import android.app.Application
import com.tencent.mmkv.MMKV

class App : Application() {

    companion object {
        private lateinit var app: App

        @get:JvmName("instance")
        val instance: App
            get() = app

        fun getInstance(): App = app
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        MMKV.initialize(this)
    }
}
