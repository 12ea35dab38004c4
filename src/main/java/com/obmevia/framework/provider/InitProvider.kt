package com.obmevia.framework.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.blankj.utilcode.util.Utils

/**
 * Started by the system with the host app (declared in the manifest), before any activity: keeps
 * the Application for SDK parts that have no context of their own (MQTT client, toasts) and
 * initialises the utilcode library behind util.utilcode.util. It serves no data.
 */
class InitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        (context?.applicationContext as? Application)?.let { attach(it) }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    companion object {
        @Volatile
        private var app: Application? = null

        /**
         * The host Application; if the provider has not run (not declared), utilcode finds it.
         */
        @JvmStatic
        val application: Application
            get() = app ?: Utils.getApp().also { app = it }

        private fun attach(application: Application) {
            app = application
            Utils.init(application)
        }
    }
}
