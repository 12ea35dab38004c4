/*
 * Binds the SMS login layout: phone number and verification code inputs, a send-code text, the
 * read-and-agree checkbox, the login/register button, agreement and privacy texts and two spacing
 * views, twelve children in all under a ConstraintLayout. Inflation always ends in bind, which
 * resolves each child once in a fixed order. The finished binding never looks views up again, so
 * each field keeps pointing at the view found at bind time.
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

public final class FragmentSmsLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Several ids here, such as btn_login_register and tv_versus, are also used by
     * FragmentPasswordLoginBinding. Each bind searches only under the root it is given, so the
     * same id resolves to a different view in each layout.
     */
    @NonNull
    public final Button btnLoginRegister;

    @NonNull
    public final CheckBox cbReadAndAgree;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final View spaceMobile;

    @NonNull
    public final View spaceVerifyCode;

    @NonNull
    public final TextView tvPhoneCountryCode;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final TextView tvUserAgreement;

    @NonNull
    public final TextView tvVerifyCode;

    @NonNull
    public final TextView tvVersus;

    /**
     * Private, so instances are created only by bind after every one of the twelve lookups has
     * returned a view.
     */
    private FragmentSmsLoginBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull Button btnLoginRegister, @NonNull CheckBox cbReadAndAgree,
                                    @NonNull EditText etPhoneNumber, @NonNull EditText etVerifyCode,
                                    @NonNull View spaceMobile, @NonNull View spaceVerifyCode,
                                    @NonNull TextView tvPhoneCountryCode, @NonNull TextView tvPrivacyPolicy,
                                    @NonNull TextView tvSendCode, @NonNull TextView tvUserAgreement,
                                    @NonNull TextView tvVerifyCode, @NonNull TextView tvVersus) {
        this.rootView = rootView;
        this.btnLoginRegister = btnLoginRegister;
        this.cbReadAndAgree = cbReadAndAgree;
        this.etPhoneNumber = etPhoneNumber;
        this.etVerifyCode = etVerifyCode;
        this.spaceMobile = spaceMobile;
        this.spaceVerifyCode = spaceVerifyCode;
        this.tvPhoneCountryCode = tvPhoneCountryCode;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSendCode = tvSendCode;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVerifyCode = tvVerifyCode;
        this.tvVersus = tvVersus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no container layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent gives the root proper layout parameters, while false keeps the inflater
        // from attaching, so the returned binding wraps the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_sms_login, parent, false);
        if (attachToParent) {
            // Reached only for attachToParent true, where a non-null parent is required.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmsLoginBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups stop at the first null. For example, if tv_send_code is missing, the eight
        // lookups before it succeed, the break happens with id set to R.id.tv_send_code, and the
        // message names that id while the later lookups are never tried.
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

            id = R.id.et_phone_number;
            EditText etPhoneNumber = rootView.findViewById(id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.et_verify_code;
            EditText etVerifyCode = rootView.findViewById(id);
            if (etVerifyCode == null) {
                break missingId;
            }

            // Both spacing views are typed as plain View, so any view class carrying these ids is
            // accepted.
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

            id = R.id.tv_send_code;
            TextView tvSendCode = rootView.findViewById(id);
            if (tvSendCode == null) {
                break missingId;
            }

            id = R.id.tv_user_agreement;
            TextView tvUserAgreement = rootView.findViewById(id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            id = R.id.tv_verify_code;
            TextView tvVerifyCode = rootView.findViewById(id);
            if (tvVerifyCode == null) {
                break missingId;
            }

            id = R.id.tv_versus;
            TextView tvVersus = rootView.findViewById(id);
            if (tvVersus == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new FragmentSmsLoginBinding((ConstraintLayout) rootView, btnLoginRegister,
                    cbReadAndAgree, etPhoneNumber, etVerifyCode, spaceMobile, spaceVerifyCode,
                    tvPhoneCountryCode, tvPrivacyPolicy, tvSendCode, tvUserAgreement, tvVerifyCode,
                    tvVersus);
        }
        // Converts the last assigned id into its package:type/entry resource name, so the thrown
        // message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
