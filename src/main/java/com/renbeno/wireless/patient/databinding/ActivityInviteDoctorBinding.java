/*
 * Binds the activity_invite_doctor layout, whose ConstraintLayout root holds a search field, its
 * FrameLayout container, a list and an included toolbar. inflate creates the tree and defers to
 * bind. bind resolves the ids in the order edit field, container, toolbar, list. The toolbar view
 * is wrapped in a LayoutToolBarBinding before the list is checked, and a missing view ends the
 * search with a NullPointerException that names its id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityInviteDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearchDoctor;

  @NonNull
  public final FrameLayout flSearchDoctor;

  /**
   * Stored as a nested binding around the included toolbar rather than as a raw view.
   */
  @NonNull
  public final LayoutToolBarBinding layoutInviteBar;

  @NonNull
  public final RecyclerView recyclerViewInvite;

  /**
   * Private, so every instance comes from bind with all five references already checked to be
   * non-null.
   */
  private ActivityInviteDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearchDoctor, @NonNull FrameLayout flSearchDoctor,
      @NonNull LayoutToolBarBinding layoutInviteBar, @NonNull RecyclerView recyclerViewInvite) {
    this.rootView = rootView;
    this.edSearchDoctor = edSearchDoctor;
    this.flSearchDoctor = flSearchDoctor;
    this.layoutInviteBar = layoutInviteBar;
    this.recyclerViewInvite = recyclerViewInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no resolved layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_doctor, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteDoctorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_search_doctor;
      EditText edSearchDoctor = rootView.findViewById(R.id.ed_search_doctor);
      if (edSearchDoctor == null) {
        break missingId;
      }

      id = R.id.fl_search_doctor;
      FrameLayout flSearchDoctor = rootView.findViewById(R.id.fl_search_doctor);
      if (flSearchDoctor == null) {
        break missingId;
      }

      id = R.id.layout_invite_bar;
      // Typed as View because only the nested binding cares about the included layout's own
      // children.
      View layoutInviteBar = rootView.findViewById(R.id.layout_invite_bar);
      if (layoutInviteBar == null) {
        break missingId;
      }
      // The nested bind runs before the list lookup, so a failure inside it surfaces before a
      // missing list would be reported.
      LayoutToolBarBinding binding_layoutInviteBar = LayoutToolBarBinding.bind(layoutInviteBar);

      id = R.id.recycler_view_invite;
      RecyclerView recyclerViewInvite = rootView.findViewById(R.id.recycler_view_invite);
      if (recyclerViewInvite == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new ActivityInviteDoctorBinding((ConstraintLayout) rootView, edSearchDoctor,
          flSearchDoctor, binding_layoutInviteBar, recyclerViewInvite);
    }
    // Runs only after a break, with id holding the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
