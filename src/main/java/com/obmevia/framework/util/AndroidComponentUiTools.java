/*
 * Small UI helpers: a click debouncer backed by one shared timestamp, and a routine that keeps a
 * view's navigation bar hidden.
 */
package com.obmevia.framework.util;

import android.view.View;

public class AndroidComponentUiTools {

    public static synchronized boolean isFastClick() {
        return isFastClick(500);
    }

    /**
     * 是否快速点击
     */
    public static synchronized boolean isFastClick(long intervalTimeMillis) {
        // Example with 500 ms: the last accepted click was at 1000. A tap at 1300 returns true and
        // keeps 1000; a tap at 1600 returns false and becomes the new reference. A time equal to
        // or before the stored value counts as a new click.
        long systemCurrentTimeMillis = System.currentTimeMillis();

        if (systemCurrentTimeMillis > lastClickTime &&
                systemCurrentTimeMillis - lastClickTime < intervalTimeMillis) {
            return true;
        } else {
            lastClickTime = systemCurrentTimeMillis;
            return false;
        }
    }

    /**
     * Shared by all callers and guarded by the synchronized methods. It starts at 0, so the first
     * call returns false.
     */
    private static long lastClickTime;

    /**
     * 防止底部导航栏跳出
     */
    public static void hideNavigateBar(View view) {
        if (view == null) {
            return;
        }

        view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The listener reapplies the full immersive flag set each time the system changes
        // visibility, such as when a swipe reveals the bar.
        view.setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        //全屏 隐藏虚拟按键
                        view.setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        ); // hide nav bar
                    }
                });
    }

}
