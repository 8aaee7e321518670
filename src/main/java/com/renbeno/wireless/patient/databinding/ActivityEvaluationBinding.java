/*
 * Binds the activity_evaluation layout, a LinearLayout root, to an object with fields for a
 * confirm view, an editable text field, three RadioGroups, nine RadioButtons and a size TextView.
 * inflate creates the tree and passes it to bind. bind resolves all fifteen children by id in a
 * fixed order, so the object is built only when every one exists. Otherwise it throws naming the
 * first missing id. Buttons and groups are bound as separate fields, and nothing here links a
 * button to its group.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityEvaluationBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind searches for every other field under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView behaviour is reachable through this field.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edEvaluationContent;

  @NonNull
  public final RadioButton rbBadDetail;

  @NonNull
  public final RadioButton rbBadPatient;

  @NonNull
  public final RadioButton rbBetterDetail;

  @NonNull
  public final RadioButton rbBetterPatient;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbNormalDetail;

  @NonNull
  public final RadioButton rbNormalPatient;

  @NonNull
  public final RadioButton rbQuickly;

  @NonNull
  public final RadioButton rbSlowly;

  @NonNull
  public final RadioGroup rgDetail;

  @NonNull
  public final RadioGroup rgFastAnswer;

  @NonNull
  public final RadioGroup rgPatient;

  @NonNull
  public final TextView tvInputSize;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private ActivityEvaluationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull EditText edEvaluationContent, @NonNull RadioButton rbBadDetail,
      @NonNull RadioButton rbBadPatient, @NonNull RadioButton rbBetterDetail,
      @NonNull RadioButton rbBetterPatient, @NonNull RadioButton rbNormal,
      @NonNull RadioButton rbNormalDetail, @NonNull RadioButton rbNormalPatient,
      @NonNull RadioButton rbQuickly, @NonNull RadioButton rbSlowly, @NonNull RadioGroup rgDetail,
      @NonNull RadioGroup rgFastAnswer, @NonNull RadioGroup rgPatient,
      @NonNull TextView tvInputSize) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edEvaluationContent = edEvaluationContent;
    this.rbBadDetail = rbBadDetail;
    this.rbBadPatient = rbBadPatient;
    this.rbBetterDetail = rbBetterDetail;
    this.rbBetterPatient = rbBetterPatient;
    this.rbNormal = rbNormal;
    this.rbNormalDetail = rbNormalDetail;
    this.rbNormalPatient = rbNormalPatient;
    this.rbQuickly = rbQuickly;
    this.rbSlowly = rbSlowly;
    this.rgDetail = rgDetail;
    this.rgFastAnswer = rgFastAnswer;
    this.rgPatient = rgPatient;
    this.tvInputSize = tvInputSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is always this layout's own root. addView
    // does the attaching when asked. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so a break leaves id at the failing view. The first
    // absent child in this order is the one reported. If both rb_quickly and rg_patient are
    // missing, only rb_quickly is named.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ed_evaluation_content;
      EditText edEvaluationContent = rootView.findViewById(id);
      if (edEvaluationContent == null) {
        break missingId;
      }

      // A RadioButton field means the view under this id must be a RadioButton. Any other view
      // type throws ClassCastException on assignment rather than the missing-view error.
      id = R.id.rb_bad_detail;
      RadioButton rbBadDetail = rootView.findViewById(id);
      if (rbBadDetail == null) {
        break missingId;
      }

      id = R.id.rb_bad_patient;
      RadioButton rbBadPatient = rootView.findViewById(id);
      if (rbBadPatient == null) {
        break missingId;
      }

      id = R.id.rb_better_detail;
      RadioButton rbBetterDetail = rootView.findViewById(id);
      if (rbBetterDetail == null) {
        break missingId;
      }

      id = R.id.rb_better_patient;
      RadioButton rbBetterPatient = rootView.findViewById(id);
      if (rbBetterPatient == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = rootView.findViewById(id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_normal_detail;
      RadioButton rbNormalDetail = rootView.findViewById(id);
      if (rbNormalDetail == null) {
        break missingId;
      }

      id = R.id.rb_normal_patient;
      RadioButton rbNormalPatient = rootView.findViewById(id);
      if (rbNormalPatient == null) {
        break missingId;
      }

      id = R.id.rb_quickly;
      RadioButton rbQuickly = rootView.findViewById(id);
      if (rbQuickly == null) {
        break missingId;
      }

      id = R.id.rb_slowly;
      RadioButton rbSlowly = rootView.findViewById(id);
      if (rbSlowly == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rg_detail;
      RadioGroup rgDetail = rootView.findViewById(id);
      if (rgDetail == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rg_fast_answer;
      RadioGroup rgFastAnswer = rootView.findViewById(id);
      if (rgFastAnswer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rg_patient;
      RadioGroup rgPatient = rootView.findViewById(id);
      if (rgPatient == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_input_size;
      TextView tvInputSize = rootView.findViewById(id);
      if (tvInputSize == null) {
        break missingId;
      }

      // Nine arguments share the RadioButton type and three share RadioGroup. Their order must
      // match the constructor's parameter list, or buttons are stored in the wrong fields without
      // any compile error. The root cast also requires a LinearLayout.
      return new ActivityEvaluationBinding((LinearLayout) rootView, btnConfirm, edEvaluationContent,
          rbBadDetail, rbBadPatient, rbBetterDetail, rbBetterPatient, rbNormal, rbNormalDetail,
          rbNormalPatient, rbQuickly, rbSlowly, rgDetail, rgFastAnswer, rgPatient, tvInputSize);
    }
    // Reached only via a break. getResourceName turns the failed id into its package:id/name form
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
