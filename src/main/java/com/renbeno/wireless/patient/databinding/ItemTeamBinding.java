/*
 * Inflates or wraps the item_team layout, a LinearLayout root holding an avatar ImageView and a
 * name TextView. Both inflate overloads end in bind, which finds the two children in order and
 * either builds the holder or throws with the resource name of the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamAvatar;

  @NonNull
  public final TextView tvTeamName;

  private ItemTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamAvatar,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamAvatar = ivTeamAvatar;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      // Both ids in this method come from the doctor package's R class, not the patient R imported
      // above; lookups still search this layout's tree.
      id = com.renbeno.wireless.doctor.R.id.iv_team_avatar;
      ImageView ivTeamAvatar = rootView.findViewById(id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      // Checked after the avatar, so if both views are missing the message names iv_team_avatar.
      id = com.renbeno.wireless.doctor.R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException here instead
      // of the missing-view message.
      return new ItemTeamBinding((LinearLayout) rootView, ivTeamAvatar, tvTeamName);
    }
    // Turns the failing id into its package:type/name form so the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
