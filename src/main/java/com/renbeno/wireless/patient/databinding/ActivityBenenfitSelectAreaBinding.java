/*
 * Binds the activity_benenfit_select_area layout, whose root is a ConstraintLayout, to fields for
 * an avatar image, a back image, a benefit recycler list and a title text. inflate builds the view
 * tree and delegates to bind. bind checks the four ids in turn and either builds the binding or
 * throws, naming the first id not found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityBenenfitSelectAreaBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RecyclerView recyclerViewBenefit;

  @NonNull
  public final TextView tvTitle;

  private ActivityBenenfitSelectAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDoctorAvatar, @NonNull ImageView ivTopBack,
      @NonNull RecyclerView recyclerViewBenefit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivTopBack = ivTopBack;
    this.recyclerViewBenefit = recyclerViewBenefit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenenfitSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenenfitSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent to get layout params but added only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_benenfit_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenenfitSelectAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_top_back;
      ImageView ivTopBack = rootView.findViewById(id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_benefit;
      RecyclerView recyclerViewBenefit = rootView.findViewById(id);
      if (recyclerViewBenefit == null) {
        break missingId;
      }

      // tv_title comes from this package's R, unlike the three ids above; it is still resolved
      // under rootView like the rest.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return views, so no field of the binding is null.
      return new ActivityBenenfitSelectAreaBinding((ConstraintLayout) rootView, ivDoctorAvatar,
          ivTopBack, recyclerViewBenefit, tvTitle);
    }
    // id still holds the value set just before the failed lookup; if only the back image is
    // absent, the message names iv_top_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
