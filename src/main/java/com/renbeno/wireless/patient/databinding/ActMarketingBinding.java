/*
 * Binds the act_marketing layout. inflate builds the tree, and bind finds eleven child views by
 * id, including a ShadowLayout from com.lihang, and passes them with the LinearLayout root to the
 * private constructor. getRoot returns that root. Each public field is final and non-null after
 * construction, because bind throws a NullPointerException naming the first id that finds no view.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.renbeno.wireless.patient.R;

/**
 * Layout implementation of [act_marketing.xml].
 */
public final class ActMarketingBinding implements ViewBinding {
  /**
   * Obtained by casting the view given to bind to LinearLayout; any other root type fails with a
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final AppCompatImageView ivToolbarTack;

  public final LinearLayout llSettlement;

  public final RadioButton radioIncreaseTrading;

  public final RadioButton radioPreciseCustomer;

  /**
   * A separate lookup from the two RadioButton fields; bind does not check that those buttons sit
   * inside this group.
   */
  public final RadioGroup radioRroup;

  /**
   * Its type comes from com.lihang, so the view found under shadow1 must be that ShadowLayout
   * class for the assignment to succeed.
   */
  public final ShadowLayout shadow1;

  public final TextView textAllPrice;

  public final Toolbar toolbar;

  public final TextView tvNextStep;

  public final AppCompatTextView tvToolbarTitle;

  private ActMarketingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView ivToolbarTack, @NonNull LinearLayout llSettlement,
      @NonNull RadioButton radioIncreaseTrading, @NonNull RadioButton radioPreciseCustomer,
      @NonNull RadioGroup radioRroup, @NonNull ShadowLayout shadow1,
      @NonNull TextView textAllPrice, @NonNull Toolbar toolbar, @NonNull TextView tvNextStep,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivToolbarTack = ivToolbarTack;
    this.llSettlement = llSettlement;
    this.radioIncreaseTrading = radioIncreaseTrading;
    this.radioPreciseCustomer = radioPreciseCustomer;
    this.radioRroup = radioRroup;
    this.shadow1 = shadow1;
    this.textAllPrice = textAllPrice;
    this.toolbar = toolbar;
    this.tvNextStep = tvNextStep;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards, and
    // a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMarketingBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before the lookup, so the first lookup that returns null leaves id
    // naming that view when the break exits the block.
    missingId: {
      // Ids are drawn from both this module's R and com.renbeno.wireless.doctor.R; each must exist
      // in the inflated act_marketing tree.
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ivToolbarTack;
      AppCompatImageView ivToolbarTack = rootView.findViewById(id);
      if (ivToolbarTack == null) {
        break missingId;
      }

      id = R.id.ll_settlement;
      LinearLayout llSettlement = rootView.findViewById(id);
      if (llSettlement == null) {
        break missingId;
      }

      id = R.id.radioIncreaseTrading;
      RadioButton radioIncreaseTrading = rootView.findViewById(id);
      if (radioIncreaseTrading == null) {
        break missingId;
      }

      id = R.id.radioPreciseCustomer;
      RadioButton radioPreciseCustomer = rootView.findViewById(id);
      if (radioPreciseCustomer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radioRroup;
      RadioGroup radioRroup = rootView.findViewById(id);
      if (radioRroup == null) {
        break missingId;
      }

      id = R.id.shadow1;
      ShadowLayout shadow1 = rootView.findViewById(id);
      if (shadow1 == null) {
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

      return new ActMarketingBinding((LinearLayout) rootView, frameLayout, ivToolbarTack,
          llSettlement, radioIncreaseTrading, radioPreciseCustomer, radioRroup, shadow1,
          textAllPrice, toolbar, tvNextStep, tvToolbarTitle);
    }
    // Example: if frameLayout is present but ll_settlement is not, id holds the ll_settlement id,
    // and the message is the fixed prefix followed by its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
