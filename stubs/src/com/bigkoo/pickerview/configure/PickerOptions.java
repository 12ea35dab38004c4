/*
 * Part of the Android-PickerView stand-in (Android-PickerView is not served here): what the
 * OptionsPickerBuilder collects for the OptionsPickerView.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public int textSizeContent = 18;
    public int dividerColor = 0xFFD5D5D5;
    public int option1;
    public int option2;
    public boolean restoreItem;
}
