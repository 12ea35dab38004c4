/*
 * Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (XXPermissions is not served here).
 * onGranted gets the granted permissions (all = every asked permission was granted); onDenied gets the
 * refused ones (never = at least one of them is refused for good: "don't ask again").
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
