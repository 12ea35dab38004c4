/*
 * Gives typed access to the two views of the OTA upgrading layout, an ImageView and a TextView
 * under a ConstraintLayout root. Callers either inflate the layout through an inflate overload,
 * which always ends in bind, or hand an existing view to bind directly. bind looks each view up
 * once, and the resulting object only stores and returns those references.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentOtaUpgradingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivUpgrading;

    @NonNull
    public final TextView tvUpgrading;

    private FragmentOtaUpgradingBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivUpgrading, @NonNull TextView tvUpgrading) {
        this.rootView = rootView;
        this.ivUpgrading = ivUpgrading;
        this.tvUpgrading = tvUpgrading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtaUpgradingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtaUpgradingBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters from it, while false leaves
        // attaching to the step below, so the inflated root (not the parent) is what bind
        // receives.
        View root = inflater.inflate(R.layout.fragment_ota_upgrading, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtaUpgradingBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // A lookup that returns null breaks out of this block to the throw below; the return
        // inside runs only when both views are found.
        missingId: {
            id = R.id.iv_upgrading;
            ImageView ivUpgrading = rootView.findViewById(id);
            if (ivUpgrading == null) {
                break missingId;
            }

            id = R.id.tv_upgrading;
            TextView tvUpgrading = rootView.findViewById(id);
            if (tvUpgrading == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other view type
            // fails with ClassCastException.
            return new FragmentOtaUpgradingBinding((ConstraintLayout) rootView, ivUpgrading,
                    tvUpgrading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
