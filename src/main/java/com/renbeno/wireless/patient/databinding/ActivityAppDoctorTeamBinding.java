/*
 * Binds the doctor-team screen, whose root is a ConstraintLayout, to an input field, a divider
 * view, a nested top-bar binding and nine text views. Inflate reads the layout and passes its root
 * to bind, which finds each child in field order and stops at the first missing one with an
 * exception naming it. The top bar differs from the other children: bind looks up its container
 * view and wraps it with LayoutToolBarBinding.bind. Callers therefore reach the top bar through
 * layoutTopBar, a nested binding, rather than through a plain View.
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

public final class ActivityAppDoctorTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edApplyTeamDes;

  /**
   * Kept as a plain View, since only the id is required and no widget-specific type is asked for.
   */
  @NonNull
  public final View layoutDividerLine;

  /**
   * Holds a child binding rather than a view; it is built from the view found under
   * layout_top_bar.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final TextView tvConsultNow;

  @NonNull
  public final TextView tvInputSize;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvRemainingServiceTitle;

  @NonNull
  public final TextView tvRemainingTimeTitle;

  @NonNull
  public final TextView tvRemainingTimes;

  @NonNull
  public final TextView tvServiceTimes;

  @NonNull
  public final TextView tvTeamIntro;

  @NonNull
  public final TextView tvTeamStatement;

  private ActivityAppDoctorTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edApplyTeamDes, @NonNull View layoutDividerLine,
      @NonNull LayoutToolBarBinding layoutTopBar, @NonNull TextView tvConsultNow,
      @NonNull TextView tvInputSize, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvRemainingServiceTitle, @NonNull TextView tvRemainingTimeTitle,
      @NonNull TextView tvRemainingTimes, @NonNull TextView tvServiceTimes,
      @NonNull TextView tvTeamIntro, @NonNull TextView tvTeamStatement) {
    this.rootView = rootView;
    this.edApplyTeamDes = edApplyTeamDes;
    this.layoutDividerLine = layoutDividerLine;
    this.layoutTopBar = layoutTopBar;
    this.tvConsultNow = tvConsultNow;
    this.tvInputSize = tvInputSize;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvRemainingServiceTitle = tvRemainingServiceTitle;
    this.tvRemainingTimeTitle = tvRemainingTimeTitle;
    this.tvRemainingTimes = tvRemainingTimes;
    this.tvServiceTimes = tvServiceTimes;
    this.tvTeamIntro = tvTeamIntro;
    this.tvTeamStatement = tvTeamStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDoctorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. If attachToParent is true, the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_doctor_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDoctorTeamBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the message after the block can name the view that was
    // not found.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ed_apply_team_des;
      EditText edApplyTeamDes = rootView.findViewById(id);
      if (edApplyTeamDes == null) {
        break missingId;
      }

      id = R.id.layout_divider_line;
      View layoutDividerLine = rootView.findViewById(id);
      if (layoutDividerLine == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // The lookup is typed as View because only the container is needed here. A null result
      // breaks out before the nested bind is attempted.
      View layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a later missing view discards
      // it along with the partial results.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      // Ids mix com.renbeno.wireless.doctor.R and this package's R. Each lookup needs the layout to
      // carry that exact id value.
      id = com.renbeno.wireless.doctor.R.id.tv_consult_now;
      TextView tvConsultNow = rootView.findViewById(id);
      if (tvConsultNow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_input_size;
      TextView tvInputSize = rootView.findViewById(id);
      if (tvInputSize == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_remaining_service_title;
      TextView tvRemainingServiceTitle = rootView.findViewById(id);
      if (tvRemainingServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time_title;
      TextView tvRemainingTimeTitle = rootView.findViewById(id);
      if (tvRemainingTimeTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_remaining_times;
      TextView tvRemainingTimes = rootView.findViewById(id);
      if (tvRemainingTimes == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_service_times;
      TextView tvServiceTimes = rootView.findViewById(id);
      if (tvServiceTimes == null) {
        break missingId;
      }

      id = R.id.tv_team_intro;
      TextView tvTeamIntro = rootView.findViewById(id);
      if (tvTeamIntro == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_team_statement;
      TextView tvTeamStatement = rootView.findViewById(id);
      if (tvTeamStatement == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The cast needs the root to be a
      // ConstraintLayout, and binding_layoutTopBar goes in as the nested binding, not the
      // container view.
      return new ActivityAppDoctorTeamBinding((ConstraintLayout) rootView, edApplyTeamDes,
          layoutDividerLine, binding_layoutTopBar, tvConsultNow, tvInputSize, tvQuestionTitle,
          tvRemainingServiceTitle, tvRemainingTimeTitle, tvRemainingTimes, tvServiceTimes,
          tvTeamIntro, tvTeamStatement);
    }
    // A failure inside the nested bind is not caught here; only a null from this method's own
    // lookups reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
