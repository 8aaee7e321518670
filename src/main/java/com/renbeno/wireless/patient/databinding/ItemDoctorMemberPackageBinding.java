/*
 * Holds typed references to the five child views of the item_doctor_member_package layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks each child up once by
 * id. It then either builds an instance or throws naming the first id it could not find, so every
 * instance carries a full set of non-null views.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemDoctorMemberPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonMore;

  @NonNull
  public final ImageView ivMemberType;

  @NonNull
  public final AppCompatTextView tvMemberGrade;

  @NonNull
  public final AppCompatTextView tvMemberStatus;

  @NonNull
  public final AppCompatTextView tvMemberTime;

  private ItemDoctorMemberPackageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonMore, @NonNull ImageView ivMemberType,
      @NonNull AppCompatTextView tvMemberGrade, @NonNull AppCompatTextView tvMemberStatus,
      @NonNull AppCompatTextView tvMemberTime) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.ivMemberType = ivMemberType;
    this.tvMemberGrade = tvMemberGrade;
    this.tvMemberStatus = tvMemberStatus;
    this.tvMemberTime = tvMemberTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorMemberPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout root are dropped; use the
    // three-argument form when the item goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorMemberPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done below by hand when asked; attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.item_doctor_member_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorMemberPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the missing view: if
    // buttonMore is found but iv_member_type is not, the message names iv_member_type and later
    // ids are never checked.
    missingId: {
      id = R.id.buttonMore;
      AppCompatImageView buttonMore = rootView.findViewById(R.id.buttonMore);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.iv_member_type;
      ImageView ivMemberType = rootView.findViewById(R.id.iv_member_type);
      if (ivMemberType == null) {
        break missingId;
      }

      id = R.id.tv_member_grade;
      AppCompatTextView tvMemberGrade = rootView.findViewById(R.id.tv_member_grade);
      if (tvMemberGrade == null) {
        break missingId;
      }

      id = R.id.tv_member_status;
      AppCompatTextView tvMemberStatus = rootView.findViewById(R.id.tv_member_status);
      if (tvMemberStatus == null) {
        break missingId;
      }

      id = R.id.tv_member_time;
      AppCompatTextView tvMemberTime = rootView.findViewById(R.id.tv_member_time);
      if (tvMemberTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDoctorMemberPackageBinding((LinearLayout) rootView, buttonMore, ivMemberType,
          tvMemberGrade, tvMemberStatus, tvMemberTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
