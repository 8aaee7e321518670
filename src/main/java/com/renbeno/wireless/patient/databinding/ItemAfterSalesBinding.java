/*
 * Binds the views of the item_after_sales layout, a goods row with an image and name, price,
 * specification and purchase-count texts on a ConstraintLayout root. inflate inflates and then
 * calls bind. bind resolves each child by id in sequence and, on the first absent one, throws with
 * that id's resource name. Because of that check, a returned instance holds only non-null views.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemAfterSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoods;

  @NonNull
  public final TextView textBuyNumber;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSpecification;

  private ItemAfterSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoods, @NonNull TextView textBuyNumber,
      @NonNull AppCompatTextView textName, @NonNull TextView textPrice,
      @NonNull TextView textSpecification) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.textBuyNumber = textBuyNumber;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textSpecification = textSpecification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is detached and its root layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually afterwards; a null parent combined
    // with attachToParent true is not accepted.
    View root = inflater.inflate(R.layout.item_after_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAfterSalesBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block skips the constructor, and id keeps the value of the lookup that
    // found nothing.
    missingId: {
      id = R.id.ivGoods;
      AppCompatImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.textBuyNumber;
      TextView textBuyNumber = rootView.findViewById(id);
      if (textBuyNumber == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      // findViewById's result is typed by the assignment, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      AppCompatTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textSpecification;
      TextView textSpecification = rootView.findViewById(id);
      if (textSpecification == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast further requires the layout's root
      // to be a ConstraintLayout.
      return new ItemAfterSalesBinding((ConstraintLayout) rootView, ivGoods, textBuyNumber, textName,
          textPrice, textSpecification);
    }
    // Converts the failing id to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
