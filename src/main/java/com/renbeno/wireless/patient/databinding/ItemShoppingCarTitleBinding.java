/*
 * Wraps the shopping-cart section title row, with two image views and two text views under a
 * LinearLayout root. The inflate overloads produce the root and call bind. Bind looks up the four
 * children in order and, at the first one missing, throws an exception naming its id; otherwise it
 * returns the filled holder.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemShoppingCarTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFactory;

  @NonNull
  public final ImageView ivTitleGoods;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  private ItemShoppingCarTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFactory,
      @NonNull ImageView ivTitleGoods, @NonNull TextView tvGo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFactory = ivFactory;
    this.ivTitleGoods = ivTitleGoods;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that the returned view is the layout root; a true
    // attachToParent adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shopping_car_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCarTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several ids are missing the error names the
      // first of them.
      id = R.id.ivFactory;
      ImageView ivFactory = rootView.findViewById(id);
      if (ivFactory == null) {
        break missingId;
      }

      id = R.id.iv_title_goods;
      ImageView ivTitleGoods = rootView.findViewById(id);
      if (ivTitleGoods == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      // Unlike the three ids above, this one comes from the doctor package's R class and has to
      // match the id in item_shopping_car_title.
      id = com.renbeno.wireless.doctor.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind only accepts a LinearLayout root, and a root of any other type throws a
      // ClassCastException.
      return new ItemShoppingCarTitleBinding((LinearLayout) rootView, ivFactory, ivTitleGoods,
          tvGo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
