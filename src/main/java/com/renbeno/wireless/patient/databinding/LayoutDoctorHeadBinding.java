/*
 * Binds layout_doctor_head to typed references: three ConstraintLayout sections and six TextViews
 * under a LinearLayout root. Both inflate overloads build the view tree and then call bind. bind
 * looks up each view by id below the given root and hands all nine to the private constructor. The
 * first id that is not found ends the lookups, and a NullPointerException reports it by resource
 * name, so no instance ever holds a null view.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutDoctorHeadBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDoctorReplay;

  @NonNull
  public final ConstraintLayout constraintEventHandle;

  @NonNull
  public final ConstraintLayout constraintNewMember;

  @NonNull
  public final TextView tvDoctorReplayBadge;

  @NonNull
  public final TextView tvDoctorReplayNum;

  @NonNull
  public final TextView tvEventBadge;

  @NonNull
  public final TextView tvEventNum;

  @NonNull
  public final TextView tvNewMemberBadge;

  @NonNull
  public final TextView tvNewMemberNum;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned a
   * view.
   */
  private LayoutDoctorHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintDoctorReplay,
      @NonNull ConstraintLayout constraintEventHandle,
      @NonNull ConstraintLayout constraintNewMember, @NonNull TextView tvDoctorReplayBadge,
      @NonNull TextView tvDoctorReplayNum, @NonNull TextView tvEventBadge,
      @NonNull TextView tvEventNum, @NonNull TextView tvNewMemberBadge,
      @NonNull TextView tvNewMemberNum) {
    this.rootView = rootView;
    this.constraintDoctorReplay = constraintDoctorReplay;
    this.constraintEventHandle = constraintEventHandle;
    this.constraintNewMember = constraintNewMember;
    this.tvDoctorReplayBadge = tvDoctorReplayBadge;
    this.tvDoctorReplayNum = tvDoctorReplayNum;
    this.tvEventBadge = tvEventBadge;
    this.tvEventNum = tvEventNum;
    this.tvNewMemberBadge = tvNewMemberBadge;
    this.tvNewMemberNum = tvNewMemberNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is built without LayoutParams from a parent and stays
    // detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoctorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply LayoutParams for the root,
    // and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_doctor_head, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException. The root
    // is attached before bind runs, so a failing bind still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break, id holds exactly the view that
    // was missing. Lookups run in field order and stop at the first miss: with both tv_event_badge
    // and tv_event_num absent, only tv_event_badge is reported.
    missingId: {
      id = R.id.constraint_doctor_replay;
      ConstraintLayout constraintDoctorReplay = rootView.findViewById(id);
      if (constraintDoctorReplay == null) {
        break missingId;
      }

      id = R.id.constraint_event_handle;
      ConstraintLayout constraintEventHandle = rootView.findViewById(id);
      if (constraintEventHandle == null) {
        break missingId;
      }

      id = R.id.constraint_new_member;
      ConstraintLayout constraintNewMember = rootView.findViewById(id);
      if (constraintNewMember == null) {
        break missingId;
      }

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

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutDoctorHeadBinding((LinearLayout) rootView, constraintDoctorReplay,
          constraintEventHandle, constraintNewMember, tvDoctorReplayBadge, tvDoctorReplayNum,
          tvEventBadge, tvEventNum, tvNewMemberBadge, tvNewMemberNum);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
