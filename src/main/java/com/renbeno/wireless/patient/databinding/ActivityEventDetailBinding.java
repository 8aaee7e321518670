/*
 * Holds typed references to the views of the activity_event_detail layout so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads build the layout and hand its
 * root to bind. bind finds each required view in a fixed order, wraps the top-bar view in its own
 * binding, and then either creates the instance through the private constructor or throws an error
 * naming the first id it could not find. getRoot returns the outer ConstraintLayout.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind, because the constructor is private, so every field of a
 * returned object has passed bind's null check.
 */
public final class ActivityEventDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, typed as ConstraintLayout because bind casts the view it receives
   * to that type; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTipsContainer;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TextView labelDeadline;

  @NonNull
  public final ConstraintLayout layoutConsult;

  /**
   * The top-bar view is looked up as a plain View and wrapped in LayoutToolBarBinding, so its
   * parts are reached through this object rather than through a View field.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout llRefuseAgree;

  @NonNull
  public final AppCompatRatingBar ratingBarUser;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvConsultTime;

  @NonNull
  public final TextView tvConsultWay;

  @NonNull
  public final TextView tvConsultWayTitle;

  @NonNull
  public final TextView tvEventTips;

  @NonNull
  public final TextView tvImportTip;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvRefused;

  @NonNull
  public final TextView tvRenbenoScore;

  @NonNull
  public final TextView tvUserAmount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores its arguments and does no checking of its own, so bind is where the non-null rule
   * is enforced.
   */
  private ActivityEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTipsContainer, @NonNull CircleImageView ivUserAvatar,
      @NonNull TextView labelDeadline, @NonNull ConstraintLayout layoutConsult,
      @NonNull LayoutToolBarBinding layoutTopBar, @NonNull LinearLayout llRefuseAgree,
      @NonNull AppCompatRatingBar ratingBarUser, @NonNull Space spaceView, @NonNull TextView tvAgree,
      @NonNull TextView tvConsultTime, @NonNull TextView tvConsultWay,
      @NonNull TextView tvConsultWayTitle, @NonNull TextView tvEventTips,
      @NonNull TextView tvImportTip, @NonNull TextView tvMessageContent, @NonNull TextView tvRefused,
      @NonNull TextView tvRenbenoScore, @NonNull TextView tvUserAmount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clTipsContainer = clTipsContainer;
    this.ivUserAvatar = ivUserAvatar;
    this.labelDeadline = labelDeadline;
    this.layoutConsult = layoutConsult;
    this.layoutTopBar = layoutTopBar;
    this.llRefuseAgree = llRefuseAgree;
    this.ratingBarUser = ratingBarUser;
    this.spaceView = spaceView;
    this.tvAgree = tvAgree;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultWay = tvConsultWay;
    this.tvConsultWayTitle = tvConsultWayTitle;
    this.tvEventTips = tvEventTips;
    this.tvImportTip = tvImportTip;
    this.tvMessageContent = tvMessageContent;
    this.tvRefused = tvRefused;
    this.tvRenbenoScore = tvRenbenoScore;
    this.tvUserAmount = tvUserAmount;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same root object that was passed to bind, so changes made through it show in the
   * live layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-typed LayoutParams and is left unattached.
   */
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type. false keeps
    // the inflater from attaching the root, and attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order, and the first missing one ends
   * the search. For example, if both tv_agree and tv_user_name were absent, the error would name
   * only tv_agree, because tv_agree is checked first.
   */
  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // Every failed check breaks out of this labelled block. That skips the return and falls
    // through to the throw below, with id still set to the failed lookup.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.cl_tips_container;
      ConstraintLayout clTipsContainer = rootView.findViewById(id);
      if (clTipsContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.labelDeadline;
      TextView labelDeadline = rootView.findViewById(id);
      if (labelDeadline == null) {
        break missingId;
      }

      id = R.id.layout_consult;
      ConstraintLayout layoutConsult = rootView.findViewById(id);
      if (layoutConsult == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      View layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutToolBarBinding.bind never receives null
      // from here.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      id = com.renbeno.wireless.doctor.R.id.ll_refuse_agree;
      LinearLayout llRefuseAgree = rootView.findViewById(id);
      if (llRefuseAgree == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rating_bar_user;
      AppCompatRatingBar ratingBarUser = rootView.findViewById(id);
      if (ratingBarUser == null) {
        break missingId;
      }

      id = R.id.space_view;
      Space spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_consult_time;
      TextView tvConsultTime = rootView.findViewById(id);
      if (tvConsultTime == null) {
        break missingId;
      }

      id = R.id.tv_consult_way;
      TextView tvConsultWay = rootView.findViewById(id);
      if (tvConsultWay == null) {
        break missingId;
      }

      id = R.id.tv_consult_way_title;
      TextView tvConsultWayTitle = rootView.findViewById(id);
      if (tvConsultWayTitle == null) {
        break missingId;
      }

      id = R.id.tv_event_tips;
      TextView tvEventTips = rootView.findViewById(id);
      if (tvEventTips == null) {
        break missingId;
      }

      id = R.id.tv_import_tip;
      TextView tvImportTip = rootView.findViewById(id);
      if (tvImportTip == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_message_content;
      TextView tvMessageContent = rootView.findViewById(id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_refused;
      TextView tvRefused = rootView.findViewById(id);
      if (tvRefused == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_renbeno_score;
      TextView tvRenbenoScore = rootView.findViewById(id);
      if (tvRenbenoScore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_user_amount;
      TextView tvUserAmount = rootView.findViewById(id);
      if (tvUserAmount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type ends in
      // ClassCastException even when every child was found.
      return new ActivityEventDetailBinding((ConstraintLayout) rootView, clTipsContainer,
          ivUserAvatar, labelDeadline, layoutConsult, binding_layoutTopBar, llRefuseAgree,
          ratingBarUser, spaceView, tvAgree, tvConsultTime, tvConsultWay, tvConsultWayTitle,
          tvEventTips, tvImportTip, tvMessageContent, tvRefused, tvRenbenoScore, tvUserAmount,
          tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // with no resource behind it makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
