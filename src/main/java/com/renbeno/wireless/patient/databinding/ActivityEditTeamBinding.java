/*
 * Holds typed references into the activity_edit_team layout: two editable fields, an RCImageView,
 * the LinearLayout around it and two TextViews. inflate produces the tree and calls bind. bind
 * looks up the six children in order and throws with the missing id's resource name if any is
 * absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.renbeno.wireless.patient.R;

public final class ActivityEditTeamBinding implements ViewBinding {
  /**
   * LinearLayout root, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edTeamIntroInfo;

  @NonNull
  public final EditText edTeamName;

  /**
   * Bound as RCImageView, so the view under iv_team_thumb must be that class or a subclass. A
   * plain ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final RCImageView ivTeamThumb;

  @NonNull
  public final LinearLayout llAddTeamThumb;

  @NonNull
  public final TextView tvInputSize;

  @NonNull
  public final TextView tvSaveTeam;

  private ActivityEditTeamBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edTeamIntroInfo, @NonNull EditText edTeamName,
      @NonNull RCImageView ivTeamThumb, @NonNull LinearLayout llAddTeamThumb,
      @NonNull TextView tvInputSize, @NonNull TextView tvSaveTeam) {
    this.rootView = rootView;
    this.edTeamIntroInfo = edTeamIntroInfo;
    this.edTeamName = edTeamName;
    this.ivTeamThumb = ivTeamThumb;
    this.llAddTeamThumb = llAddTeamThumb;
    this.tvInputSize = tvInputSize;
    this.tvSaveTeam = tvSaveTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that the returned view is always the layout's
    // root. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTeamBinding bind(@NonNull View rootView) {
    // id is updated before each findViewById, so on a null result the break exits with id still
    // naming that child. If ed_team_name is missing, the error names it and the four later lookups
    // are skipped.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ed_team_introInfo;
      EditText edTeamIntroInfo = rootView.findViewById(id);
      if (edTeamIntroInfo == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ed_team_name;
      EditText edTeamName = rootView.findViewById(id);
      if (edTeamName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_team_thumb;
      RCImageView ivTeamThumb = rootView.findViewById(id);
      if (ivTeamThumb == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_add_team_thumb;
      LinearLayout llAddTeamThumb = rootView.findViewById(id);
      if (llAddTeamThumb == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_input_size;
      TextView tvInputSize = rootView.findViewById(id);
      if (tvInputSize == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_save_team;
      TextView tvSaveTeam = rootView.findViewById(id);
      if (tvSaveTeam == null) {
        break missingId;
      }

      // Also requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityEditTeamBinding((LinearLayout) rootView, edTeamIntroInfo, edTeamName,
          ivTeamThumb, llAddTeamThumb, tvInputSize, tvSaveTeam);
    }
    // Builds the message from the full resource name of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
