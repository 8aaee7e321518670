/*
 * Resolves the eleven views of the activity_order_confirm layout once and holds them as public
 * final fields, with the LinearLayout root reachable through getRoot. Inflation in either inflate
 * overload always ends in bind, the one place that looks views up; it checks each id in turn and
 * throws on the first view that is absent, so a returned binding has every field set. The private
 * constructor only copies those results, so no instance exists without a complete set of views.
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
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityOrderConfirmBinding implements ViewBinding {
  /**
   * The top element of the inflated layout; bind casts to LinearLayout, so a different root type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of the snake-case ids looked up in bind, for example
   * iv_doctor_avatar becomes ivDoctorAvatar.
   */
  @NonNull
  public final ImageView ivDoctorAvatar;

  /**
   * Unlike most fields here, its id R.id.layoutUserContainer already matches the field name.
   */
  @NonNull
  public final RelativeLayout layoutUserContainer;

  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final RelativeLayout rlMemberContainer;

  @NonNull
  public final TextView tvAgreeOrder;

  @NonNull
  public final TextView tvConfuseOrder;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorScore;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvPayPrice;

  /**
   * Called only from bind once all eleven lookups succeeded; several arguments are TextViews, so a
   * swapped order would still compile but wire the wrong views.
   */
  private ActivityOrderConfirmBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView ivDoctorAvatar,
      @NonNull final RelativeLayout layoutUserContainer,
      @NonNull final AppCompatRatingBar ratingBarDoctor,
      @NonNull final RelativeLayout rlMemberContainer, @NonNull final TextView tvAgreeOrder,
      @NonNull final TextView tvConfuseOrder, @NonNull final TextView tvDoctorName,
      @NonNull final TextView tvDoctorScore, @NonNull final TextView tvMemberType,
      @NonNull final TextView tvMessageContent, @NonNull final TextView tvPayPrice) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.layoutUserContainer = layoutUserContainer;
    this.ratingBarDoctor = ratingBarDoctor;
    this.rlMemberContainer = rlMemberContainer;
    this.tvAgreeOrder = tvAgreeOrder;
    this.tvConfuseOrder = tvConfuseOrder;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorScore = tvDoctorScore;
    this.tvMemberType = tvMemberType;
    this.tvMessageContent = tvMessageContent;
    this.tvPayPrice = tvPayPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the add happens only in the branch below,
    // so the root is attached at most once.
    View root = inflater.inflate(R.layout.activity_order_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id set to the view just searched, skipping the rest; for
    // example a missing tv_doctor_name leaves id at R.id.tv_doctor_name and the four later lookups
    // never run.
    missingId: {
      id = R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = rootView.findViewById(R.id.iv_doctor_avatar);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.layoutUserContainer;
      RelativeLayout layoutUserContainer = rootView.findViewById(R.id.layoutUserContainer);
      if (layoutUserContainer == null) {
        break missingId;
      }

      id = R.id.rating_bar_doctor;
      AppCompatRatingBar ratingBarDoctor = rootView.findViewById(R.id.rating_bar_doctor);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      id = R.id.rl_member_container;
      RelativeLayout rlMemberContainer = rootView.findViewById(R.id.rl_member_container);
      if (rlMemberContainer == null) {
        break missingId;
      }

      id = R.id.tv_agree_order;
      TextView tvAgreeOrder = rootView.findViewById(R.id.tv_agree_order);
      if (tvAgreeOrder == null) {
        break missingId;
      }

      id = R.id.tv_confuse_order;
      TextView tvConfuseOrder = rootView.findViewById(R.id.tv_confuse_order);
      if (tvConfuseOrder == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(R.id.tv_doctor_name);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_score;
      TextView tvDoctorScore = rootView.findViewById(R.id.tv_doctor_score);
      if (tvDoctorScore == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = rootView.findViewById(R.id.tv_member_type);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = rootView.findViewById(R.id.tv_message_content);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = rootView.findViewById(R.id.tv_pay_price);
      if (tvPayPrice == null) {
        break missingId;
      }

      return new ActivityOrderConfirmBinding((LinearLayout) rootView, ivDoctorAvatar,
          layoutUserContainer, ratingBarDoctor, rlMemberContainer, tvAgreeOrder, tvConfuseOrder,
          tvDoctorName, tvDoctorScore, tvMemberType, tvMessageContent, tvPayPrice);
    }
    // The id is turned into its resource name for the message; this line is reachable only through
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
