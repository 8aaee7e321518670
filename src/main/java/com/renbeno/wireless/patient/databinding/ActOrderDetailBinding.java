/*
 * Gathers typed references to the 23 views of the act_order_detail layout, from the toolbar,
 * refresh container and list to many text views, so screen code can use them as fields. Both
 * inflate overloads end in bind, which looks each view up under the root in a fixed order and
 * passes all of them, with the root, to the private constructor. The first view that cannot be
 * found aborts the whole binding with a NullPointerException carrying that view's resource name.
 * Each call to inflate or bind builds a new holder; nothing is shared between instances.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.renbeno.wireless.patient.R;

/**
 * Every public field is final and non-null after construction, because the only constructor is
 * private and bind calls it only after each lookup returned a view.
 */
public final class ActOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout iv;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  /**
   * FlexboxLayout comes from the Google flexbox library; the view found under ll_bottom must be of
   * this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout llBottom;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container is looked up like any other child, so it must lie under the same root as
   * the list rather than wrap the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBuyAgain;

  @NonNull
  public final TextView textBuyCancle;

  @NonNull
  public final TextView textDeleteOrder;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textEditAddres;

  @NonNull
  public final TextView textHours;

  @NonNull
  public final TextView textLogistics;

  @NonNull
  public final TextView textMin;

  @NonNull
  public final TextView textRefund;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContinuePay;

  @NonNull
  public final TextView tvConversion;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPublishEvaluation;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * The argument order in bind's final call must match this parameter list exactly; many
   * parameters share the TextView type, so a swapped pair would still compile but put the wrong
   * view in a field.
   */
  private ActOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout iv,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull FlexboxLayout llBottom,
      @NonNull LinearLayout llStatus, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textBuyAgain,
      @NonNull TextView textBuyCancle, @NonNull TextView textDeleteOrder,
      @NonNull TextView textDetail, @NonNull TextView textEditAddres, @NonNull TextView textHours,
      @NonNull TextView textLogistics, @NonNull TextView textMin, @NonNull TextView textRefund,
      @NonNull TextView textSecond, @NonNull Toolbar toolbar, @NonNull TextView tvContinuePay,
      @NonNull TextView tvConversion, @NonNull TextView tvPayStatus,
      @NonNull TextView tvPublishEvaluation, @NonNull TextView tvSure,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivToolbarBack = ivToolbarBack;
    this.llBottom = llBottom;
    this.llStatus = llStatus;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textBuyAgain = textBuyAgain;
    this.textBuyCancle = textBuyCancle;
    this.textDeleteOrder = textDeleteOrder;
    this.textDetail = textDetail;
    this.textEditAddres = textEditAddres;
    this.textHours = textHours;
    this.textLogistics = textLogistics;
    this.textMin = textMin;
    this.textRefund = textRefund;
    this.textSecond = textSecond;
    this.toolbar = toolbar;
    this.tvContinuePay = tvContinuePay;
    this.tvConversion = tvConversion;
    this.tvPayStatus = tvPayStatus;
    this.tvPublishEvaluation = tvPublishEvaluation;
    this.tvSure = tvSure;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the exact view that bind received, so layout params and attachment state are whatever
   * inflate or the caller gave it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and without attaching; the caller decides where getRoot
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false because with true the inflater returns the parent, not the
    // layout root that bind needs to search and cast.
    View root = inflater.inflate(R.layout.act_order_detail, parent, false);
    // A true attachToParent requires a non-null parent; the root is added as the parent's last
    // child before bind runs, so bind searches the same subtree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips straight to the shared error path with id still set
    // to the failed constant, so no lookup after the first missing view is attempted.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv;
      // findViewById searches the root and all its descendants; the declared type of each local
      // makes a view of the wrong class fail with ClassCastException here rather than later in
      // screen code.
      LinearLayout iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ivToolbarBack;
      AppCompatImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_bottom;
      FlexboxLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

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

      id = com.renbeno.wireless.doctor.R.id.textDetail;
      TextView textDetail = rootView.findViewById(id);
      if (textDetail == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textEditAddres;
      TextView textEditAddres = rootView.findViewById(id);
      if (textEditAddres == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHours;
      TextView textHours = rootView.findViewById(id);
      if (textHours == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textLogistics;
      TextView textLogistics = rootView.findViewById(id);
      if (textLogistics == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMin;
      TextView textMin = rootView.findViewById(id);
      if (textMin == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textRefund;
      TextView textRefund = rootView.findViewById(id);
      if (textRefund == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textSecond;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvContinuePay;
      TextView tvContinuePay = rootView.findViewById(id);
      if (tvContinuePay == null) {
        break missingId;
      }

      // Lookup order only decides which missing view gets reported when several are absent; here
      // tv_conversion is checked after tvContinuePay and before tvPayStatus.
      id = R.id.tv_conversion;
      TextView tvConversion = rootView.findViewById(id);
      if (tvConversion == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvPayStatus;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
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

      // Last of the 23 lookups, so a failure here means every earlier view was found.
      id = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires act_order_detail's top view to
      // be a ConstraintLayout.
      return new ActOrderDetailBinding((ConstraintLayout) rootView, iv, ivToolbarBack, llBottom,
          llStatus, recyclerView, swipeRefresh, textBuyAgain, textBuyCancle, textDeleteOrder,
          textDetail, textEditAddres, textHours, textLogistics, textMin, textRefund, textSecond,
          toolbar, tvContinuePay, tvConversion, tvPayStatus, tvPublishEvaluation, tvSure,
          tvToolbarTitle);
    }
    // For example, if textRefund is absent, id still holds its constant and the message names it
    // in package:type/name form; getResourceName throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
