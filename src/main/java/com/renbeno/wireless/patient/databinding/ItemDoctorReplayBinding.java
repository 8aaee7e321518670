/*
 * Wraps the reply item layout, a ConstraintLayout with a circular avatar image and name, content
 * and time texts, in a typed holder. inflate produces the view and delegates to bind. bind checks
 * every required child by id before the private constructor stores the references. A missing child
 * stops binding with a NullPointerException that names the id of that child.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDoctorReplayBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; bind requires the passed view to be a ConstraintLayout
   * and casts it without a check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  private ItemDoctorReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivUserAvatar, @NonNull TextView tvUserContent,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTime) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserContent = tvUserContent;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attachToRoot stays
    // false so the returned view is the item root.
    View root = inflater.inflate(R.layout.item_doctor_replay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorReplayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_user_avatar;
      // findViewById searches rootView and all its descendants, so the avatar may sit at any depth
      // in the layout.
      CircleImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_user_content;
      TextView tvUserContent = rootView.findViewById(id);
      if (tvUserContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_user_time;
      TextView tvUserTime = rootView.findViewById(id);
      if (tvUserTime == null) {
        break missingId;
      }

      return new ItemDoctorReplayBinding((ConstraintLayout) rootView, ivUserAvatar, tvUserContent,
          tvUserName, tvUserTime);
    }
    // Reached only through a break, with id holding the first failed lookup; for example
    // tv_user_name when the avatar and content were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
