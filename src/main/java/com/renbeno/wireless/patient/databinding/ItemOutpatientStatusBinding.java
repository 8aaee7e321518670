/*
 * Binds the item_outpatient_status layout to fifteen typed view references plus its LinearLayout
 * root. inflate creates the tree and always ends in bind, which finds each child by id in a fixed
 * order and builds the holder only once every lookup has succeeded. A missing id leads to a
 * NullPointerException that names the resource, and a view of the wrong type leads to a
 * ClassCastException. The finished instance holds only final references and keeps no other state.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.renbeno.wireless.patient.R;

public final class ItemOutpatientStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDoctorMore;

  @NonNull
  public final FlexboxLayout flexExtension;

  @NonNull
  public final ImageView ivDoctorAvatar;

  /**
   * The one RelativeLayout among the bound views; the layout must give this id that type or bind
   * fails at its cast.
   */
  @NonNull
  public final RelativeLayout llDoctorTeamContainer;

  @NonNull
  public final AppCompatRatingBar ratingBarRank;

  @NonNull
  public final TextView textOutpatientTitle;

  @NonNull
  public final TextView tvConsultDTime;

  @NonNull
  public final TextView tvConsultNow;

  @NonNull
  public final TextView tvConsultPrice;

  @NonNull
  public final TextView tvConsultTime;

  @NonNull
  public final TextView tvConsultWay;

  @NonNull
  public final TextView tvDoctorEntity;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorRank;

  @NonNull
  public final TextView tvTimeoutDes;

  /**
   * Private; reached only from bind, whose argument list must follow this exact order of fifteen
   * views after the root.
   */
  private ItemOutpatientStatusBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDoctorMore, @NonNull FlexboxLayout flexExtension,
      @NonNull ImageView ivDoctorAvatar, @NonNull RelativeLayout llDoctorTeamContainer,
      @NonNull AppCompatRatingBar ratingBarRank, @NonNull TextView textOutpatientTitle,
      @NonNull TextView tvConsultDTime, @NonNull TextView tvConsultNow,
      @NonNull TextView tvConsultPrice, @NonNull TextView tvConsultTime,
      @NonNull TextView tvConsultWay, @NonNull TextView tvDoctorEntity,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorRank,
      @NonNull TextView tvTimeoutDes) {
    this.rootView = rootView;
    this.flDoctorMore = flDoctorMore;
    this.flexExtension = flexExtension;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.llDoctorTeamContainer = llDoctorTeamContainer;
    this.ratingBarRank = ratingBarRank;
    this.textOutpatientTitle = textOutpatientTitle;
    this.tvConsultDTime = tvConsultDTime;
    this.tvConsultNow = tvConsultNow;
    this.tvConsultPrice = tvConsultPrice;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultWay = tvConsultWay;
    this.tvDoctorEntity = tvDoctorEntity;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorRank = tvDoctorRank;
    this.tvTimeoutDes = tvTimeoutDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, which on the inflate paths is the layout root
    // just inflated.
    return rootView;
  }

  @NonNull
  public static ItemOutpatientStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container, and nothing attaches
    // it; both are left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutpatientStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-compatible layout
    // parameters, and the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.item_outpatient_status, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutpatientStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups break out of this labeled block on the first null, leaving its id in id; only a full
    // run reaches the return inside it.
    missingId: {
      id = R.id.fl_doctor_more;
      FrameLayout flDoctorMore = (FrameLayout) rootView.findViewById(id);
      if (flDoctorMore == null) {
        break missingId;
      }

      id = R.id.flex_extension;
      FlexboxLayout flexExtension = (FlexboxLayout) rootView.findViewById(id);
      if (flexExtension == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = (ImageView) rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      // This id, like several others here, comes from com.renbeno.wireless.doctor.R. It is still
      // looked up only inside rootView.
      id = com.renbeno.wireless.doctor.R.id.ll_doctor_team_container;
      // The cast requires the view found under this id to be a RelativeLayout; any other type
      // throws ClassCastException, not the missing-view error.
      RelativeLayout llDoctorTeamContainer = (RelativeLayout) rootView.findViewById(id);
      if (llDoctorTeamContainer == null) {
        break missingId;
      }

      id = R.id.rating_bar_rank;
      AppCompatRatingBar ratingBarRank = (AppCompatRatingBar) rootView.findViewById(id);
      if (ratingBarRank == null) {
        break missingId;
      }

      id = R.id.textOutpatientTitle;
      TextView textOutpatientTitle = (TextView) rootView.findViewById(id);
      if (textOutpatientTitle == null) {
        break missingId;
      }

      // tv_consult_d_time and tv_timeout_des are local ids that the list-item binding does not
      // look up; the layout must define both.
      id = R.id.tv_consult_d_time;
      TextView tvConsultDTime = (TextView) rootView.findViewById(id);
      if (tvConsultDTime == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_consult_now;
      TextView tvConsultNow = (TextView) rootView.findViewById(id);
      if (tvConsultNow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_consult_price;
      TextView tvConsultPrice = (TextView) rootView.findViewById(id);
      if (tvConsultPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_consult_time;
      TextView tvConsultTime = (TextView) rootView.findViewById(id);
      if (tvConsultTime == null) {
        break missingId;
      }

      id = R.id.tv_consult_way;
      TextView tvConsultWay = (TextView) rootView.findViewById(id);
      if (tvConsultWay == null) {
        break missingId;
      }

      id = R.id.tv_doctor_entity;
      TextView tvDoctorEntity = (TextView) rootView.findViewById(id);
      if (tvDoctorEntity == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_name;
      TextView tvDoctorName = (TextView) rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_rank;
      TextView tvDoctorRank = (TextView) rootView.findViewById(id);
      if (tvDoctorRank == null) {
        break missingId;
      }

      id = R.id.tv_timeout_des;
      TextView tvTimeoutDes = (TextView) rootView.findViewById(id);
      if (tvTimeoutDes == null) {
        break missingId;
      }

      // The root cast means bind also fails, with ClassCastException, when the passed view is not
      // a LinearLayout, even if all fifteen children exist.
      return new ItemOutpatientStatusBinding((LinearLayout) rootView, flDoctorMore, flexExtension,
          ivDoctorAvatar, llDoctorTeamContainer, ratingBarRank, textOutpatientTitle, tvConsultDTime,
          tvConsultNow, tvConsultPrice, tvConsultTime, tvConsultWay, tvDoctorEntity, tvDoctorName,
          tvDoctorRank, tvTimeoutDes);
    }
    // For example, if the first ten lookups succeed and tv_consult_way is missing, id still holds
    // R.id.tv_consult_way, so the message carries that resource's full name; the four lookups
    // after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException, not returning null, means callers never see a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
