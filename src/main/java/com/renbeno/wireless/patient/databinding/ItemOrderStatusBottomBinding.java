/*
 * Binds the item_order_status_bottom layout: a LinearLayout and eight TextViews under a
 * ConstraintLayout root. The inflate overloads build the views and call bind, which looks up the
 * nine children in declaration order. bind returns a binding that holds all nine only when each is
 * found; otherwise it throws NullPointerException naming the first absent id. Callers reach the
 * individual text views through the public fields and the whole item through getRoot.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemOrderStatusBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView textBuyAgain;

  @NonNull
  public final TextView textBuyCancle;

  @NonNull
  public final TextView textDeleteOrder;

  @NonNull
  public final TextView textEditAddres;

  @NonNull
  public final TextView textLogistics;

  @NonNull
  public final TextView tvContinuePay;

  @NonNull
  public final TextView tvPublishEvaluation;

  @NonNull
  public final TextView tvSure;

  private ItemOrderStatusBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llButton, @NonNull TextView textBuyAgain,
      @NonNull TextView textBuyCancle, @NonNull TextView textDeleteOrder,
      @NonNull TextView textEditAddres, @NonNull TextView textLogistics,
      @NonNull TextView tvContinuePay, @NonNull TextView tvPublishEvaluation,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.textBuyAgain = textBuyAgain;
    this.textBuyCancle = textBuyCancle;
    this.textDeleteOrder = textDeleteOrder;
    this.textEditAddres = textEditAddres;
    this.textLogistics = textLogistics;
    this.tvContinuePay = tvContinuePay;
    this.tvPublishEvaluation = tvPublishEvaluation;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false even when attachToParent is true. The view is added on
    // the next lines instead, so parent must be non-null whenever attachToParent is set.
    View root = inflater.inflate(R.layout.item_order_status_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // ll_button is the only id here from this package's R. The eight TextView lookups that
      // follow all use com.renbeno.wireless.doctor.R.
      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      // Each check must come right after its lookup so that id still names that lookup when the
      // break leaves the block.
      id = com.renbeno.wireless.doctor.R.id.textBuyAgain;
      TextView textBuyAgain = rootView.findViewById(id);
      if (textBuyAgain == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textBuyCancle;
      TextView textBuyCancle = rootView.findViewById(id);
      if (textBuyCancle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDeleteOrder;
      TextView textDeleteOrder = rootView.findViewById(id);
      if (textDeleteOrder == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textEditAddres;
      TextView textEditAddres = rootView.findViewById(id);
      if (textEditAddres == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textLogistics;
      TextView textLogistics = rootView.findViewById(id);
      if (textLogistics == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvContinuePay;
      TextView tvContinuePay = rootView.findViewById(id);
      if (tvContinuePay == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvPublishEvaluation;
      TextView tvPublishEvaluation = rootView.findViewById(id);
      if (tvPublishEvaluation == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all nine checks pass. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ItemOrderStatusBottomBinding((ConstraintLayout) rootView, llButton, textBuyAgain,
          textBuyCancle, textDeleteOrder, textEditAddres, textLogistics, tvContinuePay,
          tvPublishEvaluation, tvSure);
    }
    // Only the first failed lookup is reported. For example, if textLogistics and tvSure are both
    // missing, the message names textLogistics, because the break skips later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
