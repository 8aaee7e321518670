/*
 * Gives typed access to the remove-team popup layout: a LinearLayout root holding a cancel
 * TextView and a remove TextView. Callers either inflate it through an inflate overload or pass an
 * already inflated view to bind. Every route ends in bind, which resolves both children by id,
 * cancel first, and throws naming the first id it cannot find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutRemoveTeamPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelRemove;

  @NonNull
  public final TextView tvRemoveTeam;

  private LayoutRemoveTeamPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelRemove, @NonNull TextView tvRemoveTeam) {
    this.rootView = rootView;
    this.tvCancelRemove = tvCancelRemove;
    this.tvRemoveTeam = tvRemoveTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoveTeamPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoveTeamPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the returned root is the
    // popup's own LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.layout_remove_team_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoveTeamPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_cancel_remove;
      TextView tvCancelRemove = rootView.findViewById(id);
      if (tvCancelRemove == null) {
        break missingId;
      }

      id = R.id.tv_remove_team;
      TextView tvRemoveTeam = rootView.findViewById(id);
      if (tvRemoveTeam == null) {
        break missingId;
      }

      return new LayoutRemoveTeamPopupBinding((LinearLayout) rootView, tvCancelRemove, tvRemoveTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
