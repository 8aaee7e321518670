/*
 * Gives typed access to the views of the activity_video_call layout. inflate builds the tree and
 * passes its root to bind, which looks up four image buttons, three floating action buttons, an
 * avatar image, three layouts, two EMCallSurfaceView surfaces and four text views, then hands them
 * to the private constructor. The root CoordinatorLayout is stored twice: as rootView behind
 * getRoot and as the public layoutRoot field. bind stops at the first view it cannot find and
 * throws a NullPointerException with that view's resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hyphenate.media.EMCallSurfaceView;
import com.renbeno.wireless.patient.R;

/**
 * Constructed only by bind; each field is filled either from a successful lookup or from the root
 * itself, so none of the eighteen public fields is null.
 */
public final class ActivityVideoCallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnCameraSwitch;

  @NonNull
  public final ImageButton btnChangeCameraSwitch;

  @NonNull
  public final ImageButton btnMicSwitch;

  @NonNull
  public final ImageButton btnSpeakerSwitch;

  @NonNull
  public final FloatingActionButton fabAnswerCall;

  @NonNull
  public final FloatingActionButton fabEndCall;

  @NonNull
  public final FloatingActionButton fabRejectCall;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final RelativeLayout layoutCallControl;

  /**
   * Same object as rootView; bind sets it from the root itself, not from a lookup.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llTopContainer;

  /**
   * localSurface and oppositeSurface are both EMCallSurfaceView instances; the binding only holds
   * them and does no setup on them.
   */
  @NonNull
  public final EMCallSurfaceView localSurface;

  @NonNull
  public final EMCallSurfaceView oppositeSurface;

  @NonNull
  public final TextView textCallInfo;

  @NonNull
  public final TextView textCallState;

  @NonNull
  public final TextView textCallTime;

  @NonNull
  public final TextView textUserName;

  /**
   * Receives the root twice, as rootView and as layoutRoot, and stores every argument unchanged.
   */
  private ActivityVideoCallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnCameraSwitch, @NonNull ImageButton btnChangeCameraSwitch,
      @NonNull ImageButton btnMicSwitch, @NonNull ImageButton btnSpeakerSwitch,
      @NonNull FloatingActionButton fabAnswerCall, @NonNull FloatingActionButton fabEndCall,
      @NonNull FloatingActionButton fabRejectCall, @NonNull ImageView imageAvatar,
      @NonNull RelativeLayout layoutCallControl, @NonNull CoordinatorLayout layoutRoot,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llTopContainer,
      @NonNull EMCallSurfaceView localSurface, @NonNull EMCallSurfaceView oppositeSurface,
      @NonNull TextView textCallInfo, @NonNull TextView textCallState,
      @NonNull TextView textCallTime, @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.btnCameraSwitch = btnCameraSwitch;
    this.btnChangeCameraSwitch = btnChangeCameraSwitch;
    this.btnMicSwitch = btnMicSwitch;
    this.btnSpeakerSwitch = btnSpeakerSwitch;
    this.fabAnswerCall = fabAnswerCall;
    this.fabEndCall = fabEndCall;
    this.fabRejectCall = fabRejectCall;
    this.imageAvatar = imageAvatar;
    this.layoutCallControl = layoutCallControl;
    this.layoutRoot = layoutRoot;
    this.llBottomContainer = llBottomContainer;
    this.llTopContainer = llTopContainer;
    this.localSurface = localSurface;
    this.oppositeSurface = oppositeSurface;
    this.textCallInfo = textCallInfo;
    this.textCallState = textCallState;
    this.textCallTime = textCallTime;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only; attaching happens below so that bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null leaves the block with id still holding that
    // view's ID.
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

      id = com.renbeno.wireless.doctor.R.id.btn_mic_switch;
      ImageButton btnMicSwitch = rootView.findViewById(id);
      if (btnMicSwitch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.btn_speaker_switch;
      ImageButton btnSpeakerSwitch = rootView.findViewById(id);
      if (btnSpeakerSwitch == null) {
        break missingId;
      }

      id = R.id.fab_answer_call;
      FloatingActionButton fabAnswerCall = rootView.findViewById(id);
      if (fabAnswerCall == null) {
        break missingId;
      }

      id = R.id.fab_end_call;
      FloatingActionButton fabEndCall = rootView.findViewById(id);
      if (fabEndCall == null) {
        break missingId;
      }

      id = R.id.fab_reject_call;
      FloatingActionButton fabRejectCall = rootView.findViewById(id);
      if (fabRejectCall == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.layout_call_control;
      RelativeLayout layoutCallControl = rootView.findViewById(id);
      if (layoutCallControl == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not changed and nothing can break here; if the root is
      // not a CoordinatorLayout, the cast throws ClassCastException before the remaining lookups
      // run.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = com.renbeno.wireless.doctor.R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = rootView.findViewById(id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.local_surface;
      EMCallSurfaceView localSurface = rootView.findViewById(id);
      if (localSurface == null) {
        break missingId;
      }

      id = R.id.opposite_surface;
      EMCallSurfaceView oppositeSurface = rootView.findViewById(id);
      if (oppositeSurface == null) {
        break missingId;
      }

      id = R.id.text_call_info;
      TextView textCallInfo = rootView.findViewById(id);
      if (textCallInfo == null) {
        break missingId;
      }

      id = R.id.text_call_state;
      TextView textCallState = rootView.findViewById(id);
      if (textCallState == null) {
        break missingId;
      }

      id = R.id.text_call_time;
      TextView textCallTime = rootView.findViewById(id);
      if (textCallTime == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserName;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      // The same root reference is passed both as rootView and as layoutRoot.
      return new ActivityVideoCallBinding((CoordinatorLayout) rootView, btnCameraSwitch,
          btnChangeCameraSwitch, btnMicSwitch, btnSpeakerSwitch, fabAnswerCall, fabEndCall,
          fabRejectCall, imageAvatar, layoutCallControl, layoutRoot, llBottomContainer,
          llTopContainer, localSurface, oppositeSurface, textCallInfo, textCallState, textCallTime,
          textUserName);
    }
    // Reached only through break. For example, if fab_end_call is absent, the lookups up to
    // fabAnswerCall succeed and the message names the fab_end_call resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
