/*
 * Maps the pay-order layout, rooted in a ConstraintLayout, to typed fields for its toolbar parts,
 * list, price text and settlement controls. A caller obtains it from inflate, which creates the
 * tree and calls bind, or from bind on an existing root. bind resolves seven ids in declaration
 * order and throws on the first that yields no view. The ids are drawn from three different R
 * classes, and findViewById compares only the int value each one holds.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityPayOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llSettlement;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAllPrice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ActivityPayOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull LinearLayout llSettlement,
      @NonNull RecyclerView recyclerView, @NonNull TextView textAllPrice, @NonNull Toolbar toolbar,
      @NonNull TextView tvNextStep, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.llSettlement = llSettlement;
    this.recyclerView = recyclerView;
    this.textAllPrice = textAllPrice;
    this.toolbar = toolbar;
    this.tvNextStep = tvNextStep;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root so bind can cast it. parent, if
    // given, only shapes layout params here.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block with id set to the failing view, which skips the
    // constructor call. For example, a missing textAllPrice means toolbar, tv_next_step and
    // tv_toolbar_title are never searched.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ivToolbarBack;
      AppCompatImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      // ll_settlement is the one id here taken from the imported R class.
      id = R.id.ll_settlement;
      LinearLayout llSettlement = rootView.findViewById(id);
      if (llSettlement == null) {
        break missingId;
      }

      // This id is taken from com.renbeno.R, unlike its neighbours.
      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textAllPrice;
      TextView textAllPrice = rootView.findViewById(id);
      if (textAllPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_next_step;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all seven views are non-null. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityPayOrderBinding((ConstraintLayout) rootView, ivToolbarBack, llSettlement,
          recyclerView, textAllPrice, toolbar, tvNextStep, tvToolbarTitle);
    }
    // Converts id back to its package:type/entry name for the message. An id unknown to these
    // resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
