/*
 * Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeWebView (JsBridge is not served here).
 * A WebView with a bridge: BridgeWebViewClient puts window.WebViewJavascriptBridge into each page,
 * whose send(data, callback) and callHandler(name, data, callback) reach the Java side through a
 * JavaScript interface; every message (whatever the handler name) goes to the default handler on the
 * main thread, and the handler's answer is passed back to the page's callback.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    static final String JS_INTERFACE = "__bridgeNative";

    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},seq=0;"
            + "function post(name,data,cb){var id='';if(typeof cb==='function'){id='cb'+(++seq);cbs[id]=cb;}"
            + "window." + JS_INTERFACE + ".receive(name||'',data==null?'':String(data),id);}"
            + "window.WebViewJavascriptBridge={"
            + "send:function(data,cb){post('',data,cb);},"
            + "callHandler:function(name,data,cb){post(name,data,cb);},"
            + "_answer:function(id,data){var cb=cbs[id];if(cb){delete cbs[id];cb(data);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Receiver(), JS_INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Puts the bridge script into the loaded page (BridgeWebViewClient does this when a page finishes). */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /** Hands a message from the page to its handler; answers go back to the page's callback, if any. */
    void dispatch(String handlerName, String data, final String callbackId) {
        // handlerName is ignored: every message goes to the default handler, whereas JsBridge
        // picks the handler registered under that name.
        BridgeHandler h = defaultHandler;
        if (h == null) return;
        CallBackFunction answer = callbackId == null || callbackId.isEmpty() ? null
                : response -> evaluateJavascript("window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._answer("
                + JSONObject.quote(callbackId) + "," + JSONObject.quote(response == null ? "" : response) + ");", null);
        h.handler(data, answer);
    }

    private final class Receiver {
        @JavascriptInterface
        public void receive(final String handlerName, final String data, final String callbackId) {
            main.post(() -> dispatch(handlerName, data, callbackId));
        }
    }
}
