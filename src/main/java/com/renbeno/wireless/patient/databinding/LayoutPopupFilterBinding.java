/*
 * Binds the filter popup layout's views to typed fields, either by inflating the layout or by
 * wrapping a root that is already inflated. Both inflate overloads end in bind, which looks up
 * each child by ID in a fixed order. bind then either builds the object through the private
 * constructor or throws on the first view it cannot find. The root itself serves as the filter
 * container, so the layout's top view must be a LinearLayout.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutPopupFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioButton rbSpecial;

  @NonNull
  public final RadioButton rbTypeNormal;

  @NonNull
  public final RadioButton rbTypeVip;

  @NonNull
  public final RadioGroup rgMark;

  @NonNull
  public final RadioGroup rgMemberType;

  @NonNull
  public final TextView tvAddDiagnose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDiseaseContent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutPopupFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilterContainer, @NonNull RadioButton rbHigh,
      @NonNull RadioButton rbLow, @NonNull RadioButton rbMedium, @NonNull RadioButton rbSpecial,
      @NonNull RadioButton rbTypeNormal, @NonNull RadioButton rbTypeVip, @NonNull RadioGroup rgMark,
      @NonNull RadioGroup rgMemberType, @NonNull TextView tvAddDiagnose,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDiseaseContent) {
    this.rootView = rootView;
    this.llFilterContainer = llFilterContainer;
    this.rbHigh = rbHigh;
    this.rbLow = rbLow;
    this.rbMedium = rbMedium;
    this.rbSpecial = rbSpecial;
    this.rbTypeNormal = rbTypeNormal;
    this.rbTypeVip = rbTypeVip;
    this.rgMark = rgMark;
    this.rgMemberType = rgMemberType;
    this.tvAddDiagnose = tvAddDiagnose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDiseaseContent = tvDiseaseContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters while leaving the
    // attach step to the lines below.
    View root = inflater.inflate(R.layout.layout_popup_filter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // This cast throws ClassCastException if rootView is not a LinearLayout, before any child
      // lookup runs.
      LinearLayout llFilterContainer = (LinearLayout) rootView;

      id = R.id.rb_high;
      RadioButton rbHigh = rootView.findViewById(R.id.rb_high);
      if (rbHigh == null) {
        break missingId;
      }

      id = R.id.rb_low;
      RadioButton rbLow = rootView.findViewById(R.id.rb_low);
      if (rbLow == null) {
        break missingId;
      }

      id = R.id.rb_medium;
      RadioButton rbMedium = rootView.findViewById(R.id.rb_medium);
      if (rbMedium == null) {
        break missingId;
      }

      id = R.id.rb_special;
      RadioButton rbSpecial = rootView.findViewById(R.id.rb_special);
      if (rbSpecial == null) {
        break missingId;
      }

      id = R.id.rb_type_normal;
      RadioButton rbTypeNormal = rootView.findViewById(R.id.rb_type_normal);
      if (rbTypeNormal == null) {
        break missingId;
      }

      id = R.id.rb_type_vip;
      RadioButton rbTypeVip = rootView.findViewById(R.id.rb_type_vip);
      if (rbTypeVip == null) {
        break missingId;
      }

      // This ID is taken from com.renbeno.wireless.doctor.R rather than the patient R. The view in
      // the layout must carry that same ID value, or the lookup returns null.
      id = com.renbeno.wireless.doctor.R.id.rg_mark;
      RadioGroup rgMark = rootView.findViewById(com.renbeno.wireless.doctor.R.id.rg_mark);
      if (rgMark == null) {
        break missingId;
      }

      id = R.id.rg_member_type;
      RadioGroup rgMemberType = rootView.findViewById(R.id.rg_member_type);
      if (rgMemberType == null) {
        break missingId;
      }

      id = R.id.tv_add_diagnose;
      TextView tvAddDiagnose = rootView.findViewById(R.id.tv_add_diagnose);
      if (tvAddDiagnose == null) {
        break missingId;
      }

      // Both tv_cancel and tv_confirm use IDs from com.renbeno.R. The inflated views must match
      // those values.
      id = com.renbeno.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(com.renbeno.R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.renbeno.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(com.renbeno.R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_disease_content;
      TextView tvDiseaseContent = rootView.findViewById(R.id.tv_disease_content);
      if (tvDiseaseContent == null) {
        break missingId;
      }

      // The root is cast a second time here; this argument and llFilterContainer refer to the same
      // view.
      return new LayoutPopupFilterBinding((LinearLayout) rootView, llFilterContainer, rbHigh, rbLow,
          rbMedium, rbSpecial, rbTypeNormal, rbTypeVip, rgMark, rgMemberType, tvAddDiagnose,
          tvCancel, tvConfirm, tvDiseaseContent);
    }
    // For example, if rb_low is missing, id still holds R.id.rb_low from the step before the
    // break, so the message ends in :id/rb_low. getResourceName throws Resources.NotFoundException
    // if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
