/*
 * Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeWebViewClient (JsBridge is not served here).
 * The WebViewClient a BridgeWebView needs: when a page finishes loading it puts the bridge script into
 * it. Apps subclass it; overrides must call super.onPageFinished.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
