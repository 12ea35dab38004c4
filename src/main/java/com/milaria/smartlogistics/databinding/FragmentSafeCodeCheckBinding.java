/*
 * Binds the safe code check layout: four EditText inputs, a confirm text and a tips text under a
 * ConstraintLayout root. Inflation and binding follow one path, from inflate into bind into the
 * private constructor. bind reports the first child it cannot find by its resource name.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentSafeCodeCheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etInputFirst;

    @NonNull
    public final EditText etInputForth;

    @NonNull
    public final EditText etInputSecond;

    @NonNull
    public final EditText etInputThird;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvInputTips;

    /**
     * Parameters and fields follow alphabetical name order, which places etInputForth between
     * etInputFirst and etInputSecond rather than in numeric position.
     */
    private FragmentSafeCodeCheckBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull EditText etInputFirst, @NonNull EditText etInputForth,
                                         @NonNull EditText etInputSecond, @NonNull EditText etInputThird,
                                         @NonNull TextView tvConfirm, @NonNull TextView tvInputTips) {
        this.rootView = rootView;
        this.etInputFirst = etInputFirst;
        this.etInputForth = etInputForth;
        this.etInputSecond = etInputSecond;
        this.etInputThird = etInputThird;
        this.tvConfirm = tvConfirm;
        this.tvInputTips = tvInputTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSafeCodeCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSafeCodeCheckBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters; false defers attaching so that bind gets the
        // inflated root, not the parent.
        View root = inflater.inflate(R.layout.fragment_safe_code_check, parent, false);
        if (attachToParent) {
            // Only taken when attachToParent is true, so parent must be non-null then.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSafeCodeCheckBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups use the same alphabetical order, so when several inputs are missing the earliest
        // in that order is reported. With et_input_forth and et_input_second both absent, the
        // break happens at et_input_forth and the message names it.
        missingId: {
            id = R.id.et_input_first;
            EditText etInputFirst = rootView.findViewById(id);
            if (etInputFirst == null) {
                break missingId;
            }

            id = R.id.et_input_forth;
            EditText etInputForth = rootView.findViewById(id);
            if (etInputForth == null) {
                break missingId;
            }

            id = R.id.et_input_second;
            EditText etInputSecond = rootView.findViewById(id);
            if (etInputSecond == null) {
                break missingId;
            }

            id = R.id.et_input_third;
            EditText etInputThird = rootView.findViewById(id);
            if (etInputThird == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_input_tips;
            TextView tvInputTips = rootView.findViewById(id);
            if (tvInputTips == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root and throws ClassCastException for any other
            // type.
            return new FragmentSafeCodeCheckBinding((ConstraintLayout) rootView, etInputFirst,
                    etInputForth, etInputSecond, etInputThird, tvConfirm, tvInputTips);
        }
        // id still holds the failed lookup's id, and getResourceName turns it into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
