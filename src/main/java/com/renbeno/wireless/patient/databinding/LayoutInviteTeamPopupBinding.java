/*
 * Exposes the five required views of the team-invite popup: an EditText for the message, a size
 * TextView, a title and two action TextViews under a ConstraintLayout root. Either inflate
 * overload hands the root to bind. bind resolves the views in a fixed order and constructs the
 * binding only when every lookup succeeds. The first missing view aborts the bind with a
 * NullPointerException carrying its resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * This class contains references to the views in the layout file, allowing for type-safe access
 * instead of using {@link View#findViewById}.
 */
public final class LayoutInviteTeamPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edInviteContent;

  @NonNull
  public final TextView tvCancelInvite;

  @NonNull
  public final TextView tvInputSize;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvSendInvite;

  private LayoutInviteTeamPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edInviteContent, @NonNull TextView tvCancelInvite,
      @NonNull TextView tvInputSize, @NonNull TextView tvInviteTitle,
      @NonNull TextView tvSendInvite) {
    this.rootView = rootView;
    this.edInviteContent = edInviteContent;
    this.tvCancelInvite = tvCancelInvite;
    this.tvInputSize = tvInputSize;
    this.tvInviteTitle = tvInviteTitle;
    this.tvSendInvite = tvSendInvite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteTeamPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteTeamPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the returned view the ConstraintLayout root
    // expected by bind.
    View root = inflater.inflate(R.layout.layout_invite_team_popup, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteTeamPopupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in order ed_invite_content, tv_cancel_invite, tv_input_size, tv_invite_title,
    // tv_send_invite. If both tv_cancel_invite and tv_send_invite are missing, only
    // tv_cancel_invite is reported because the first null breaks out here.
    missingId: {
      // ed_invite_content and tv_input_size come from the doctor-package R class and the other
      // three from this package's R. Each must match an id in layout_invite_team_popup.
      id = com.renbeno.wireless.doctor.R.id.ed_invite_content;
      EditText edInviteContent = rootView.findViewById(id);
      if (edInviteContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel_invite;
      TextView tvCancelInvite = rootView.findViewById(id);
      if (tvCancelInvite == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_input_size;
      TextView tvInputSize = rootView.findViewById(id);
      if (tvInputSize == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = rootView.findViewById(id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_invite;
      TextView tvSendInvite = rootView.findViewById(id);
      if (tvSendInvite == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new LayoutInviteTeamPopupBinding((ConstraintLayout) rootView, edInviteContent,
          tvCancelInvite, tvInputSize, tvInviteTitle, tvSendInvite);
    }
    // id still holds the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
