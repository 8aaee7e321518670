/*
 * Binds the layout_time_picker layout: a LinearLayout root holding two FrameLayouts, two
 * TimePickers and two TextViews. Callers get the tree from inflate, or pass an existing root to
 * bind. bind finds the six children by id in field order. The binding is built only when all six
 * are found; otherwise bind throws an exception naming the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBeginContainer;

  @NonNull
  public final FrameLayout flEndContainer;

  @NonNull
  public final TimePicker timepickerLeft;

  @NonNull
  public final TimePicker timepickerRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private LayoutTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBeginContainer, @NonNull FrameLayout flEndContainer,
      @NonNull TimePicker timepickerLeft, @NonNull TimePicker timepickerRight,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flBeginContainer = flBeginContainer;
    this.flEndContainer = flEndContainer;
    this.timepickerLeft = timepickerLeft;
    this.timepickerRight = timepickerRight;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is this layout's LinearLayout. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step saves the id before looking it up, so a break leaves id pointing at the missing
      // view. For example, a missing fl_end_container stops the search before either TimePicker is
      // looked up.
      id = R.id.fl_begin_container;
      FrameLayout flBeginContainer = rootView.findViewById(R.id.fl_begin_container);
      if (flBeginContainer == null) {
        break missingId;
      }

      id = R.id.fl_end_container;
      FrameLayout flEndContainer = rootView.findViewById(R.id.fl_end_container);
      if (flEndContainer == null) {
        break missingId;
      }

      // The ids across these steps come from three R classes. Each step uses one constant for both
      // the saved id and the lookup, so the message always matches the search.
      id = com.renbeno.wireless.doctor.R.id.timepicker_left;
      TimePicker timepickerLeft = rootView.findViewById(com.renbeno.wireless.doctor.R.id.timepicker_left);
      if (timepickerLeft == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.timepicker_right;
      TimePicker timepickerRight = rootView.findViewById(com.renbeno.wireless.doctor.R.id.timepicker_right);
      if (timepickerRight == null) {
        break missingId;
      }

      id = com.renbeno.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(com.renbeno.R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.renbeno.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(com.renbeno.R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // All six views were found; the cast requires a LinearLayout root.
      return new LayoutTimePickerBinding((LinearLayout) rootView, flBeginContainer, flEndContainer,
          timepickerLeft, timepickerRight, tvCancel, tvConfirm);
    }
    // getResourceName gives the readable name of the last saved id, which is used as the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
