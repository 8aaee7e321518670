/*
 * Binds the conference screen layout, whose RelativeLayout root holds the incoming-call view,
 * member area, page indicator, talking banner and the main call texts. A caller obtains an
 * instance from inflate or from bind on an already inflated view, then reads the public fields.
 * bind resolves twelve child views by id in a fixed order and stops at the first that is absent,
 * throwing with its resource name. The root itself is exposed twice: through getRoot and through
 * the layoutRoot field.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.mvp.ui.chat.conference.IncomingCallView;
import com.renbeno.wireless.patient.mvp.ui.chat.conference.MemberViewGroup;
import com.renbeno.wireless.patient.widget.EasePageIndicator;

public final class ActivityConferenceBinding implements ViewBinding {
  /**
   * Holds the cast root, and it is the same object as layoutRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconTalking;

  @NonNull
  public final IncomingCallView incomingCallView;

  @NonNull
  public final EasePageIndicator indicator;

  @NonNull
  public final LinearLayout layoutMembers;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it never fails and always
   * equals getRoot().
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTalking;

  @NonNull
  public final RelativeLayout layoutToolsPanel;

  @NonNull
  public final RelativeLayout stateCoverMain;

  @NonNull
  public final MemberViewGroup surfaceViewGroup;

  @NonNull
  public final TextView tvCallTimeMain;

  @NonNull
  public final TextView tvMemberCountMain;

  @NonNull
  public final TextView tvMembersMain;

  @NonNull
  public final TextView tvTalker;

  /**
   * Stores the views bind resolved; the root and layoutRoot arrive as two arguments that refer to
   * one view.
   */
  private ActivityConferenceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconTalking,
      @NonNull IncomingCallView incomingCallView, @NonNull EasePageIndicator indicator,
      @NonNull LinearLayout layoutMembers, @NonNull RelativeLayout layoutRoot,
      @NonNull RelativeLayout layoutTalking, @NonNull RelativeLayout layoutToolsPanel,
      @NonNull RelativeLayout stateCoverMain, @NonNull MemberViewGroup surfaceViewGroup,
      @NonNull TextView tvCallTimeMain, @NonNull TextView tvMemberCountMain,
      @NonNull TextView tvMembersMain, @NonNull TextView tvTalker) {
    this.rootView = rootView;
    this.iconTalking = iconTalking;
    this.incomingCallView = incomingCallView;
    this.indicator = indicator;
    this.layoutMembers = layoutMembers;
    this.layoutRoot = layoutRoot;
    this.layoutTalking = layoutTalking;
    this.layoutToolsPanel = layoutToolsPanel;
    this.stateCoverMain = stateCoverMain;
    this.surfaceViewGroup = surfaceViewGroup;
    this.tvCallTimeMain = tvCallTimeMain;
    this.tvMemberCountMain = tvMemberCountMain;
    this.tvMembersMain = tvMembersMain;
    this.tvTalker = tvTalker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building the layout detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated layout and not the
    // parent; attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.activity_conference, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, whether it came from inflate or was inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityConferenceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of steps fixes which missing view gets reported: if both indicator and tv_talker
    // are absent, only indicator is named, since its break comes first.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.icon_talking;
      ImageView iconTalking = rootView.findViewById(id);
      if (iconTalking == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.incoming_call_view;
      IncomingCallView incomingCallView = rootView.findViewById(id);
      if (incomingCallView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.indicator;
      EasePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_members;
      LinearLayout layoutMembers = rootView.findViewById(id);
      if (layoutMembers == null) {
        break missingId;
      }

      // Assigned without changing id, so if a later lookup fails, id still points at the view that
      // failed and not at the root.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = com.renbeno.wireless.doctor.R.id.layout_talking;
      RelativeLayout layoutTalking = rootView.findViewById(id);
      if (layoutTalking == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layout_tools_panel;
      RelativeLayout layoutToolsPanel = rootView.findViewById(id);
      if (layoutToolsPanel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.state_cover_main;
      RelativeLayout stateCoverMain = rootView.findViewById(id);
      if (stateCoverMain == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.surface_view_group;
      MemberViewGroup surfaceViewGroup = rootView.findViewById(id);
      if (surfaceViewGroup == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_call_time_main;
      TextView tvCallTimeMain = rootView.findViewById(id);
      if (tvCallTimeMain == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_count_main;
      TextView tvMemberCountMain = rootView.findViewById(id);
      if (tvMemberCountMain == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_members_main;
      TextView tvMembersMain = rootView.findViewById(id);
      if (tvMembersMain == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_talker;
      TextView tvTalker = rootView.findViewById(id);
      if (tvTalker == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null; the root cast throws ClassCastException
      // when the layout root is not a RelativeLayout.
      return new ActivityConferenceBinding((RelativeLayout) rootView, iconTalking, incomingCallView,
          indicator, layoutMembers, layoutRoot, layoutTalking, layoutToolsPanel, stateCoverMain,
          surfaceViewGroup, tvCallTimeMain, tvMemberCountMain, tvMembersMain, tvTalker);
    }
    // Builds the message from the id left by the failed step, e.g. the tv_call_time_main id when
    // that lookup alone returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
