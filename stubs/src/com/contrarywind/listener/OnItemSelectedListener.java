/*
 * Stand-in for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener (Android-PickerView
 * is not served here). Told when a WheelView settles on another item.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
