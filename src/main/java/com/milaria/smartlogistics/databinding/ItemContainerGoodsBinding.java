/*
 * Binds the item_container_goods layout to typed fields, so callers reach its two buttons, its
 * cover image and its four text views without repeated lookups. Both inflate overloads create the
 * view tree and pass its root to bind. bind finds each child by ID in a fixed order and builds the
 * instance through the private constructor. Every field then points into that one tree.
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
import androidx.viewbinding.ViewBinding;

import com.milaria.smartlogistics.R;

public final class ItemContainerGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddGoods;

  @NonNull
  public final Button btnMinusGoods;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final TextView tvGoodsInStock;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final TextView tvGoodsPrice;

  private ItemContainerGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddGoods,
      @NonNull Button btnMinusGoods, @NonNull ImageView ivGoodsCover,
      @NonNull TextView tvGoodsInStock, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsNumber, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.btnAddGoods = btnAddGoods;
    this.btnMinusGoods = btnMinusGoods;
    this.ivGoodsCover = ivGoodsCover;
    this.tvGoodsInStock = tvGoodsInStock;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainerGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainerGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root rather than
    // parent, while parent still supplies layout params. If attaching is requested, addView does
    // it in the next step.
    View root = inflater.inflate(R.layout.item_container_goods, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainerGoodsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the ID just tried. For example, if only tv_goods_name is absent, the first
    // four lookups pass and its name is reported.
    missingId: {
      id = R.id.btn_add_goods;
      Button btnAddGoods = rootView.findViewById(id);
      if (btnAddGoods == null) {
        break missingId;
      }

      id = R.id.btn_minus_goods;
      Button btnMinusGoods = rootView.findViewById(id);
      if (btnMinusGoods == null) {
        break missingId;
      }

      id = R.id.iv_goods_cover;
      ImageView ivGoodsCover = rootView.findViewById(id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.tv_goods_in_stock;
      TextView tvGoodsInStock = rootView.findViewById(id);
      if (tvGoodsInStock == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_number;
      TextView tvGoodsNumber = rootView.findViewById(id);
      if (tvGoodsNumber == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view class makes this cast throw
      // ClassCastException.
      return new ItemContainerGoodsBinding((ConstraintLayout) rootView, btnAddGoods, btnMinusGoods,
          ivGoodsCover, tvGoodsInStock, tvGoodsName, tvGoodsNumber, tvGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
