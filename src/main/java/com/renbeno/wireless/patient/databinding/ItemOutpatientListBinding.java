/*
 * Binds the item_outpatient_list layout: inflate builds the view tree and passes its root to bind,
 * which finds twelve child views by id and stores them with the LinearLayout root in a holder of
 * final references. Instances share no state, and each view is searched for only under its own
 * root. If any listed id is absent, or the root is not a LinearLayout, bind throws rather than
 * returning a partial binding.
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

import com.google.android.flexbox.FlexboxLayout;
import com.renbeno.wireless.patient.R;

public final class ItemOutpatientListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once in the constructor, and bind calls the constructor only
   * after all twelve lookups succeed, so none is null on an instance this class returns.
   */
  @NonNull
  public final FrameLayout flDoctorMore;

  @NonNull
  public final FlexboxLayout flexExtension;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final AppCompatRatingBar ratingBarRank;

  @NonNull
  public final TextView textOutpatientTitle;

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
  public final TextView tvOutpatientStatus;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * at the end of bind.
   */
  private ItemOutpatientListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDoctorMore, @NonNull FlexboxLayout flexExtension,
      @NonNull ImageView ivDoctorAvatar, @NonNull AppCompatRatingBar ratingBarRank,
      @NonNull TextView textOutpatientTitle, @NonNull TextView tvConsultPrice,
      @NonNull TextView tvConsultTime, @NonNull TextView tvConsultWay,
      @NonNull TextView tvDoctorEntity, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorRank, @NonNull TextView tvOutpatientStatus) {
    this.rootView = rootView;
    this.flDoctorMore = flDoctorMore;
    this.flexExtension = flexExtension;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ratingBarRank = ratingBarRank;
    this.textOutpatientTitle = textOutpatientTitle;
    this.tvConsultPrice = tvConsultPrice;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultWay = tvConsultWay;
    this.tvDoctorEntity = tvDoctorEntity;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorRank = tvDoctorRank;
    this.tvOutpatientStatus = tvOutpatientStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutpatientListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, so the
    // caller must attach the returned root and give it parameters itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutpatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent but leaves the adding to the next step, so root is the layout's own root view, not
    // parent.
    View root = inflater.inflate(R.layout.item_outpatient_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutpatientListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed; a
    // full run returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.fl_doctor_more;
      // findViewById checks rootView and its descendants; if the match has another type, the cast
      // throws ClassCastException instead of taking the missing-view path.
      FrameLayout flDoctorMore = (FrameLayout) rootView.findViewById(id);
      if (flDoctorMore == null) {
        break missingId;
      }

      id = R.id.flex_extension;
      FlexboxLayout flexExtension = (FlexboxLayout) rootView.findViewById(id);
      if (flexExtension == null) {
        break missingId;
      }

      // Ids from com.renbeno.wireless.doctor.R are mixed with local ones, but each view is still
      // searched for only inside rootView.
      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = (ImageView) rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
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

      id = R.id.tv_outpatient_status;
      TextView tvOutpatientStatus = (TextView) rootView.findViewById(id);
      if (tvOutpatientStatus == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a LinearLayout throws
      // ClassCastException even after every child was found.
      return new ItemOutpatientListBinding((LinearLayout) rootView, flDoctorMore, flexExtension,
          ivDoctorAvatar, ratingBarRank, textOutpatientTitle, tvConsultPrice, tvConsultTime,
          tvConsultWay, tvDoctorEntity, tvDoctorName, tvDoctorRank, tvOutpatientStatus);
    }
    // For example, if fl_doctor_more and flex_extension are found but iv_doctor_avatar is not, id
    // holds the doctor module's iv_doctor_avatar id, and the message gives that resource's full
    // name; views after it are never checked, so only the first miss is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
