/*
 * Gives typed access to the sixteen views of the activity_refund_process layout, whose root is a
 * LinearLayout. Either inflate overload builds the layout and passes its root to bind. bind looks
 * up each view by ID in a fixed order and either builds the holder or throws, naming the first ID
 * it could not find. All fields are final and set once in the private constructor, so every
 * reference stays fixed for the life of the holder.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityRefundProcessBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPersonAvatar;

  /**
   * Typed only as View, so a view of any class carrying this ID satisfies bind.
   */
  @NonNull
  public final View layoutUnderLine;

  @NonNull
  public final AppCompatRatingBar ratingBarPerson;

  /**
   * Only located here; no adapter or layout manager is attached in this class, so the caller must
   * supply both before the list shows rows.
   */
  @NonNull
  public final RecyclerView recyclerViewRefund;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonRank;

  @NonNull
  public final TextView tvRefundAccount;

  @NonNull
  public final TextView tvRefundAccountTitle;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundAmountTitle;

  @NonNull
  public final TextView tvRefundNum;

  @NonNull
  public final TextView tvRefundNumTitle;

  @NonNull
  public final TextView tvRefundProcess;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvRefundType;

  @NonNull
  public final TextView tvRefundTypeTitle;

  /**
   * Private, and only bind calls it, after every lookup has succeeded, so none of the stored
   * references is null.
   */
  private ActivityRefundProcessBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivPersonAvatar, @NonNull View layoutUnderLine,
      @NonNull AppCompatRatingBar ratingBarPerson, @NonNull RecyclerView recyclerViewRefund,
      @NonNull TextView tvPersonName, @NonNull TextView tvPersonRank,
      @NonNull TextView tvRefundAccount, @NonNull TextView tvRefundAccountTitle,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvRefundAmountTitle,
      @NonNull TextView tvRefundNum, @NonNull TextView tvRefundNumTitle,
      @NonNull TextView tvRefundProcess, @NonNull TextView tvRefundStatus,
      @NonNull TextView tvRefundType, @NonNull TextView tvRefundTypeTitle) {
    this.rootView = rootView;
    this.ivPersonAvatar = ivPersonAvatar;
    this.layoutUnderLine = layoutUnderLine;
    this.ratingBarPerson = ratingBarPerson;
    this.recyclerViewRefund = recyclerViewRefund;
    this.tvPersonName = tvPersonName;
    this.tvPersonRank = tvPersonRank;
    this.tvRefundAccount = tvRefundAccount;
    this.tvRefundAccountTitle = tvRefundAccountTitle;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountTitle = tvRefundAmountTitle;
    this.tvRefundNum = tvRefundNum;
    this.tvRefundNumTitle = tvRefundNumTitle;
    this.tvRefundProcess = tvRefundProcess;
    this.tvRefundStatus = tvRefundStatus;
    this.tvRefundType = tvRefundType;
    this.tvRefundTypeTitle = tvRefundTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() in a window or container.
   */
  @NonNull
  public static ActivityRefundProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root even when attachToParent
   * is false.
   */
  @NonNull
  public static ActivityRefundProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_refund_process, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding goes through the same path as for an already-inflated view, so a failed lookup
    // throws from here too.
    return bind(root);
  }

  /**
   * Costs one findViewById per field, each searching the subtree under rootView; the first lookup
   * that returns null stops the rest.
   */
  @NonNull
  public static ActivityRefundProcessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // This ID, and several below, are read from com.renbeno.wireless.doctor.R rather than the
      // imported patient R; the lookup succeeds only if that constant equals the ID in the
      // inflated layout.
      id = com.renbeno.wireless.doctor.R.id.iv_person_avatar;
      CircleImageView ivPersonAvatar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.iv_person_avatar);
      if (ivPersonAvatar == null) {
        break missingId;
      }

      id = R.id.layout_under_line;
      View layoutUnderLine = rootView.findViewById(R.id.layout_under_line);
      if (layoutUnderLine == null) {
        break missingId;
      }

      id = R.id.rating_bar_person;
      AppCompatRatingBar ratingBarPerson = rootView.findViewById(R.id.rating_bar_person);
      if (ratingBarPerson == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_refund;
      RecyclerView recyclerViewRefund = rootView.findViewById(com.renbeno.wireless.doctor.R.id.recycler_view_refund);
      if (recyclerViewRefund == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_person_name;
      TextView tvPersonName = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_person_name);
      if (tvPersonName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_person_rank;
      TextView tvPersonRank = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_person_rank);
      if (tvPersonRank == null) {
        break missingId;
      }

      id = R.id.tv_refund_account;
      TextView tvRefundAccount = rootView.findViewById(R.id.tv_refund_account);
      if (tvRefundAccount == null) {
        break missingId;
      }

      id = R.id.tv_refund_account_title;
      TextView tvRefundAccountTitle = rootView.findViewById(R.id.tv_refund_account_title);
      if (tvRefundAccountTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_refund_amount;
      TextView tvRefundAmount = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_refund_amount);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_title;
      TextView tvRefundAmountTitle = rootView.findViewById(R.id.tv_refund_amount_title);
      if (tvRefundAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_num;
      TextView tvRefundNum = rootView.findViewById(R.id.tv_refund_num);
      if (tvRefundNum == null) {
        break missingId;
      }

      id = R.id.tv_refund_num_title;
      TextView tvRefundNumTitle = rootView.findViewById(R.id.tv_refund_num_title);
      if (tvRefundNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_process;
      TextView tvRefundProcess = rootView.findViewById(R.id.tv_refund_process);
      if (tvRefundProcess == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_refund_status;
      TextView tvRefundStatus = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_refund_status);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_refund_type;
      TextView tvRefundType = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_refund_type);
      if (tvRefundType == null) {
        break missingId;
      }

      id = R.id.tv_refund_type_title;
      TextView tvRefundTypeTitle = rootView.findViewById(R.id.tv_refund_type_title);
      if (tvRefundTypeTitle == null) {
        break missingId;
      }

      // Cast to LinearLayout happens only after all sixteen views are found, so a root of another
      // class throws ClassCastException even when every view exists.
      return new ActivityRefundProcessBinding((LinearLayout) rootView, ivPersonAvatar,
          layoutUnderLine, ratingBarPerson, recyclerViewRefund, tvPersonName, tvPersonRank,
          tvRefundAccount, tvRefundAccountTitle, tvRefundAmount, tvRefundAmountTitle, tvRefundNum,
          tvRefundNumTitle, tvRefundProcess, tvRefundStatus, tvRefundType, tvRefundTypeTitle);
    }
    // For example, if tv_person_rank is absent, lookups stop right after tvPersonName, id holds
    // tv_person_rank's ID, and getResourceName turns it into the form package:id/tv_person_rank
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch, and a layout missing a view fails here
    // at bind time rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
