/*
 * Stand-in for Android-PickerView's (com.contrarywind) IPickerViewData: an item a picker wheel shows by its text.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
