/*
 * Binds the fragment_ota_upgrade_confirm layout, a LinearLayout with one image and two text views,
 * to typed fields. inflate builds the view tree and passes it to bind. bind resolves the three
 * children by id, and only then calls the private constructor. An absent child stops binding with
 * a NullPointerException that names its id.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentOtaUpgradeConfirmBinding implements ViewBinding {
    /**
     * The cast in bind forces the layout root to be a LinearLayout; getRoot() returns this same
     * instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvConfirmInfo;

    @NonNull
    public final TextView tvSafeCheck;

    private FragmentOtaUpgradeConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
                                             @NonNull TextView tvConfirmInfo, @NonNull TextView tvSafeCheck) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvConfirmInfo = tvConfirmInfo;
        this.tvSafeCheck = tvSafeCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtaUpgradeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtaUpgradeConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true, so
        // that case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ota_upgrade_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtaUpgradeConfirmBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Each lookup assigns id first, so a break out of this block leaves id set to the view
        // that was not found.
        missingId:
        {
            id = R.id.iv_logo;
            // iv_logo also appears in other layouts, but the search is confined to this root's
            // subtree, so only this layout's logo is bound.
            ImageView ivLogo = (ImageView) rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_confirm_info;
            TextView tvConfirmInfo = (TextView) rootView.findViewById(id);
            if (tvConfirmInfo == null) {
                break missingId;
            }

            id = R.id.tv_safe_check;
            TextView tvSafeCheck = (TextView) rootView.findViewById(id);
            if (tvSafeCheck == null) {
                break missingId;
            }

            // Built only after all three lookups have returned non-null views.
            return new FragmentOtaUpgradeConfirmBinding((LinearLayout) rootView, ivLogo, tvConfirmInfo,
                    tvSafeCheck);
        }
        // If tv_safe_check is absent, for example, id is R.id.tv_safe_check and the message
        // reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
