/*
 * Binds the pay dialog layout, whose root is a LinearLayout holding a close icon, four text views
 * and two plain View children. The inflate overloads inflate the layout and pass its root to bind,
 * which finds all seven children in order and throws on the first absent one. The binding then
 * only hands out those stored references, with getRoot returning the LinearLayout.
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

public final class FragmentPayDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvAlipay;

    @NonNull
    public final TextView tvChooseTips;

    @NonNull
    public final TextView tvWechatPay;

    @NonNull
    public final View viewPointLeftLine;

    @NonNull
    public final View viewPointRightLine;

    /**
     * Private, so every instance comes through bind with all seven views already found.
     */
    private FragmentPayDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
                                     @NonNull TextView textView, @NonNull TextView tvAlipay, @NonNull TextView tvChooseTips,
                                     @NonNull TextView tvWechatPay, @NonNull View viewPointLeftLine,
                                     @NonNull View viewPointRightLine) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.textView = textView;
        this.tvAlipay = tvAlipay;
        this.tvChooseTips = tvChooseTips;
        this.tvWechatPay = tvWechatPay;
        this.viewPointLeftLine = viewPointLeftLine;
        this.viewPointRightLine = viewPointRightLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; attaching happens separately so the
        // inflated root itself goes to bind.
        View root = inflater.inflate(R.layout.fragment_pay_dialog, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // The first null result ends the search. For example, if tv_alipay is absent, iv_close and
        // textView are found first, id is left at R.id.tv_alipay, and that is the name in the
        // error.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // This id is spelled textView, unlike the snake_case ids around it, and the field
            // keeps the same name.
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_alipay;
            TextView tvAlipay = rootView.findViewById(id);
            if (tvAlipay == null) {
                break missingId;
            }

            id = R.id.tv_choose_tips;
            TextView tvChooseTips = rootView.findViewById(id);
            if (tvChooseTips == null) {
                break missingId;
            }

            id = R.id.tv_wechat_pay;
            TextView tvWechatPay = rootView.findViewById(id);
            if (tvWechatPay == null) {
                break missingId;
            }

            // Both line views are looked up as plain View, so their concrete class does not matter
            // here.
            id = R.id.view_point_left_line;
            View viewPointLeftLine = rootView.findViewById(id);
            if (viewPointLeftLine == null) {
                break missingId;
            }

            id = R.id.view_point_right_line;
            View viewPointRightLine = rootView.findViewById(id);
            if (viewPointRightLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast, otherwise ClassCastException is
            // thrown.
            return new FragmentPayDialogBinding((LinearLayout) rootView, ivClose, textView, tvAlipay,
                    tvChooseTips, tvWechatPay, viewPointLeftLine, viewPointRightLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
