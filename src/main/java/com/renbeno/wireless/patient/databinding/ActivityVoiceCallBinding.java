/*
 * Gives typed references to the views of the activity_voice_call layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the tree and pass it to bind, which finds each
 * required view by id in a fixed order and stops at the first one missing, throwing with that
 * view's resource name. The root is exposed twice, as getRoot and as the field layoutRoot, and
 * both refer to the same object. Fields are final and set once, so the holder stays tied to one
 * tree.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renbeno.wireless.patient.R;

/**
 * Implementing ViewBinding lets generic code reach the CoordinatorLayout root through getRoot.
 */
public final class ActivityVoiceCallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnMicSwitch;

  @NonNull
  public final ImageButton btnRecordSwitch;

  @NonNull
  public final ImageButton btnSpeakerSwitch;

  /**
   * The answer, end and reject buttons are separate fields; this class does no switching between
   * them, so the code holding the binding decides which ones to show.
   */
  @NonNull
  public final FloatingActionButton fabAnswerCall;

  @NonNull
  public final FloatingActionButton fabEndCall;

  @NonNull
  public final FloatingActionButton fabRejectCall;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imgCallBackground;

  @NonNull
  public final LinearLayout layoutCalling;

  /**
   * Not found by id lookup but taken from the root itself in bind, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final TextView textCallState;

  @NonNull
  public final TextView textCallTime;

  @NonNull
  public final TextView textUserName;

  /**
   * Private, so instances come only from bind after each lookup has produced a non-null view.
   */
  private ActivityVoiceCallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnMicSwitch, @NonNull ImageButton btnRecordSwitch,
      @NonNull ImageButton btnSpeakerSwitch, @NonNull FloatingActionButton fabAnswerCall,
      @NonNull FloatingActionButton fabEndCall, @NonNull FloatingActionButton fabRejectCall,
      @NonNull ImageView imageAvatar, @NonNull ImageView imgCallBackground,
      @NonNull LinearLayout layoutCalling, @NonNull CoordinatorLayout layoutRoot,
      @NonNull TextView textCallState, @NonNull TextView textCallTime,
      @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.btnMicSwitch = btnMicSwitch;
    this.btnRecordSwitch = btnRecordSwitch;
    this.btnSpeakerSwitch = btnSpeakerSwitch;
    this.fabAnswerCall = fabAnswerCall;
    this.fabEndCall = fabEndCall;
    this.fabRejectCall = fabRejectCall;
    this.imageAvatar = imageAvatar;
    this.imgCallBackground = imgCallBackground;
    this.layoutCalling = layoutCalling;
    this.layoutRoot = layoutRoot;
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
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps to the error path below, skipping the return, with id set to the view just
    // tried; for example, if fab_end_call is missing, id is R.id.fab_end_call and fab_reject_call
    // is never looked up.
    missingId: {
      id = R.id.btn_mic_switch;
      ImageButton btnMicSwitch = rootView.findViewById(R.id.btn_mic_switch);
      if (btnMicSwitch == null) {
        break missingId;
      }

      id = R.id.btn_record_switch;
      ImageButton btnRecordSwitch = rootView.findViewById(R.id.btn_record_switch);
      if (btnRecordSwitch == null) {
        break missingId;
      }

      id = R.id.btn_speaker_switch;
      ImageButton btnSpeakerSwitch = rootView.findViewById(R.id.btn_speaker_switch);
      if (btnSpeakerSwitch == null) {
        break missingId;
      }

      id = R.id.fab_answer_call;
      FloatingActionButton fabAnswerCall = rootView.findViewById(R.id.fab_answer_call);
      if (fabAnswerCall == null) {
        break missingId;
      }

      id = R.id.fab_end_call;
      FloatingActionButton fabEndCall = rootView.findViewById(R.id.fab_end_call);
      if (fabEndCall == null) {
        break missingId;
      }

      id = R.id.fab_reject_call;
      FloatingActionButton fabRejectCall = rootView.findViewById(R.id.fab_reject_call);
      if (fabRejectCall == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(R.id.imageAvatar);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.img_call_background;
      ImageView imgCallBackground = rootView.findViewById(R.id.img_call_background);
      if (imgCallBackground == null) {
        break missingId;
      }

      id = R.id.layout_calling;
      LinearLayout layoutCalling = rootView.findViewById(R.id.layout_calling);
      if (layoutCalling == null) {
        break missingId;
      }

      // There is no lookup and no id update here; if the root is not a CoordinatorLayout, this
      // cast throws ClassCastException directly rather than the missing-view error.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.text_call_state;
      TextView textCallState = rootView.findViewById(R.id.text_call_state);
      if (textCallState == null) {
        break missingId;
      }

      id = R.id.text_call_time;
      TextView textCallTime = rootView.findViewById(R.id.text_call_time);
      if (textCallTime == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = rootView.findViewById(R.id.textUserName);
      if (textUserName == null) {
        break missingId;
      }

      // The same cast already succeeded above, so this one cannot fail.
      return new ActivityVoiceCallBinding((CoordinatorLayout) rootView, btnMicSwitch, btnRecordSwitch,
          btnSpeakerSwitch, fabAnswerCall, fabEndCall, fabRejectCall, imageAvatar, imgCallBackground,
          layoutCalling, layoutRoot, textCallState, textCallTime, textUserName);
    }
    // The message carries the full resource name of the first missing view, resolved from the id
    // recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
