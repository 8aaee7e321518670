/*
 * Binds layout_doctor_person_center_avatar, rooted at a ConstraintLayout, to ten typed fields: an
 * ImageView, a CircleImageView, an RCImageView, four LinearLayouts and three TextViews. The two
 * inflate overloads build the tree and pass its root to bind. bind searches that root for each id
 * in field order and calls the private constructor only when all ten are present. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutDoctorPersonCenterAvatarBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its ConstraintLayout type is fixed by the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonQrCode;

  /**
   * The type comes from an imported image library. The view at this id must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivDoctorPersonAvatar;

  @NonNull
  public final RCImageView ivDoctorPersonThumb;

  @NonNull
  public final LinearLayout llDoctorConsult;

  @NonNull
  public final LinearLayout llDoctorFans;

  @NonNull
  public final LinearLayout llDoctorMember;

  @NonNull
  public final LinearLayout llEmptyThumb;

  @NonNull
  public final TextView tvConsultCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private LayoutDoctorPersonCenterAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonQrCode, @NonNull CircleImageView ivDoctorPersonAvatar,
      @NonNull RCImageView ivDoctorPersonThumb, @NonNull LinearLayout llDoctorConsult,
      @NonNull LinearLayout llDoctorFans, @NonNull LinearLayout llDoctorMember,
      @NonNull LinearLayout llEmptyThumb, @NonNull TextView tvConsultCount,
      @NonNull TextView tvFansCount, @NonNull TextView tvMemberCount) {
    this.rootView = rootView;
    this.buttonQrCode = buttonQrCode;
    this.ivDoctorPersonAvatar = ivDoctorPersonAvatar;
    this.ivDoctorPersonThumb = ivDoctorPersonThumb;
    this.llDoctorConsult = llDoctorConsult;
    this.llDoctorFans = llDoctorFans;
    this.llDoctorMember = llDoctorMember;
    this.llEmptyThumb = llEmptyThumb;
    this.tvConsultCount = tvConsultCount;
    this.tvFansCount = tvFansCount;
    this.tvMemberCount = tvMemberCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorPersonCenterAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent LayoutParams and
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoctorPersonCenterAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the parent create the root's LayoutParams without
    // adding the root; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.layout_doctor_person_center_avatar, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. Because attaching
    // happens before bind, a bind failure leaves the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorPersonCenterAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups use ids from com.renbeno.wireless.doctor.R while the layout comes from the patient R.
    // Each id must still resolve to a view inside this layout, or bind throws.
    missingId: {
      // The id is recorded before each search so that a break leaves id on the view that was not
      // found. When several views are absent, only the earliest in this order is reported.
      id = com.renbeno.wireless.doctor.R.id.buttonQrCode;
      ImageView buttonQrCode = rootView.findViewById(id);
      if (buttonQrCode == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_doctor_person_avatar;
      // findViewById is generic, so assigning its result here inserts a cast. A view of another
      // class at this id throws ClassCastException rather than breaking to the missing-id path.
      CircleImageView ivDoctorPersonAvatar = rootView.findViewById(id);
      if (ivDoctorPersonAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_doctor_person_thumb;
      RCImageView ivDoctorPersonThumb = rootView.findViewById(id);
      if (ivDoctorPersonThumb == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_doctor_consult;
      LinearLayout llDoctorConsult = rootView.findViewById(id);
      if (llDoctorConsult == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_doctor_fans;
      LinearLayout llDoctorFans = rootView.findViewById(id);
      if (llDoctorFans == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_doctor_member;
      LinearLayout llDoctorMember = rootView.findViewById(id);
      if (llDoctorMember == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_empty_thumb;
      LinearLayout llEmptyThumb = rootView.findViewById(id);
      if (llEmptyThumb == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_consult_count;
      TextView tvConsultCount = rootView.findViewById(id);
      if (tvConsultCount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_fans_count;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_count;
      TextView tvMemberCount = rootView.findViewById(id);
      if (tvMemberCount == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutDoctorPersonCenterAvatarBinding((ConstraintLayout) rootView, buttonQrCode,
          ivDoctorPersonAvatar, ivDoctorPersonThumb, llDoctorConsult, llDoctorFans, llDoctorMember,
          llEmptyThumb, tvConsultCount, tvFansCount, tvMemberCount);
    }
    // The int id is turned into its full package:type/entry resource name, so the exception names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
