/*
 * Holds typed references to an image and two text views inside one inflated layout whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * three children by id in order and throws a NullPointerException naming the first id that is not
 * found.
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

public final class ItemJoinedTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamAvatar;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNumber;

  private ItemJoinedTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamAvatar,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamNumber) {
    this.rootView = rootView;
    this.ivTeamAvatar = ivTeamAvatar;
    this.tvTeamName = tvTeamName;
    this.tvTeamNumber = tvTeamNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinedTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinedTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, not the parent. Attaching happens
    // afterwards through addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_joined_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinedTeamBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    // The three lookups run in declaration order, so when several views are missing only the first
    // one is reported.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_team_avatar;
      ImageView ivTeamAvatar = rootView.findViewById(id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_team_number;
      TextView tvTeamNumber = rootView.findViewById(id);
      if (tvTeamNumber == null) {
        break missingId;
      }

      // The root is only cast here, after every lookup has succeeded, so a root of another type
      // throws ClassCastException only when all children exist.
      return new ItemJoinedTeamBinding((LinearLayout) rootView, ivTeamAvatar, tvTeamName,
          tvTeamNumber);
    }
    // For a failed tv_team_number lookup, the name resolves to package:id/tv_team_number and ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
