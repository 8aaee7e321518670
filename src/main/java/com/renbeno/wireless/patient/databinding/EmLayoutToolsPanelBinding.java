/*
 * Holds typed references to the views of the em_layout_tools_panel layout. That layout is a
 * LinearLayout root with ten image buttons, a RelativeLayout, a nested LinearLayout and three text
 * views in its subtree. An instance comes either from inflate, which builds the layout and then
 * hands the root to bind, or from bind called on a view that is already inflated. bind looks up
 * every child by ID in a fixed order and either returns an instance with all fields set or throws,
 * so a returned binding never holds a null view. Most IDs are read from
 * com.renbeno.wireless.doctor.R, while the layout and the "first" ID come from the patient R
 * class.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Instances cannot change once built: every field is final and is assigned only in the private
 * constructor, which only bind calls.
 */
public final class EmLayoutToolsPanelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCameraSwitch;

  @NonNull
  public final ImageButton btnChangeCameraSwitch;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnDeskShare;

  @NonNull
  public final ImageButton btnHangup;

  @NonNull
  public final ImageButton btnInvite;

  @NonNull
  public final ImageButton btnMicSwitch;

  @NonNull
  public final ImageButton btnScaleMode;

  @NonNull
  public final ImageButton btnSpeakerSwitch;

  @NonNull
  public final ImageButton btnZoomin;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final LinearLayout layoutMembersPanel;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvMembers;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument for null.
   */
  private EmLayoutToolsPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCameraSwitch, @NonNull ImageButton btnChangeCameraSwitch,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnDeskShare,
      @NonNull ImageButton btnHangup, @NonNull ImageButton btnInvite,
      @NonNull ImageButton btnMicSwitch, @NonNull ImageButton btnScaleMode,
      @NonNull ImageButton btnSpeakerSwitch, @NonNull ImageButton btnZoomin,
      @NonNull RelativeLayout first, @NonNull LinearLayout layoutMembersPanel,
      @NonNull TextView tvCallTime, @NonNull TextView tvMemberCount, @NonNull TextView tvMembers) {
    this.rootView = rootView;
    this.btnCameraSwitch = btnCameraSwitch;
    this.btnChangeCameraSwitch = btnChangeCameraSwitch;
    this.btnClose = btnClose;
    this.btnDeskShare = btnDeskShare;
    this.btnHangup = btnHangup;
    this.btnInvite = btnInvite;
    this.btnMicSwitch = btnMicSwitch;
    this.btnScaleMode = btnScaleMode;
    this.btnSpeakerSwitch = btnSpeakerSwitch;
    this.btnZoomin = btnZoomin;
    this.first = first;
    this.layoutMembersPanel = layoutMembersPanel;
    this.tvCallTime = tvCallTime;
    this.tvMemberCount = tvMemberCount;
    this.tvMembers = tvMembers;
  }

  /**
   * Returns the top view of the layout, the one to add to a container or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view is not attached anywhere.
   */
  @NonNull
  public static EmLayoutToolsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmLayoutToolsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so parent only supplies layout params
    // during inflation and the view is added at most once.
    View root = inflater.inflate(R.layout.em_layout_tools_panel, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all fifteen IDs somewhere in its subtree, since
   * findViewById searches the view and its descendants.
   */
  @NonNull
  public static EmLayoutToolsPanelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Lookups run in field order, so if both btn_close and tv_members are absent, the exception
    // names btn_close because it is checked first.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.btn_camera_switch;
      ImageButton btnCameraSwitch = rootView.findViewById(id);
      if (btnCameraSwitch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.btn_change_camera_switch;
      ImageButton btnChangeCameraSwitch = rootView.findViewById(id);
      if (btnChangeCameraSwitch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.btn_desk_share;
      ImageButton btnDeskShare = rootView.findViewById(id);
      if (btnDeskShare == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.btn_hangup;
      ImageButton btnHangup = rootView.findViewById(id);
      if (btnHangup == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.btn_invite;
      ImageButton btnInvite = rootView.findViewById(id);
      if (btnInvite == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.btn_mic_switch;
      ImageButton btnMicSwitch = rootView.findViewById(id);
      if (btnMicSwitch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.btn_scale_mode;
      ImageButton btnScaleMode = rootView.findViewById(id);
      if (btnScaleMode == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.btn_speaker_switch;
      ImageButton btnSpeakerSwitch = rootView.findViewById(id);
      if (btnSpeakerSwitch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.btn_zoomin;
      ImageButton btnZoomin = rootView.findViewById(id);
      if (btnZoomin == null) {
        break missingId;
      }

      // This ID comes from the patient R class, unlike the neighbouring lookups, which use
      // com.renbeno.wireless.doctor.R.
      id = R.id.first;
      RelativeLayout first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layout_members_panel;
      LinearLayout layoutMembersPanel = rootView.findViewById(id);
      if (layoutMembersPanel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_call_time;
      TextView tvCallTime = rootView.findViewById(id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_count;
      TextView tvMemberCount = rootView.findViewById(id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_members;
      TextView tvMembers = rootView.findViewById(id);
      if (tvMembers == null) {
        break missingId;
      }

      // Even after every child has been found, this cast throws ClassCastException if the root is
      // some other kind of view.
      return new EmLayoutToolsPanelBinding((LinearLayout) rootView, btnCameraSwitch,
          btnChangeCameraSwitch, btnClose, btnDeskShare, btnHangup, btnInvite, btnMicSwitch,
          btnScaleMode, btnSpeakerSwitch, btnZoomin, first, layoutMembersPanel, tvCallTime,
          tvMemberCount, tvMembers);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
