/*
 * Binds the item_mine_doctor row, a LinearLayout holding eleven views: images, a member container,
 * a rating bar and several text views. The inflate overloads create the row and pass it to bind.
 * bind resolves the children one by one, mixing ids from this package's R and from
 * com.renbeno.wireless.doctor.R, and stops at the first null. A binding is returned only when
 * every child exists; otherwise a NullPointerException names the missing resource.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMineDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView even though its id begins with fl. bind casts to ImageView, so the layout must
   * put an image view at fl_doctor_more.
   */
  @NonNull
  public final ImageView flDoctorMore;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final ImageView ivMarkLevel;

  /**
   * A FrameLayout that callers can fill with member content. bind requires a FrameLayout at the
   * layoutMembers id.
   */
  @NonNull
  public final FrameLayout layoutMembers;

  /**
   * An AppCompatRatingBar. Looking up a plain RatingBar at that id would fail the cast in bind.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView tvDoctorEntity;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorTime;

  @NonNull
  public final TextView tvDoctorType;

  @NonNull
  public final TextView tvRenew;

  /**
   * Private, so bind is the only way to create a binding. bind passes views it has already
   * null-checked.
   */
  private ItemMineDoctorBinding(@NonNull LinearLayout rootView, @NonNull ImageView flDoctorMore,
      @NonNull ImageView ivDoctorAvatar, @NonNull ImageView ivMarkLevel,
      @NonNull FrameLayout layoutMembers, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView textScore, @NonNull TextView tvDoctorEntity, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorTime, @NonNull TextView tvDoctorType, @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.flDoctorMore = flDoctorMore;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivMarkLevel = ivMarkLevel;
    this.layoutMembers = layoutMembers;
    this.ratingBar = ratingBar;
    this.textScore = textScore;
    this.tvDoctorEntity = tvDoctorEntity;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorTime = tvDoctorTime;
    this.tvDoctorType = tvDoctorType;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout row, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_mine_doctor, parent, false);
    if (attachToParent) {
      // Attaches only on request. A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineDoctorBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that, after a break, the exception can name the view that was
    // missing.
    int id;
    missingId: {
      // Eleven lookups follow in field order. The first null one decides the reported id, so
      // fl_doctor_more is reported before any later missing view.
      id = R.id.fl_doctor_more;
      ImageView flDoctorMore = (ImageView) rootView.findViewById(id);
      if (flDoctorMore == null) {
        break missingId;
      }

      // Avatar, layoutMembers, ratingBar, textScore and tv_doctor_name take their ids from
      // com.renbeno.wireless.doctor.R. Each must equal the id in item_mine_doctor for its lookup to
      // succeed.
      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = (ImageView) rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      // Switches back to this package's R. The following lookups alternate between the two R
      // classes.
      id = R.id.iv_mark_level;
      ImageView ivMarkLevel = (ImageView) rootView.findViewById(id);
      if (ivMarkLevel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutMembers;
      FrameLayout layoutMembers = (FrameLayout) rootView.findViewById(id);
      if (layoutMembers == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textScore;
      TextView textScore = (TextView) rootView.findViewById(id);
      if (textScore == null) {
        break missingId;
      }

      // tv_doctor_entity, tv_doctor_time, tv_doctor_type and tv_renew use this package's R, like
      // fl_doctor_more and iv_mark_level.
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

      id = R.id.tv_doctor_time;
      TextView tvDoctorTime = (TextView) rootView.findViewById(id);
      if (tvDoctorTime == null) {
        break missingId;
      }

      id = R.id.tv_doctor_type;
      TextView tvDoctorType = (TextView) rootView.findViewById(id);
      if (tvDoctorType == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = (TextView) rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups returned null. The root must be a
      // LinearLayout for the cast to succeed.
      return new ItemMineDoctorBinding((LinearLayout) rootView, flDoctorMore, ivDoctorAvatar,
          ivMarkLevel, layoutMembers, ratingBar, textScore, tvDoctorEntity, tvDoctorName,
          tvDoctorTime, tvDoctorType, tvRenew);
    }
    // Resolves the failing id to its package:type/entry name using this view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
