/*
 * Binds the publish tip layout: a ConstraintLayout holding an agreement check box, a publish
 * container and five text views, including the cancel and confirm publish labels. The inflate
 * overloads share one path into bind, which checks each child by ID in order. bind throws naming
 * the first absent child, or else casts the root and builds the binding.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutPublishTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreeMember;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCancelPublish;

  @NonNull
  public final TextView tvConfirmPublish;

  @NonNull
  public final TextView tvMemberSettingProtocol;

  @NonNull
  public final TextView tvMemberType;

  /**
   * Private; only bind constructs instances, after confirming that all seven children exist.
   */
  private LayoutPublishTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgreeMember, @NonNull LinearLayout llPublish,
      @NonNull TextView tvAttention, @NonNull TextView tvCancelPublish,
      @NonNull TextView tvConfirmPublish, @NonNull TextView tvMemberSettingProtocol,
      @NonNull TextView tvMemberType) {
    this.rootView = rootView;
    this.cbAgreeMember = cbAgreeMember;
    this.llPublish = llPublish;
    this.tvAttention = tvAttention;
    this.tvCancelPublish = tvCancelPublish;
    this.tvConfirmPublish = tvConfirmPublish;
    this.tvMemberSettingProtocol = tvMemberSettingProtocol;
    this.tvMemberType = tvMemberType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional addView below is the only attach step. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_publish_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The order here decides which view is reported when several are missing; cb_agree_member is
      // checked first.
      id = R.id.cb_agree_member;
      CheckBox cbAgreeMember = rootView.findViewById(R.id.cb_agree_member);
      if (cbAgreeMember == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayout llPublish = rootView.findViewById(R.id.ll_publish);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_cancel_publish;
      TextView tvCancelPublish = rootView.findViewById(R.id.tv_cancel_publish);
      if (tvCancelPublish == null) {
        break missingId;
      }

      id = R.id.tv_confirm_publish;
      TextView tvConfirmPublish = rootView.findViewById(R.id.tv_confirm_publish);
      if (tvConfirmPublish == null) {
        break missingId;
      }

      id = R.id.tv_member_setting_protocol;
      TextView tvMemberSettingProtocol = rootView.findViewById(R.id.tv_member_setting_protocol);
      if (tvMemberSettingProtocol == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from com.renbeno.wireless.doctor.R. The layout's
      // view must carry that value, or binding fails here.
      id = com.renbeno.wireless.doctor.R.id.tv_member_type;
      TextView tvMemberType = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_member_type);
      if (tvMemberType == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds, so a root of another type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new LayoutPublishTipBinding((ConstraintLayout) rootView, cbAgreeMember, llPublish,
          tvAttention, tvCancelPublish, tvConfirmPublish, tvMemberSettingProtocol, tvMemberType);
    }
    // For example, if only tv_member_type is absent, the six earlier lookups pass and id holds the
    // doctor R value. getResourceName then resolves it through rootView's resources to a name
    // ending in :id/tv_member_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
