/*
 * Binds the goods-container dialog layout, which has a settle button, two image views, a
 * RecyclerView, three text views and three plain Views, all under a ConstraintLayout root. inflate
 * creates the hierarchy and delegates to bind. bind checks the ten IDs one by one in declaration
 * order and, on the first null, leaves its labeled block and throws a NullPointerException naming
 * that resource. Only a fully resolved layout reaches the private constructor, so every public
 * field is non-null once a binding exists.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class FragmentContainerGoodsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnToSettle;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvGoods;

  /**
   * spaceMargin, view and viewBottomInfo are typed as View, so their lookups accept any widget
   * type with the matching ID.
   */
  @NonNull
  public final View spaceMargin;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGoodsNumber;

  /**
   * Each text field's lookup result is assigned to a TextView variable, so a view with that ID but
   * an unrelated type would throw ClassCastException at the assignment.
   */
  @NonNull
  public final TextView tvWaitPay;

  @NonNull
  public final View view;

  @NonNull
  public final View viewBottomInfo;

  private FragmentContainerGoodsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnToSettle, @NonNull ImageView ivCar, @NonNull ImageView ivClose,
      @NonNull RecyclerView rcvGoods, @NonNull View spaceMargin, @NonNull TextView tvAmount,
      @NonNull TextView tvGoodsNumber, @NonNull TextView tvWaitPay, @NonNull View view,
      @NonNull View viewBottomInfo) {
    this.rootView = rootView;
    this.btnToSettle = btnToSettle;
    this.ivCar = ivCar;
    this.ivClose = ivClose;
    this.rcvGoods = rcvGoods;
    this.spaceMargin = spaceMargin;
    this.tvAmount = tvAmount;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvWaitPay = tvWaitPay;
    this.view = view;
    this.viewBottomInfo = viewBottomInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root is added by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_container_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerGoodsDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the ten lookups, so a break leaves it on the failing one; for
    // example, if rcv_goods is absent, the message names rcv_goods and the six later IDs are never
    // searched.
    missingId: {
      id = R.id.btn_to_settle;
      Button btnToSettle = rootView.findViewById(id);
      if (btnToSettle == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_goods;
      RecyclerView rcvGoods = rootView.findViewById(id);
      if (rcvGoods == null) {
        break missingId;
      }

      id = R.id.space_margin;
      View spaceMargin = rootView.findViewById(id);
      if (spaceMargin == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_number;
      TextView tvGoodsNumber = rootView.findViewById(id);
      if (tvGoodsNumber == null) {
        break missingId;
      }

      id = R.id.tv_wait_pay;
      TextView tvWaitPay = rootView.findViewById(id);
      if (tvWaitPay == null) {
        break missingId;
      }

      // This local view shadows nothing in a static method; it is the child with ID view, and it
      // is passed to the constructor as the field of the same name.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_bottom_info;
      View viewBottomInfo = rootView.findViewById(id);
      if (viewBottomInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentContainerGoodsDialogBinding((ConstraintLayout) rootView, btnToSettle,
          ivCar, ivClose, rcvGoods, spaceMargin, tvAmount, tvGoodsNumber, tvWaitPay, view,
          viewBottomInfo);
    }
    // Builds the error text from the resource name of whichever ID was searched last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
