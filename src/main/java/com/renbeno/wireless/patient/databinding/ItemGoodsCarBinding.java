/*
 * Holds the root of the inflated item_goods_car layout, which must be a ConstraintLayout and
 * exposes no child views; both inflate overloads end in bind, and getRoot hands the same root
 * back.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemGoodsCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemGoodsCarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the item root; a non-null parent only
    // supplies its layout params here.
    View root = inflater.inflate(R.layout.item_goods_car, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, else this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGoodsCarBinding((ConstraintLayout) rootView);
  }
}
