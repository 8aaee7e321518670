/*
 * Gives typed access to the nine views of the activity_shopping_car layout under a
 * ConstraintLayout root. Either inflate overload builds the layout and hands its root to bind.
 * bind resolves each view by ID in declaration order and either constructs the holder or throws
 * naming the first missing ID. Lookups draw IDs from the patient R, com.renbeno.wireless.doctor.R
 * and com.renbeno.R.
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

public final class ActivityShoppingCarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llSettlement;

  /**
   * Found by an ID from com.renbeno.R, while the second list below uses an ID from
   * com.renbeno.wireless.doctor.R; each needs its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewOtherGoods;

  /**
   * Declared as a plain TextView, so any TextView subclass with this ID passes bind.
   */
  @NonNull
  public final TextView textAllPrice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Private, and called only from bind once all nine lookups have succeeded, so no field is null.
   */
  private ActivityShoppingCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull LinearLayout llSettlement,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewOtherGoods,
      @NonNull TextView textAllPrice, @NonNull Toolbar toolbar, @NonNull TextView tvNextStep,
      @NonNull TextView tvSelectNum, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.llSettlement = llSettlement;
    this.recyclerView = recyclerView;
    this.recyclerViewOtherGoods = recyclerViewOtherGoods;
    this.textAllPrice = textAllPrice;
    this.toolbar = toolbar;
    this.tvNextStep = tvNextStep;
    this.tvSelectNum = tvSelectNum;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Supplies no parent and does not attach; the caller must put getRoot() into a window or
   * container.
   */
  @NonNull
  public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root and bind can use it
    // directly.
    View root = inflater.inflate(R.layout.activity_shopping_car, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the ID before searching, so on failure id names exactly the view that could
   * not be found.
   */
  @NonNull
  public static ActivityShoppingCarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ivToolbarBack;
      AppCompatImageView ivToolbarBack = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ivToolbarBack);
      if (ivToolbarBack == null) {
        break missingId;
      }

      // One of only two IDs here taken from this package's R; most others come from
      // com.renbeno.wireless.doctor.R.
      id = R.id.ll_settlement;
      LinearLayout llSettlement = rootView.findViewById(R.id.ll_settlement);
      if (llSettlement == null) {
        break missingId;
      }

      // Read from com.renbeno.R; the match depends on the layout using that same ID value.
      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(com.renbeno.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recyclerViewOtherGoods;
      RecyclerView recyclerViewOtherGoods = rootView.findViewById(com.renbeno.wireless.doctor.R.id.recyclerViewOtherGoods);
      if (recyclerViewOtherGoods == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textAllPrice;
      TextView textAllPrice = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textAllPrice);
      if (textAllPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvNextStep;
      TextView tvNextStep = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tvNextStep);
      if (tvNextStep == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvSelectNum;
      TextView tvSelectNum = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tvSelectNum);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_toolbar_title);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a root of another class throws
      // ClassCastException after every view is found.
      return new ActivityShoppingCarBinding((ConstraintLayout) rootView, ivToolbarBack, llSettlement,
          recyclerView, recyclerViewOtherGoods, textAllPrice, toolbar, tvNextStep, tvSelectNum,
          tvToolbarTitle);
    }
    // For example, if tvSelectNum is missing, ivToolbarBack through tvNextStep are found, id holds
    // tvSelectNum's ID, and the message names package:id/tvSelectNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
