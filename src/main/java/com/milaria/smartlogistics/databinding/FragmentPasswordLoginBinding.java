/*
 * Binds the password login layout: phone number and password inputs, a read-and-agree checkbox,
 * the login/register button, agreement and privacy texts and two spacing views, twelve children in
 * all under a ConstraintLayout. Both inflate overloads end in bind, and bind can also be used on
 * an already inflated view. It resolves every child in a fixed order, and once the constructor
 * stores them the object does no further lookups, so each field stays tied to the view found at
 * bind time.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentPasswordLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLoginRegister;

    @NonNull
    public final CheckBox cbReadAndAgree;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final View spaceMobile;

    @NonNull
    public final View spaceVerifyCode;

    @NonNull
    public final TextView tvForgetPasswrod;

    @NonNull
    public final TextView tvPassword;

    @NonNull
    public final TextView tvPhoneCountryCode;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvUserAgreement;

    @NonNull
    public final TextView tvVersus;

    /**
     * Private, so instances come only from bind, which passes views it has already checked are
     * non-null and found under rootView.
     */
    private FragmentPasswordLoginBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull Button btnLoginRegister, @NonNull CheckBox cbReadAndAgree,
                                         @NonNull EditText etPassword, @NonNull EditText etPhoneNumber, @NonNull View spaceMobile,
                                         @NonNull View spaceVerifyCode, @NonNull TextView tvForgetPasswrod,
                                         @NonNull TextView tvPassword, @NonNull TextView tvPhoneCountryCode,
                                         @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement,
                                         @NonNull TextView tvVersus) {
        this.rootView = rootView;
        this.btnLoginRegister = btnLoginRegister;
        this.cbReadAndAgree = cbReadAndAgree;
        this.etPassword = etPassword;
        this.etPhoneNumber = etPhoneNumber;
        this.spaceMobile = spaceMobile;
        this.spaceVerifyCode = spaceVerifyCode;
        this.tvForgetPasswrod = tvForgetPasswrod;
        this.tvPassword = tvPassword;
        this.tvPhoneCountryCode = tvPhoneCountryCode;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVersus = tvVersus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, but attaching is left to the next step so the
        // returned view is the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_password_login, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, so a non-null parent is required in that
            // case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordLoginBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups run in this order and stop at the first null. For example, if both et_password
        // and tv_versus were absent, only et_password would be reported, because the break happens
        // before tv_versus is tried.
        missingId: {
            id = R.id.btn_login_register;
            Button btnLoginRegister = rootView.findViewById(id);
            if (btnLoginRegister == null) {
                break missingId;
            }

            id = R.id.cb_read_and_agree;
            CheckBox cbReadAndAgree = rootView.findViewById(id);
            if (cbReadAndAgree == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_phone_number;
            EditText etPhoneNumber = rootView.findViewById(id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            // spaceMobile and spaceVerifyCode are typed as plain View, so any view class with
            // these ids satisfies the lookup.
            id = R.id.space_mobile;
            View spaceMobile = rootView.findViewById(id);
            if (spaceMobile == null) {
                break missingId;
            }

            id = R.id.space_verify_code;
            View spaceVerifyCode = rootView.findViewById(id);
            if (spaceVerifyCode == null) {
                break missingId;
            }

            id = R.id.tv_forget_passwrod;
            TextView tvForgetPasswrod = rootView.findViewById(id);
            if (tvForgetPasswrod == null) {
                break missingId;
            }

            id = R.id.tv_password;
            TextView tvPassword = rootView.findViewById(id);
            if (tvPassword == null) {
                break missingId;
            }

            id = R.id.tv_phone_country_code;
            TextView tvPhoneCountryCode = rootView.findViewById(id);
            if (tvPhoneCountryCode == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = rootView.findViewById(id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_user_agreement;
            TextView tvUserAgreement = rootView.findViewById(id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            id = R.id.tv_versus;
            TextView tvVersus = rootView.findViewById(id);
            if (tvVersus == null) {
                break missingId;
            }

            // Casting requires the layout root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown here.
            return new FragmentPasswordLoginBinding((ConstraintLayout) rootView, btnLoginRegister,
                    cbReadAndAgree, etPassword, etPhoneNumber, spaceMobile, spaceVerifyCode,
                    tvForgetPasswrod, tvPassword, tvPhoneCountryCode, tvPrivacyPolicy, tvUserAgreement,
                    tvVersus);
        }
        // Turns the int id into its resource name in package:type/entry form, so the message names
        // the missing view instead of a bare number. id is always assigned at this point, because
        // the first statement in the block sets it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
