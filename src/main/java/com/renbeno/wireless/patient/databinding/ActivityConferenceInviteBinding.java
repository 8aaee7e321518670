/*
 * Binds the conference-invite layout, a LinearLayout holding a list and a start button text, to
 * typed fields. inflate creates the view tree and hands it to bind, which finds the two children
 * and builds the binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityConferenceInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewConference;

  @NonNull
  public final TextView tvStartVideoConference;

  private ActivityConferenceInviteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewConference, @NonNull TextView tvStartVideoConference) {
    // Fields are final and set once here, so a binding keeps pointing at the views of the tree it
    // was built from.
    this.rootView = rootView;
    this.recyclerViewConference = recyclerViewConference;
    this.tvStartVideoConference = tvStartVideoConference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConferenceInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConferenceInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_conference_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConferenceInviteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves it on the view that was absent.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.recycler_view_conference;
      RecyclerView recyclerViewConference = rootView.findViewById(id);
      if (recyclerViewConference == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_start_video_conference;
      TextView tvStartVideoConference = rootView.findViewById(id);
      if (tvStartVideoConference == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityConferenceInviteBinding((LinearLayout) rootView, recyclerViewConference,
          tvStartVideoConference);
    }
    // The name lookup can itself throw Resources.NotFoundException if the id is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
