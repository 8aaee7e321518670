/*
 * Binds the item_order_status layout, whose ConstraintLayout root is exposed both by getRoot and
 * by goodsOrderDetail. bind also looks up an image, a LabelsView from the com.donkingliang.labels
 * library and four text views. The inflate overloads produce the view tree and pass it to bind.
 * bind returns only when every lookup succeeds and otherwise throws, naming the missing id.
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

import com.donkingliang.labels.LabelsView;
import com.renbeno.wireless.patient.R;

public final class ItemOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout goodsOrderDetail;

  @NonNull
  public final AppCompatImageView ivGoods;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final TextView textBuyNumber;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSpecification;

  private ItemOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goodsOrderDetail, @NonNull AppCompatImageView ivGoods,
      @NonNull LabelsView labels, @NonNull TextView textBuyNumber,
      @NonNull AppCompatTextView textName, @NonNull TextView textPrice,
      @NonNull TextView textSpecification) {
    this.rootView = rootView;
    this.goodsOrderDetail = goodsOrderDetail;
    this.ivGoods = ivGoods;
    this.labels = labels;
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
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params, then added to parent on
    // request. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // goodsOrderDetail is the root itself, not a looked-up child, so no id check applies to it.
      // This cast runs first, so a non-ConstraintLayout root throws ClassCastException before any
      // lookup.
      ConstraintLayout goodsOrderDetail = (ConstraintLayout) rootView;

      id = R.id.ivGoods;
      AppCompatImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      // The labels id comes from com.renbeno.wireless.doctor.R, and the found view must be a
      // LabelsView or the assignment's cast throws.
      id = com.renbeno.wireless.doctor.R.id.labels;
      LabelsView labels = rootView.findViewById(id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.textBuyNumber;
      TextView textBuyNumber = rootView.findViewById(id);
      if (textBuyNumber == null) {
        break missingId;
      }

      // textName and textPrice also use the other package's R. ivGoods, textBuyNumber and
      // textSpecification use this package's R.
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

      // The same root object is passed twice, so getRoot() and goodsOrderDetail always refer to
      // one view.
      return new ItemOrderStatusBinding((ConstraintLayout) rootView, goodsOrderDetail, ivGoods,
          labels, textBuyNumber, textName, textPrice, textSpecification);
    }
    // Only the id of the failed lookup reaches here. goodsOrderDetail can never be named, because
    // it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
