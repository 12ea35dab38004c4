/*
 * Binds the fragment_operation_overview layout to typed fields. The layout has a RelativeLayout
 * root, a list, a refresh layout, an empty-state layout, ten text views and two plain separator
 * views. inflate builds the tree and hands its root to bind. bind resolves every child by id in a
 * fixed order and builds the binding only when all sixteen lookups succeed. Any absent view stops
 * the process with a NullPointerException that names its resource.
 */
package com.milaria.smartlogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;
import com.milaria.smartlogistics.ui.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOperationOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot() and never exposed as a field; bind casts the incoming view to
   * RelativeLayout, so a layout with another root type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView rcvOrderRecord;

  /**
   * Unlike the vehicle record binding, the refresh layout here is a child found by refresh_layout,
   * not the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvOnlineDays;

  @NonNull
  public final TextView tvOnlineDaysTag;

  @NonNull
  public final TextView tvOperationMileage;

  @NonNull
  public final TextView tvOperationMileageTag;

  @NonNull
  public final TextView tvOrderQuantity;

  @NonNull
  public final TextView tvOrderQuantityTag;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvSaleAmountTag;

  @NonNull
  public final TextView tvSaleGoodsNum;

  @NonNull
  public final TextView tvSaleGoodsNumTag;

  /**
   * Held as a plain View, so no cast is applied and any view type with the id view_line1 is
   * accepted.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Argument order must match the call in bind exactly; the many TextView parameters share a type,
   * so a swap would still compile but would wire the wrong views.
   */
  private FragmentOperationOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout emptyLayout, @NonNull RecyclerView rcvOrderRecord,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvOnlineDays,
      @NonNull TextView tvOnlineDaysTag, @NonNull TextView tvOperationMileage,
      @NonNull TextView tvOperationMileageTag, @NonNull TextView tvOrderQuantity,
      @NonNull TextView tvOrderQuantityTag, @NonNull TextView tvSaleAmount,
      @NonNull TextView tvSaleAmountTag, @NonNull TextView tvSaleGoodsNum,
      @NonNull TextView tvSaleGoodsNumTag, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rcvOrderRecord = rcvOrderRecord;
    this.refreshLayout = refreshLayout;
    this.tvOnlineDays = tvOnlineDays;
    this.tvOnlineDaysTag = tvOnlineDaysTag;
    this.tvOperationMileage = tvOperationMileage;
    this.tvOperationMileageTag = tvOperationMileageTag;
    this.tvOrderQuantity = tvOrderQuantity;
    this.tvOrderQuantityTag = tvOrderQuantityTag;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleAmountTag = tvSaleAmountTag;
    this.tvSaleGoodsNum = tvSaleGoodsNum;
    this.tvSaleGoodsNumTag = tvSaleGoodsNumTag;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is attached afterwards with
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_operation_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order listed, and the first view that is absent ends the block. If both
    // tv_sale_amount and view_line2 are absent, only tv_sale_amount is reported.
    missingId: {
      id = R.id.empty_layout;
      // findViewById searches the given root and all its descendants, so each id must be unique
      // within this layout for the right view to be picked.
      EmptyLayout emptyLayout = (EmptyLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rcv_order_record;
      RecyclerView rcvOrderRecord = (RecyclerView) rootView.findViewById(id);
      if (rcvOrderRecord == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // A view with this id that is not a SmartRefreshLayout throws ClassCastException here rather
      // than producing the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_online_days;
      TextView tvOnlineDays = (TextView) rootView.findViewById(id);
      if (tvOnlineDays == null) {
        break missingId;
      }

      id = R.id.tv_online_days_tag;
      TextView tvOnlineDaysTag = (TextView) rootView.findViewById(id);
      if (tvOnlineDaysTag == null) {
        break missingId;
      }

      id = R.id.tv_operation_mileage;
      TextView tvOperationMileage = (TextView) rootView.findViewById(id);
      if (tvOperationMileage == null) {
        break missingId;
      }

      id = R.id.tv_operation_mileage_tag;
      TextView tvOperationMileageTag = (TextView) rootView.findViewById(id);
      if (tvOperationMileageTag == null) {
        break missingId;
      }

      id = R.id.tv_order_quantity;
      TextView tvOrderQuantity = (TextView) rootView.findViewById(id);
      if (tvOrderQuantity == null) {
        break missingId;
      }

      id = R.id.tv_order_quantity_tag;
      TextView tvOrderQuantityTag = (TextView) rootView.findViewById(id);
      if (tvOrderQuantityTag == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount;
      TextView tvSaleAmount = (TextView) rootView.findViewById(id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount_tag;
      TextView tvSaleAmountTag = (TextView) rootView.findViewById(id);
      if (tvSaleAmountTag == null) {
        break missingId;
      }

      id = R.id.tv_sale_goods_num;
      TextView tvSaleGoodsNum = (TextView) rootView.findViewById(id);
      if (tvSaleGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_sale_goods_num_tag;
      TextView tvSaleGoodsNumTag = (TextView) rootView.findViewById(id);
      if (tvSaleGoodsNumTag == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // Separator views are checked for presence only, with no type cast, unlike the typed lookups
      // above.
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have returned non-null, so every @NonNull field of
      // the binding is set.
      return new FragmentOperationOverviewBinding((RelativeLayout) rootView, emptyLayout,
          rcvOrderRecord, refreshLayout, tvOnlineDays, tvOnlineDaysTag, tvOperationMileage,
          tvOperationMileageTag, tvOrderQuantity, tvOrderQuantityTag, tvSaleAmount, tvSaleAmountTag,
          tvSaleGoodsNum, tvSaleGoodsNumTag, viewLine1, viewLine2);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
