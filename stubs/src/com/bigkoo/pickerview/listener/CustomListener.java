/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener (Android-PickerView is
 * not served here). Gets the picker's custom layout once it is inflated, to wire its buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
