/*
 * Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (XXPermissions is not served here).
 * Asks Android for runtime permissions for real: the ones already granted count at once; the rest are
 * asked through the activity's ActivityResultRegistry (RequestMultiplePermissions), so the system
 * dialog shows and its answer comes back. Then the callback (through the interceptor) gets onGranted
 * for the granted ones and onDenied for the refused ones. A Context that is not an androidx
 * ComponentActivity cannot show the dialog: the missing permissions are reported denied.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private static final IPermissionInterceptor DEFAULT_INTERCEPTOR = new IPermissionInterceptor() {
    };

    private final Context context;
    private final Set<String> permissions = new LinkedHashSet<>();
    private IPermissionInterceptor interceptor = DEFAULT_INTERCEPTOR;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String[]... groups) {
        if (groups != null) {
            for (String[] group : groups) {
                if (group == null) continue;
                for (String p : group) if (p != null) permissions.add(p);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor != null ? interceptor : DEFAULT_INTERCEPTOR;
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        final List<String> asked = new ArrayList<>(permissions);
        final Activity activity = findActivity(context);
        final List<String> missing = new ArrayList<>();
        for (String p : asked) if (!isGranted(p)) missing.add(p);
        if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
            deliver(activity, asked, false, callback);
            return;
        }
        interceptor.beforeRequest(activity, asked, () -> ask((ComponentActivity) activity, asked, missing, callback));
    }

    private void ask(ComponentActivity activity, List<String> asked, List<String> missing, OnPermissionCallback callback) {
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                "com.hjq.permissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    if (holder[0] != null) holder[0].unregister();
                    deliver(activity, asked, true, callback);
                });
        holder[0] = launcher;
        launcher.launch(missing.toArray(new String[0]));
    }

    private void deliver(Activity activity, List<String> asked, boolean afterAsking, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : asked) {
            if (isGranted(p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (afterAsking && activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    never = true;
                }
            }
        }
        if (!granted.isEmpty()) interceptor.onGrantedResult(activity, asked, granted, denied.isEmpty(), callback);
        if (!denied.isEmpty()) interceptor.onDeniedResult(activity, asked, denied, never, callback);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
