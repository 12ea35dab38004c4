package com.milaria.smartlogistics.ui.widget

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * A WebChromeClient that hands a page's file inputs (&lt;input type="file"&gt;) to the screen, which
 * picks the file (album, camera, video) and answers through the given callback.
 *
 * The screen must always answer the callback, with null when nothing was picked, or the page's
 * file input stops working.
 */
open class ReWebChromeClient(
    private val openFileChooserCallBack: OpenFileChooserCallBack?
) : WebChromeClient() {

    interface OpenFileChooserCallBack {

        /**
         * Android 4.x: one file.
         */
        fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri?>, acceptType: String)

        /**
         * Android 5.0 and up: the picked files.
         */
        fun showFileChooserCallBack(filePathCallback: ValueCallback<Array<Uri>?>, acceptType: String)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>?>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val callBack = openFileChooserCallBack
        // The default handling returns false, which tells the WebView that no chooser was shown.
        if (callBack == null || filePathCallback == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
        callBack.showFileChooserCallBack(filePathCallback, acceptType(fileChooserParams?.acceptTypes))
        // Returning true hands filePathCallback to the screen, which from then on must answer it.
        return true
    }

    /**
     * Android 4.1 to 4.4 call this hidden WebChromeClient method (the build compiles against the
     * full android-all, where it is visible, hence the override).
     */
    override fun openFileChooser(uploadMsg: ValueCallback<Uri?>?, acceptType: String?, capture: String?) {
        if (uploadMsg == null) return
        val callBack = openFileChooserCallBack
        if (callBack == null) {
            // The input is answered with null straight away so it doesn't stay waiting with no
            // chooser to answer it.
            uploadMsg.onReceiveValue(null)
            return
        }
        callBack.openFileChooserCallBack(uploadMsg, if (acceptType.isNullOrEmpty()) "*/*" else acceptType)
    }

    /**
     * The first non-empty accept type of the input, "*&#47;*" when it names none.
     */
    private fun acceptType(acceptTypes: Array<String>?): String =
        acceptTypes?.firstOrNull { it.isNotBlank() } ?: "*/*"
}
