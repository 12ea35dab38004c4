/*
 * Shows a web page under a title, both passed as intent extras by start. The WebView is built in
 * code, added to the container in initView and torn down in onDestroy.
 */
package com.milaria.smartlogistics.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.milaria.smartlogistics.databinding.ActivityProtocolBinding
import com.milaria.smartlogistics.viewmodel.BaseViewModel

/**
 * The user agreement or the privacy policy: the page at the given address, under the given title.
 */
class ProtocolActivity : BaseActivity() {

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            context.startActivity(
                Intent(context, ProtocolActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_URL, url)
            )
        }
    }

    private val mViewBinding by lazy {
        ActivityProtocolBinding.inflate(layoutInflater)
    }

    /**
     * Built in code rather than in the layout, so it can be detached and destroyed explicitly.
     */
    private val webView by lazy { WebView(this) }

    override fun getContentView(): View = mViewBinding.root

    override fun getViewModel(): BaseViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        // A missing title extra shows an empty title.
        mViewBinding.titleView.title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        mViewBinding.flContainer.addView(
            webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // With no url extra, nothing is loaded and the page stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        // It is detached from the container before being destroyed, and both happen before
        // super.onDestroy.
        mViewBinding.flContainer.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }
}
