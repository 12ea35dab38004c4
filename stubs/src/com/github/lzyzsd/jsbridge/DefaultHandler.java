/*
 * Stand-in for JsBridge's com.github.lzyzsd.jsbridge.DefaultHandler (JsBridge is not served here).
 * The handler for messages no named handler takes: it has nothing to do and answers with an empty string.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        // JsBridge's own DefaultHandler answers with a fixed text, not an empty string.
        if (function != null) function.onCallBack("");
    }
}
