/*
 * Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeHandler (JsBridge is not served here).
 * Handles one message from the page; answers through function (which may be null).
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
