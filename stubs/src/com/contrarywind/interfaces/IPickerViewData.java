/*
 * Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (Android-PickerView is
 * not served here). An item that tells a WheelView the text to show for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
