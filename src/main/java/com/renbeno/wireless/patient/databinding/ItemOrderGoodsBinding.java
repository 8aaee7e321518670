/*
 * Binds the item_order_goods layout, whose ConstraintLayout root holds one AppCompatImageView, one
 * AppCompatTextView and four TextViews. Both inflate overloads end in bind, which looks up the six
 * children in declaration order. bind returns a binding only when all six are found; otherwise it
 * throws with the first missing id.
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

public final class ItemOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoods;

  @NonNull
  public final TextView textMemberPrice;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSpecification;

  @NonNull
  public final TextView tvMember;

  private ItemOrderGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoods, @NonNull TextView textMemberPrice,
      @NonNull AppCompatTextView textName, @NonNull TextView textPrice,
      @NonNull TextView textSpecification, @NonNull TextView tvMember) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.textMemberPrice = textMemberPrice;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textSpecification = textSpecification;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding to parent only on request lets the parent supply layout
    // params without being required. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.ivGoods;
      // findViewById's generic return is cast to the declared type, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      AppCompatImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      // This lookup and the next two use ids from com.renbeno.wireless.doctor.R. The other three
      // use this package's R.
      id = com.renbeno.wireless.doctor.R.id.textMemberPrice;
      TextView textMemberPrice = rootView.findViewById(id);
      if (textMemberPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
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

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Once it succeeds, every field is non-null
      // because each lookup above was checked.
      return new ItemOrderGoodsBinding((ConstraintLayout) rootView, ivGoods, textMemberPrice,
          textName, textPrice, textSpecification, tvMember);
    }
    // The name comes from the id of the lookup that failed. Resources.getResourceName throws
    // Resources.NotFoundException if that id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
