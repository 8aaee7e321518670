/*
 * Binds layout_doctor_person_center_brief, rooted at a ConstraintLayout, to seventeen typed
 * fields: ImageViews, LinearLayouts, a RelativeLayout, an AppCompatRatingBar and TextViews.
 * inflate builds the view tree and then calls bind. bind resolves each id with findViewById in
 * field order and builds the instance through the private constructor only if none is missing. The
 * first absent id is turned into its resource name and thrown as a NullPointerException, so a
 * caller either gets every field non-null or no binding at all.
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

public final class LayoutDoctorPersonCenterBriefBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPersonSetting;

  @NonNull
  public final LinearLayout llPersonAccount;

  @NonNull
  public final LinearLayout llPersonFunc;

  @NonNull
  public final LinearLayout llPersonOrder;

  @NonNull
  public final LinearLayout llPersonRank;

  @NonNull
  public final LinearLayout llPersonTeam;

  /**
   * Typed as AppCompatRatingBar, so the view at rating_person must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatRatingBar ratingPerson;

  @NonNull
  public final RelativeLayout rlPublishOutpatient;

  @NonNull
  public final TextView tvDoctorPersonDisease;

  @NonNull
  public final TextView tvDoctorPersonName;

  @NonNull
  public final TextView tvEditPersonBasicInfo;

  @NonNull
  public final TextView tvPersonAccount;

  /**
   * Despite its tv prefix this field is an ImageView, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final ImageView tvPersonMore;

  @NonNull
  public final TextView tvPersonOrder;

  @NonNull
  public final TextView tvPersonRank;

  @NonNull
  public final TextView tvPersonScore;

  @NonNull
  public final TextView tvPersonTeam;

  /**
   * Private, so the only way to get an instance is bind, after all seventeen views were found.
   */
  private LayoutDoctorPersonCenterBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPersonSetting, @NonNull LinearLayout llPersonAccount,
      @NonNull LinearLayout llPersonFunc, @NonNull LinearLayout llPersonOrder,
      @NonNull LinearLayout llPersonRank, @NonNull LinearLayout llPersonTeam,
      @NonNull AppCompatRatingBar ratingPerson, @NonNull RelativeLayout rlPublishOutpatient,
      @NonNull TextView tvDoctorPersonDisease, @NonNull TextView tvDoctorPersonName,
      @NonNull TextView tvEditPersonBasicInfo, @NonNull TextView tvPersonAccount,
      @NonNull ImageView tvPersonMore, @NonNull TextView tvPersonOrder,
      @NonNull TextView tvPersonRank, @NonNull TextView tvPersonScore,
      @NonNull TextView tvPersonTeam) {
    this.rootView = rootView;
    this.ivPersonSetting = ivPersonSetting;
    this.llPersonAccount = llPersonAccount;
    this.llPersonFunc = llPersonFunc;
    this.llPersonOrder = llPersonOrder;
    this.llPersonRank = llPersonRank;
    this.llPersonTeam = llPersonTeam;
    this.ratingPerson = ratingPerson;
    this.rlPublishOutpatient = rlPublishOutpatient;
    this.tvDoctorPersonDisease = tvDoctorPersonDisease;
    this.tvDoctorPersonName = tvDoctorPersonName;
    this.tvEditPersonBasicInfo = tvEditPersonBasicInfo;
    this.tvPersonAccount = tvPersonAccount;
    this.tvPersonMore = tvPersonMore;
    this.tvPersonOrder = tvPersonOrder;
    this.tvPersonRank = tvPersonRank;
    this.tvPersonScore = tvPersonScore;
    this.tvPersonTeam = tvPersonTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorPersonCenterBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without parent LayoutParams and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoctorPersonCenterBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach false lets parent generate LayoutParams for the
    // root, while attaching stays with the explicit addView below.
    View root = inflater.inflate(R.layout.layout_doctor_person_center_brief, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. Attaching
    // precedes bind, so the root stays in parent even when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorPersonCenterBriefBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids mix the patient R (ll_person_func, tv_person_account, tv_person_order,
    // tv_person_team) with com.renbeno.wireless.doctor.R. Whichever class is named decides the int
    // searched for, so moving an id between them changes what bind looks up.
    missingId: {
      // Every step writes id before its search, so a break leaves id on the missing view. Lookups
      // stop at the first miss: if both iv_person_setting and rating_person are absent, only
      // iv_person_setting is reported.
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

      id = com.renbeno.wireless.doctor.R.id.ll_person_rank;
      LinearLayout llPersonRank = rootView.findViewById(id);
      if (llPersonRank == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_person_team;
      LinearLayout llPersonTeam = rootView.findViewById(id);
      if (llPersonTeam == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rating_person;
      // findViewById is generic, so this assignment casts the result. A view of another class at
      // this id throws ClassCastException instead of taking the missing-id path.
      AppCompatRatingBar ratingPerson = rootView.findViewById(id);
      if (ratingPerson == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rl_publish_outpatient;
      RelativeLayout rlPublishOutpatient = rootView.findViewById(id);
      if (rlPublishOutpatient == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_person_disease;
      TextView tvDoctorPersonDisease = rootView.findViewById(id);
      if (tvDoctorPersonDisease == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_person_name;
      TextView tvDoctorPersonName = rootView.findViewById(id);
      if (tvDoctorPersonName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_edit_person_basic_info;
      TextView tvEditPersonBasicInfo = rootView.findViewById(id);
      if (tvEditPersonBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_person_account;
      TextView tvPersonAccount = rootView.findViewById(id);
      if (tvPersonAccount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_person_more;
      // The result is assigned to an ImageView, so the view at tv_person_more must be an ImageView
      // or subclass; a TextView there throws ClassCastException.
      ImageView tvPersonMore = rootView.findViewById(id);
      if (tvPersonMore == null) {
        break missingId;
      }

      id = R.id.tv_person_order;
      TextView tvPersonOrder = rootView.findViewById(id);
      if (tvPersonOrder == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_person_rank;
      TextView tvPersonRank = rootView.findViewById(id);
      if (tvPersonRank == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_person_score;
      TextView tvPersonScore = rootView.findViewById(id);
      if (tvPersonScore == null) {
        break missingId;
      }

      id = R.id.tv_person_team;
      TextView tvPersonTeam = rootView.findViewById(id);
      if (tvPersonTeam == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutDoctorPersonCenterBriefBinding((ConstraintLayout) rootView, ivPersonSetting,
          llPersonAccount, llPersonFunc, llPersonOrder, llPersonRank, llPersonTeam, ratingPerson,
          rlPublishOutpatient, tvDoctorPersonDisease, tvDoctorPersonName, tvEditPersonBasicInfo,
          tvPersonAccount, tvPersonMore, tvPersonOrder, tvPersonRank, tvPersonScore, tvPersonTeam);
    }
    // getResourceName maps the int id back to its package:type/entry name so the exception shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
