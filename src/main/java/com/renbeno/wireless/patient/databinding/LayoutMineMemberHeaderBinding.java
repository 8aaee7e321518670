/*
 * Wraps the header layout layout_mine_member_header, whose LinearLayout root holds sixteen
 * required children: three ConstraintLayouts, five FrameLayouts and eight TextViews. inflate
 * builds the tree and passes its root to bind. bind resolves the sixteen ids one by one in a fixed
 * order, and the first id it cannot find ends the process with an exception naming that resource.
 * Callers then reach every child through the final fields without further lookups, so the fields,
 * constructor parameters and lookups must stay in step when the layout changes.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMineMemberHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ConstraintLayout fields are all declared before the FrameLayouts, and the
   * constructor and bind pass them in that same order.
   */
  @NonNull
  public final ConstraintLayout clDoctorReplay;

  @NonNull
  public final ConstraintLayout clEventHandle;

  @NonNull
  public final ConstraintLayout clNewMember;

  @NonNull
  public final FrameLayout flMemberFilter;

  @NonNull
  public final FrameLayout flMemberTime;

  /**
   * Declared as FrameLayout, like flMemberFilter and flMemberTime; bind looks it up as a
   * FrameLayout, so the view in the layout must be that type or a subclass.
   */
  @NonNull
  public final FrameLayout llDoctorReplay;

  @NonNull
  public final FrameLayout llEventHandle;

  @NonNull
  public final FrameLayout llNewMember;

  /**
   * Eight TextView fields follow, stored as found; this class sets no text or visibility on them.
   */
  @NonNull
  public final TextView tvDoctorReplayBadge;

  @NonNull
  public final TextView tvDoctorReplayNum;

  @NonNull
  public final TextView tvEventBadge;

  @NonNull
  public final TextView tvEventNum;

  @NonNull
  public final TextView tvMemberFilter;

  @NonNull
  public final TextView tvMemberTime;

  @NonNull
  public final TextView tvNewMemberBadge;

  @NonNull
  public final TextView tvNewMemberNum;

  /**
   * The sixteen parameters are positional and of only three types, so swapping two arguments of
   * the same type still compiles but binds the wrong view.
   */
  private LayoutMineMemberHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDoctorReplay, @NonNull ConstraintLayout clEventHandle,
      @NonNull ConstraintLayout clNewMember, @NonNull FrameLayout flMemberFilter,
      @NonNull FrameLayout flMemberTime, @NonNull FrameLayout llDoctorReplay,
      @NonNull FrameLayout llEventHandle, @NonNull FrameLayout llNewMember,
      @NonNull TextView tvDoctorReplayBadge, @NonNull TextView tvDoctorReplayNum,
      @NonNull TextView tvEventBadge, @NonNull TextView tvEventNum,
      @NonNull TextView tvMemberFilter, @NonNull TextView tvMemberTime,
      @NonNull TextView tvNewMemberBadge, @NonNull TextView tvNewMemberNum) {
    this.rootView = rootView;
    this.clDoctorReplay = clDoctorReplay;
    this.clEventHandle = clEventHandle;
    this.clNewMember = clNewMember;
    this.flMemberFilter = flMemberFilter;
    this.flMemberTime = flMemberTime;
    this.llDoctorReplay = llDoctorReplay;
    this.llEventHandle = llEventHandle;
    this.llNewMember = llNewMember;
    this.tvDoctorReplayBadge = tvDoctorReplayBadge;
    this.tvDoctorReplayNum = tvDoctorReplayNum;
    this.tvEventBadge = tvEventBadge;
    this.tvEventNum = tvEventNum;
    this.tvMemberFilter = tvMemberFilter;
    this.tvMemberTime = tvMemberTime;
    this.tvNewMemberBadge = tvNewMemberBadge;
    this.tvNewMemberNum = tvNewMemberNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineMemberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params since attach is false; attachToParent true
    // therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_mine_member_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineMemberHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Each of the sixteen steps sets id, looks up the view and breaks out on null, so at most one
    // missing view is reported per call.
    missingId: {
      // The ConstraintLayouts are resolved first, then the FrameLayouts, then the TextViews; the
      // lookup order decides which missing view is reported when several are absent.
      id = R.id.cl_doctor_replay;
      ConstraintLayout clDoctorReplay = rootView.findViewById(id);
      if (clDoctorReplay == null) {
        break missingId;
      }

      id = R.id.cl_event_handle;
      ConstraintLayout clEventHandle = rootView.findViewById(id);
      if (clEventHandle == null) {
        break missingId;
      }

      id = R.id.cl_new_member;
      ConstraintLayout clNewMember = rootView.findViewById(id);
      if (clNewMember == null) {
        break missingId;
      }

      id = R.id.fl_member_filter;
      FrameLayout flMemberFilter = rootView.findViewById(id);
      if (flMemberFilter == null) {
        break missingId;
      }

      id = R.id.fl_member_time;
      FrameLayout flMemberTime = rootView.findViewById(id);
      if (flMemberTime == null) {
        break missingId;
      }

      // Although these three are typed FrameLayout, they are resolved after flMemberFilter and
      // flMemberTime, in the same order as the constructor parameters.
      id = R.id.ll_doctor_replay;
      FrameLayout llDoctorReplay = rootView.findViewById(id);
      if (llDoctorReplay == null) {
        break missingId;
      }

      id = R.id.ll_event_handle;
      FrameLayout llEventHandle = rootView.findViewById(id);
      if (llEventHandle == null) {
        break missingId;
      }

      id = R.id.ll_new_member;
      FrameLayout llNewMember = rootView.findViewById(id);
      if (llNewMember == null) {
        break missingId;
      }

      // The TextViews are looked up in pairs: a badge view and then a number view for each of the
      // three groups.
      id = R.id.tv_doctor_replay_badge;
      TextView tvDoctorReplayBadge = rootView.findViewById(id);
      if (tvDoctorReplayBadge == null) {
        break missingId;
      }

      id = R.id.tv_doctor_replay_num;
      TextView tvDoctorReplayNum = rootView.findViewById(id);
      if (tvDoctorReplayNum == null) {
        break missingId;
      }

      id = R.id.tv_event_badge;
      TextView tvEventBadge = rootView.findViewById(id);
      if (tvEventBadge == null) {
        break missingId;
      }

      id = R.id.tv_event_num;
      TextView tvEventNum = rootView.findViewById(id);
      if (tvEventNum == null) {
        break missingId;
      }

      id = R.id.tv_member_filter;
      TextView tvMemberFilter = rootView.findViewById(id);
      if (tvMemberFilter == null) {
        break missingId;
      }

      // This is the only id in this class taken from the com.renbeno.wireless.doctor R class; all
      // other ids and the layout come from this package's R class.
      id = com.renbeno.wireless.doctor.R.id.tv_member_time;
      TextView tvMemberTime = rootView.findViewById(id);
      if (tvMemberTime == null) {
        break missingId;
      }

      id = R.id.tv_new_member_badge;
      TextView tvNewMemberBadge = rootView.findViewById(id);
      if (tvNewMemberBadge == null) {
        break missingId;
      }

      id = R.id.tv_new_member_num;
      TextView tvNewMemberNum = rootView.findViewById(id);
      if (tvNewMemberNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order. The root cast means bind needs a
      // LinearLayout root, or it throws ClassCastException.
      return new LayoutMineMemberHeaderBinding((LinearLayout) rootView, clDoctorReplay, clEventHandle,
          clNewMember, flMemberFilter, flMemberTime, llDoctorReplay, llEventHandle, llNewMember,
          tvDoctorReplayBadge, tvDoctorReplayNum, tvEventBadge, tvEventNum, tvMemberFilter,
          tvMemberTime, tvNewMemberBadge, tvNewMemberNum);
    }
    // id is the first failed lookup: for example, if all views up to tv_event_num are found but
    // tv_member_filter is not, the message names tv_member_filter and the remaining four TextViews
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
