/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView is
 * not served here). A bottom dialog with linked wheels: the second wheel shows the list that belongs to
 * the first wheel's item. The custom layout (setLayoutRes) supplies the wheels and buttons; without one
 * the dialog is just three wheels side by side. returnData() gives the wheels' indexes to the select
 * listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[3];
    private List<? extends List<? extends T>> secondLevel;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        View content;
        if (options.layoutRes != 0) {
            // The wheels are the first three WheelViews in the inflated layout, in layout order,
            // and new detached ones make up any shortfall; the library instead looks its wheels up
            // by its own view ids inside the custom layout.
            content = LayoutInflater.from(options.context).inflate(options.layoutRes, null, false);
        } else {
            LinearLayout row = new LinearLayout(options.context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < 3; i++) {
                row.addView(new WheelView(options.context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            content = row;
        }
        List<WheelView> found = new ArrayList<>();
        collectWheels(content, found);
        for (int i = 0; i < 3; i++) {
            wheels[i] = i < found.size() ? found.get(i) : new WheelView(options.context);
            wheels[i].setTextSize(options.textSizeContent);
            wheels[i].setDividerColor(options.dividerColor);
        }
        wheels[0].setOnItemSelectedListener(index -> linkSecondWheel(options.restoreItem ? 0 : wheels[1].getCurrentItem()));
        if (options.customListener != null) options.customListener.customLayout(content);

        // Shown as a plain Dialog at the bottom; by default the library adds its view to the
        // activity's decor view instead.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Two linked levels: options2Items.get(i) is the list for options1Items.get(i). */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        secondLevel = options2Items;
        wheels[0].setItems(options1Items);
        wheels[0].setCurrentItem(options.option1);
        wheels[2].setItems(null);
        wheels[2].setVisibility(View.GONE);
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        linkSecondWheel(options.option2);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void returnData() {
        if (options.optionsSelectListener != null) {
            // The view argument is always null here, while the library passes the clicked view.
            options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), null);
        }
    }

    private void linkSecondWheel(int selection) {
        int first = wheels[0].getCurrentItem();
        List<? extends T> items = secondLevel != null && first >= 0 && first < secondLevel.size() ? secondLevel.get(first) : null;
        wheels[1].setItems(items);
        wheels[1].setCurrentItem(selection);
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i), out);
        }
    }
}
