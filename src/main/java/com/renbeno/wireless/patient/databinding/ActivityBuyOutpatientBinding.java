/*
 * Gives typed access to the activity_buy_outpatient layout, whose root is a ConstraintLayout. It
 * holds eighteen required children: seventeen single views and one included top bar, which is
 * wrapped in its own LayoutToolBarBinding. inflate builds the tree and hands it to bind. bind
 * finds each child in field order and binds the included bar as soon as it is found. It either
 * constructs the binding from all eighteen or throws, naming the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBuyOutpatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivDoctorAvatar;

  @NonNull
  public final TextView labelDatePeriod;

  @NonNull
  public final TextView labelDeadline;

  @NonNull
  public final TextView labelMemberType;

  @NonNull
  public final TextView labelPrice;

  /**
   * A nested binding rather than a View, so views inside the included bar are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout llRankContainer;

  /**
   * Typed as the AppCompat rating bar, so bind fails with ClassCastException if the layout uses a
   * different rating bar class for this id.
   */
  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  /**
   * Bound from an id named text, so the field takes that name unchanged.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textProtocol;

  @NonNull
  public final TextView tvBuyOutpatient;

  @NonNull
  public final TextView tvConsultDate;

  @NonNull
  public final TextView tvConsultMethod;

  @NonNull
  public final TextView tvConsultPrice;

  @NonNull
  public final TextView tvConsultTime;

  @NonNull
  public final TextView tvDoctorDisease;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorRank;

  /**
   * Private and called only from bind, after each view has been null-checked and the included bar
   * has already been bound.
   */
  private ActivityBuyOutpatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivDoctorAvatar, @NonNull TextView labelDatePeriod,
      @NonNull TextView labelDeadline, @NonNull TextView labelMemberType,
      @NonNull TextView labelPrice, @NonNull LayoutToolBarBinding layoutTopBar,
      @NonNull LinearLayout llRankContainer, @NonNull AppCompatRatingBar ratingBarDoctor,
      @NonNull TextView text, @NonNull TextView textProtocol, @NonNull TextView tvBuyOutpatient,
      @NonNull TextView tvConsultDate, @NonNull TextView tvConsultMethod,
      @NonNull TextView tvConsultPrice, @NonNull TextView tvConsultTime,
      @NonNull TextView tvDoctorDisease, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorRank) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.labelDatePeriod = labelDatePeriod;
    this.labelDeadline = labelDeadline;
    this.labelMemberType = labelMemberType;
    this.labelPrice = labelPrice;
    this.layoutTopBar = layoutTopBar;
    this.llRankContainer = llRankContainer;
    this.ratingBarDoctor = ratingBarDoctor;
    this.text = text;
    this.textProtocol = textProtocol;
    this.tvBuyOutpatient = tvBuyOutpatient;
    this.tvConsultDate = tvConsultDate;
    this.tvConsultMethod = tvConsultMethod;
    this.tvConsultPrice = tvConsultPrice;
    this.tvConsultTime = tvConsultTime;
    this.tvDoctorDisease = tvDoctorDisease;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorRank = tvDoctorRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyOutpatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no parent layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyOutpatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the inflated root itself, which bind
    // requires; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_buy_outpatient, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws before any binding
      // happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyOutpatientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      // The cast requires the image view library's circular image class; a plain ImageView with
      // this id throws ClassCastException.
      CircleImageView ivDoctorAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.labelDatePeriod;
      TextView labelDatePeriod = (TextView) rootView.findViewById(id);
      if (labelDatePeriod == null) {
        break missingId;
      }

      id = R.id.labelDeadline;
      TextView labelDeadline = (TextView) rootView.findViewById(id);
      if (labelDeadline == null) {
        break missingId;
      }

      id = R.id.labelMemberType;
      TextView labelMemberType = (TextView) rootView.findViewById(id);
      if (labelMemberType == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.labelPrice;
      TextView labelPrice = (TextView) rootView.findViewById(id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // Looked up as a plain View without a cast, because the type check of the included layout is
      // left to LayoutToolBarBinding.bind.
      View layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups and outside the missingId path. Any exception thrown
      // inside the nested bind propagates unchanged, and llRankContainer and the later views are
      // not checked.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      id = R.id.ll_rank_container;
      LinearLayout llRankContainer = (LinearLayout) rootView.findViewById(id);
      if (llRankContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rating_bar_doctor;
      AppCompatRatingBar ratingBarDoctor = (AppCompatRatingBar) rootView.findViewById(id);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      // This id is taken from a different R class than its neighbours, but it is looked up on the
      // same root like every other view.
      id = com.renbeno.R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textProtocol;
      TextView textProtocol = (TextView) rootView.findViewById(id);
      if (textProtocol == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_buy_outpatient;
      TextView tvBuyOutpatient = (TextView) rootView.findViewById(id);
      if (tvBuyOutpatient == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_consult_date;
      TextView tvConsultDate = (TextView) rootView.findViewById(id);
      if (tvConsultDate == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_consult_method;
      TextView tvConsultMethod = (TextView) rootView.findViewById(id);
      if (tvConsultMethod == null) {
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

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_disease;
      TextView tvDoctorDisease = (TextView) rootView.findViewById(id);
      if (tvDoctorDisease == null) {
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

      // Every local here is non-null. The ConstraintLayout cast throws ClassCastException if the
      // layout root has another type.
      return new ActivityBuyOutpatientBinding((ConstraintLayout) rootView, ivDoctorAvatar,
          labelDatePeriod, labelDeadline, labelMemberType, labelPrice, binding_layoutTopBar,
          llRankContainer, ratingBarDoctor, text, textProtocol, tvBuyOutpatient, tvConsultDate,
          tvConsultMethod, tvConsultPrice, tvConsultTime, tvDoctorDisease, tvDoctorName,
          tvDoctorRank);
    }
    // Only ids from the lookups above reach this point, since the nested binding throws on its own
    // rather than breaking here.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name in package:type/entry form. For example, a
    // missing labelDeadline reads "Missing required view with ID:
    // com.renbeno.wireless.patient:id/labelDeadline". Only the first missing view in lookup order is
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
