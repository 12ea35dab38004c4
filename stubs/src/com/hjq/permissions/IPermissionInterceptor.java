/*
 * Stand-in for XXPermissions' com.hjq.permissions.IPermissionInterceptor (XXPermissions is not served
 * here). The hook an app uses to step into a request: before Android is asked (e.g. to explain why),
 * and when the outcome is handed to the callback (e.g. to send the user to the settings screen).
 * Every method has a default that just goes on.
 */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    /** Called before Android is asked for the permissions not yet granted; call proceed.run() to ask. */
    default void beforeRequest(Activity activity, List<String> askedPermissions, Runnable proceed) {
        proceed.run();
    }

    default void onGrantedResult(Activity activity, List<String> askedPermissions, List<String> granted,
                                 boolean all, OnPermissionCallback callback) {
        if (callback != null) callback.onGranted(granted, all);
    }

    default void onDeniedResult(Activity activity, List<String> askedPermissions, List<String> denied,
                                boolean never, OnPermissionCallback callback) {
        if (callback != null) callback.onDenied(denied, never);
    }
}
