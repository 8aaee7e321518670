/*
 * Collects the views of the pop_goods_specs layout, whose ConstraintLayout root contains an
 * AmountView, an ImageView, a LabelsView, two LinearLayouts and several TextViews. Both inflate
 * overloads create the tree and funnel into bind. bind looks up eleven children by id in
 * declaration order and reuses the root for parentRelative. The first child not found ends the
 * lookups and becomes an exception naming that id; otherwise one holder with final references is
 * returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.labels.LabelsView;
import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.widget.AmountView;

public final class PopGoodsSpecsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout llBuyNum;

  @NonNull
  public final LinearLayout llLabel;

  /**
   * Refers to the same object as the root returned by getRoot, not to a child view.
   */
  @NonNull
  public final ConstraintLayout parentRelative;

  @NonNull
  public final TextView textBuy;

  @NonNull
  public final TextView textSpecs;

  @NonNull
  public final TextView textStock;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvPrice;

  private PopGoodsSpecsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmountView amountView, @NonNull ImageView ivGoods, @NonNull LabelsView labels,
      @NonNull LinearLayout llBuyNum, @NonNull LinearLayout llLabel,
      @NonNull ConstraintLayout parentRelative, @NonNull TextView textBuy,
      @NonNull TextView textSpecs, @NonNull TextView textStock, @NonNull TextView tvMember,
      @NonNull TextView tvMemberPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.ivGoods = ivGoods;
    this.labels = labels;
    this.llBuyNum = llBuyNum;
    this.llLabel = llLabel;
    this.parentRelative = parentRelative;
    this.textBuy = textBuy;
    this.textSpecs = textSpecs;
    this.textStock = textStock;
    this.tvMember = tvMember;
    this.tvMemberPrice = tvMemberPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGoodsSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGoodsSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the root. Attachment happens in
    // the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_goods_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGoodsSpecsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids here mix this module's R with com.renbeno.wireless.doctor.R for amountView, labels,
      // tvMemberPrice and tvPrice. findViewById compares integers only, so the layout must use
      // these exact ids.
      id = com.renbeno.wireless.doctor.R.id.amountView;
      // The found view is cast to AmountView on assignment. A view of another type at this id
      // throws ClassCastException instead of taking the missing-view path.
      AmountView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.labels;
      // As with amountView, the view at this id must be a LabelsView or a subclass of it.
      LabelsView labels = rootView.findViewById(id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.ll_buy_num;
      LinearLayout llBuyNum = rootView.findViewById(id);
      if (llBuyNum == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      // No lookup here: the root fills this field. A root that is not a ConstraintLayout throws
      // ClassCastException before the remaining children are checked.
      ConstraintLayout parentRelative = (ConstraintLayout) rootView;

      id = R.id.textBuy;
      TextView textBuy = rootView.findViewById(id);
      if (textBuy == null) {
        break missingId;
      }

      id = R.id.textSpecs;
      TextView textSpecs = rootView.findViewById(id);
      if (textSpecs == null) {
        break missingId;
      }

      id = R.id.textStock;
      TextView textStock = rootView.findViewById(id);
      if (textStock == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvMemberPrice;
      TextView tvMemberPrice = rootView.findViewById(id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as parentRelative.
      return new PopGoodsSpecsBinding((ConstraintLayout) rootView, amountView, ivGoods, labels,
          llBuyNum, llLabel, parentRelative, textBuy, textSpecs, textStock, tvMember,
          tvMemberPrice, tvPrice);
    }
    // Only the first missing child is reported: if both textStock and tvPrice are absent, the
    // break at textStock fires first and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
