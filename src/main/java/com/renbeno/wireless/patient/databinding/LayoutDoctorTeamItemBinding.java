/*
 * Holds typed references to the views of the layout_doctor_team_item layout: a FrameLayout root
 * whose children include a FrameLayout, two images, a ConstraintLayout, a rating bar and six text
 * views. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every child by id and then
 * either builds the binding or throws. All fields are final, so once built the binding keeps
 * pointing at the same views in that tree.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutDoctorTeamItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBuyMember;

  @NonNull
  public final CircleImageView ivDoctorAvatar;

  @NonNull
  public final RCImageView ivDoctorThumb;

  @NonNull
  public final ConstraintLayout layoutCenterContainer;

  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorRank;

  @NonNull
  public final TextView tvDoctorSpecial;

  @NonNull
  public final TextView tvDoctorTreatment;

  @NonNull
  public final TextView tvFollowDoctor;

  @NonNull
  public final TextView tvPageNum;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private LayoutDoctorTeamItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBuyMember, @NonNull CircleImageView ivDoctorAvatar,
      @NonNull RCImageView ivDoctorThumb, @NonNull ConstraintLayout layoutCenterContainer,
      @NonNull AppCompatRatingBar ratingBarDoctor, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorRank, @NonNull TextView tvDoctorSpecial,
      @NonNull TextView tvDoctorTreatment, @NonNull TextView tvFollowDoctor,
      @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.flBuyMember = flBuyMember;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivDoctorThumb = ivDoctorThumb;
    this.layoutCenterContainer = layoutCenterContainer;
    this.ratingBarDoctor = ratingBarDoctor;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorRank = tvDoctorRank;
    this.tvDoctorSpecial = tvDoctorSpecial;
    this.tvDoctorTreatment = tvDoctorTreatment;
    this.tvFollowDoctor = tvFollowDoctor;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from the XML alone and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoctorTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent's type, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_doctor_team_item, parent, false);
    // attachToParent true dereferences parent, so a null parent is only valid with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the detached or freshly attached root alike, so a layout missing any required
    // id fails here rather than at first use.
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorTeamItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that returns null decides which id appears
      // in the error; for example, if both tv_doctor_rank and tv_page_num were absent, only
      // tv_doctor_rank is reported.
      id = R.id.fl_buy_member;
      FrameLayout flBuyMember = rootView.findViewById(id);
      if (flBuyMember == null) {
        break missingId;
      }

      // This id and several below come from com.renbeno.wireless.doctor.R, the rest from this
      // package's R. Each must resolve to a view inside this layout.
      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      CircleImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_doctor_thumb;
      RCImageView ivDoctorThumb = rootView.findViewById(id);
      if (ivDoctorThumb == null) {
        break missingId;
      }

      id = R.id.layout_center_container;
      ConstraintLayout layoutCenterContainer = rootView.findViewById(id);
      if (layoutCenterContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rating_bar_doctor;
      AppCompatRatingBar ratingBarDoctor = rootView.findViewById(id);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_rank;
      TextView tvDoctorRank = rootView.findViewById(id);
      if (tvDoctorRank == null) {
        break missingId;
      }

      id = R.id.tv_doctor_special;
      TextView tvDoctorSpecial = rootView.findViewById(id);
      if (tvDoctorSpecial == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_treatment;
      TextView tvDoctorTreatment = rootView.findViewById(id);
      if (tvDoctorTreatment == null) {
        break missingId;
      }

      id = R.id.tv_follow_doctor;
      TextView tvFollowDoctor = rootView.findViewById(id);
      if (tvFollowDoctor == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      TextView tvPageNum = rootView.findViewById(id);
      if (tvPageNum == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type throws ClassCastException
      // here, even after every child was found.
      return new LayoutDoctorTeamItemBinding((FrameLayout) rootView, flBuyMember, ivDoctorAvatar,
          ivDoctorThumb, layoutCenterContainer, ratingBarDoctor, tvDoctorName, tvDoctorRank,
          tvDoctorSpecial, tvDoctorTreatment, tvFollowDoctor, tvPageNum);
    }
    // Reached only through a break, so id holds the first absent view's id, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout whose ids do not match this binding, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
