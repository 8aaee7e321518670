/*
 * Binds the person center brief layout, a ConstraintLayout whose thirteen required children are
 * two ImageViews, four LinearLayouts, a RelativeLayout, an AppCompatRatingBar and five TextViews.
 * inflate builds the tree and hands it to bind, which looks each child up in a fixed order and
 * constructs the holder only when all are present. Nine of the lookups use doctor-module IDs and
 * four use this module's IDs, but the order of checks follows the field list regardless of which R
 * class an ID comes from.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutPersonCenterBriefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPersonSetting;

  @NonNull
  public final LinearLayout llPersonAccount;

  @NonNull
  public final LinearLayout llPersonFile;

  @NonNull
  public final LinearLayout llPersonFunc;

  @NonNull
  public final LinearLayout llPersonOrder;

  /**
   * Typed as AppCompatRatingBar, so the rating_person view must be that class or a subclass.
   */
  @NonNull
  public final AppCompatRatingBar ratingPerson;

  @NonNull
  public final RelativeLayout rlEditPersonInfo;

  @NonNull
  public final TextView tvPersonAccount;

  @NonNull
  public final TextView tvPersonFile;

  /**
   * Declared as ImageView despite its prefix; the view under tv_person_more must therefore be an
   * ImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvPersonMore;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonOrder;

  @NonNull
  public final TextView tvPersonRank;

  private LayoutPersonCenterBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPersonSetting, @NonNull LinearLayout llPersonAccount,
      @NonNull LinearLayout llPersonFile, @NonNull LinearLayout llPersonFunc,
      @NonNull LinearLayout llPersonOrder, @NonNull AppCompatRatingBar ratingPerson,
      @NonNull RelativeLayout rlEditPersonInfo, @NonNull TextView tvPersonAccount,
      @NonNull TextView tvPersonFile, @NonNull ImageView tvPersonMore,
      @NonNull TextView tvPersonName, @NonNull TextView tvPersonOrder,
      @NonNull TextView tvPersonRank) {
    this.rootView = rootView;
    this.ivPersonSetting = ivPersonSetting;
    this.llPersonAccount = llPersonAccount;
    this.llPersonFile = llPersonFile;
    this.llPersonFunc = llPersonFunc;
    this.llPersonOrder = llPersonOrder;
    this.ratingPerson = ratingPerson;
    this.rlEditPersonInfo = rlEditPersonInfo;
    this.tvPersonAccount = tvPersonAccount;
    this.tvPersonFile = tvPersonFile;
    this.tvPersonMore = tvPersonMore;
    this.tvPersonName = tvPersonName;
    this.tvPersonOrder = tvPersonOrder;
    this.tvPersonRank = tvPersonRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonCenterBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonCenterBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout params during inflation; attachment happens afterwards
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_person_center_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonCenterBriefBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups in this method mix com.renbeno.wireless.doctor.R IDs with this module's R IDs. Each
      // view in the layout must carry the ID from the class used for it.
      id = com.renbeno.wireless.doctor.R.id.iv_person_setting;
      ImageView ivPersonSetting = rootView.findViewById(id);
      if (ivPersonSetting == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_person_account;
      LinearLayout llPersonAccount = rootView.findViewById(id);
      if (llPersonAccount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_person_file;
      LinearLayout llPersonFile = rootView.findViewById(id);
      if (llPersonFile == null) {
        break missingId;
      }

      // ll_person_func is the first of the four lookups that use this module's R; the rest are
      // tv_person_account, tv_person_file and tv_person_order.
      id = R.id.ll_person_func;
      LinearLayout llPersonFunc = rootView.findViewById(id);
      if (llPersonFunc == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_person_order;
      LinearLayout llPersonOrder = rootView.findViewById(id);
      if (llPersonOrder == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rating_person;
      AppCompatRatingBar ratingPerson = rootView.findViewById(id);
      if (ratingPerson == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rl_edit_person_info;
      RelativeLayout rlEditPersonInfo = rootView.findViewById(id);
      if (rlEditPersonInfo == null) {
        break missingId;
      }

      // ll_person_account is found via the doctor-module R, but tv_person_account via this
      // module's R; each ID must match the view that carries it in the XML.
      id = R.id.tv_person_account;
      TextView tvPersonAccount = rootView.findViewById(id);
      if (tvPersonAccount == null) {
        break missingId;
      }

      id = R.id.tv_person_file;
      TextView tvPersonFile = rootView.findViewById(id);
      if (tvPersonFile == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_person_more;
      // findViewById returns the type inferred from the ImageView variable, so the null test
      // checks presence only; a wrong view class fails at the assignment, not at the null test.
      ImageView tvPersonMore = rootView.findViewById(id);
      if (tvPersonMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_person_name;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_person_order;
      TextView tvPersonOrder = rootView.findViewById(id);
      if (tvPersonOrder == null) {
        break missingId;
      }

      // Last of thirteen checks; with, say, rl_edit_person_info and tv_person_rank both missing,
      // the break at rl_edit_person_info happens first and tv_person_rank is never examined.
      id = com.renbeno.wireless.doctor.R.id.tv_person_rank;
      TextView tvPersonRank = rootView.findViewById(id);
      if (tvPersonRank == null) {
        break missingId;
      }

      // All thirteen references are non-null by this point, and the root cast requires a
      // ConstraintLayout.
      return new LayoutPersonCenterBriefBinding((ConstraintLayout) rootView, ivPersonSetting,
          llPersonAccount, llPersonFile, llPersonFunc, llPersonOrder, ratingPerson,
          rlEditPersonInfo, tvPersonAccount, tvPersonFile, tvPersonMore, tvPersonName,
          tvPersonOrder, tvPersonRank);
    }
    // id is the last value assigned before the break, so the message names the first missing child
    // in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
