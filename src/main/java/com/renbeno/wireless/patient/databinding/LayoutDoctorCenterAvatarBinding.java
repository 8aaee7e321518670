/*
 * Binds layout_doctor_center_avatar, a ConstraintLayout root holding a QR code button, a round
 * avatar, a background image, three LinearLayout sections with count TextViews, and a top bar.
 * inflate hands the root to bind, which looks up all ten children in order and exits at the first
 * missing one. The top bar is not stored as a plain View, so callers reach its children through
 * the layoutTopBar binding.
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

/**
 * Binding for layout_doctor_center_avatar. It mixes IDs from the com.renbeno.wireless.doctor R class
 * with this module's, and nests a LayoutToolBarBinding for the top bar.
 */
public final class LayoutDoctorCenterAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonQrCode;

  /**
   * A CircleImageView from the de.hdodenhof library. The lookup result is assigned to this type,
   * so a view of another class under this ID fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivDoctorAvatar;

  /**
   * An RCImageView from the gcssloop widget library, resolved the same way as the avatar.
   */
  @NonNull
  public final RCImageView ivDoctorBg;

  /**
   * Holds a nested binding rather than a View; its root is the view found under layout_top_bar.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout llDoctorConsult;

  @NonNull
  public final LinearLayout llDoctorFans;

  @NonNull
  public final LinearLayout llDoctorMember;

  @NonNull
  public final TextView tvConsultCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvMemberCount;

  private LayoutDoctorCenterAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonQrCode, @NonNull CircleImageView ivDoctorAvatar,
      @NonNull RCImageView ivDoctorBg, @NonNull LayoutToolBarBinding layoutTopBar,
      @NonNull LinearLayout llDoctorConsult, @NonNull LinearLayout llDoctorFans,
      @NonNull LinearLayout llDoctorMember, @NonNull TextView tvConsultCount,
      @NonNull TextView tvFansCount, @NonNull TextView tvMemberCount) {
    this.rootView = rootView;
    this.buttonQrCode = buttonQrCode;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivDoctorBg = ivDoctorBg;
    this.layoutTopBar = layoutTopBar;
    this.llDoctorConsult = llDoctorConsult;
    this.llDoctorFans = llDoctorFans;
    this.llDoctorMember = llDoctorMember;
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
  public static LayoutDoctorCenterAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoctorCenterAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root, which bind needs.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_doctor_center_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorCenterAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Most IDs here come from the com.renbeno.wireless.doctor R class. Only layout_top_bar comes
      // from this module's R.
      id = com.renbeno.wireless.doctor.R.id.buttonQrCode;
      ImageView buttonQrCode = rootView.findViewById(id);
      if (buttonQrCode == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      CircleImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_doctor_bg;
      RCImageView ivDoctorBg = rootView.findViewById(id);
      if (ivDoctorBg == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so any failure it raises surfaces
      // before the consult, fans and member views are checked.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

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

      // The root must be a ConstraintLayout; the cast throws otherwise, even after every child was
      // found.
      return new LayoutDoctorCenterAvatarBinding((ConstraintLayout) rootView, buttonQrCode,
          ivDoctorAvatar, ivDoctorBg, binding_layoutTopBar, llDoctorConsult, llDoctorFans,
          llDoctorMember, tvConsultCount, tvFansCount, tvMemberCount);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order. For example, it names tv_fans_count when both it and tv_member_count are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
