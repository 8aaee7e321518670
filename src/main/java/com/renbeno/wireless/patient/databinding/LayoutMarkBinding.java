/*
 * Inflates or wraps the marking form layout and exposes twelve views: an EditText for label
 * content, the four RadioButtons and their RadioGroup, a label RecyclerView, and four TextViews,
 * plus llFilterContainer. llFilterContainer is not looked up but taken from the root, so it and
 * getRoot() return the same LinearLayout. bind checks the other eleven ids one by one in a fixed
 * order and throws a NullPointerException naming the first absent one. The binding is therefore
 * either complete or not created. The inflate overloads only produce the root and hand it to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMarkBinding implements ViewBinding {
  /**
   * Same object as llFilterContainer, since bind passes the one cast root to both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edLabelContent;

  /**
   * Always the root LinearLayout, never a child. Adding or removing views here changes the root's
   * own children.
   */
  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioButton rbSpecial;

  @NonNull
  public final RecyclerView recyclerViewLabel;

  @NonNull
  public final RadioGroup rgMark;

  @NonNull
  public final TextView tvAddDiagnose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLimitSize;

  private LayoutMarkBinding(@NonNull LinearLayout rootView, @NonNull EditText edLabelContent,
      @NonNull LinearLayout llFilterContainer, @NonNull RadioButton rbHigh,
      @NonNull RadioButton rbLow, @NonNull RadioButton rbMedium, @NonNull RadioButton rbSpecial,
      @NonNull RecyclerView recyclerViewLabel, @NonNull RadioGroup rgMark,
      @NonNull TextView tvAddDiagnose, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvLimitSize) {
    this.rootView = rootView;
    this.edLabelContent = edLabelContent;
    this.llFilterContainer = llFilterContainer;
    this.rbHigh = rbHigh;
    this.rbLow = rbLow;
    this.rbMedium = rbMedium;
    this.rbSpecial = rbSpecial;
    this.recyclerViewLabel = recyclerViewLabel;
    this.rgMark = rgMark;
    this.tvAddDiagnose = tvAddDiagnose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLimitSize = tvLimitSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach here. The addView below does it only when requested, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break reports that view. Example: if rb_low and
    // tv_confirm are both missing, the exception names rb_low, because rb_low comes first and the
    // search stops there.
    missingId: {
      id = R.id.ed_label_content;
      EditText edLabelContent = rootView.findViewById(R.id.ed_label_content);
      if (edLabelContent == null) {
        break missingId;
      }

      // The root layout itself serves as the filter container
      LinearLayout llFilterContainer = (LinearLayout) rootView;

      id = R.id.rb_high;
      RadioButton rbHigh = rootView.findViewById(R.id.rb_high);
      if (rbHigh == null) {
        break missingId;
      }

      id = R.id.rb_low;
      RadioButton rbLow = rootView.findViewById(R.id.rb_low);
      if (rbLow == null) {
        break missingId;
      }

      id = R.id.rb_medium;
      RadioButton rbMedium = rootView.findViewById(R.id.rb_medium);
      if (rbMedium == null) {
        break missingId;
      }

      id = R.id.rb_special;
      RadioButton rbSpecial = rootView.findViewById(R.id.rb_special);
      if (rbSpecial == null) {
        break missingId;
      }

      id = R.id.recycler_view_label;
      RecyclerView recyclerViewLabel = rootView.findViewById(R.id.recycler_view_label);
      if (recyclerViewLabel == null) {
        break missingId;
      }

      // The group is checked after all four buttons. A layout missing only rg_mark still passes
      // the four button lookups before failing here.
      id = R.id.rg_mark;
      RadioGroup rgMark = rootView.findViewById(R.id.rg_mark);
      if (rgMark == null) {
        break missingId;
      }

      id = R.id.tv_add_diagnose;
      TextView tvAddDiagnose = rootView.findViewById(R.id.tv_add_diagnose);
      if (tvAddDiagnose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // This is the last lookup, and only when it succeeds does control reach the constructor
      // below.
      id = R.id.tv_limit_size;
      TextView tvLimitSize = rootView.findViewById(R.id.tv_limit_size);
      if (tvLimitSize == null) {
        break missingId;
      }

      // The root is cast a second time here, and the result is the same object as
      // llFilterContainer.
      return new LayoutMarkBinding((LinearLayout) rootView, edLabelContent, llFilterContainer,
          rbHigh, rbLow, rbMedium, rbSpecial, recyclerViewLabel, rgMark, tvAddDiagnose, tvCancel,
          tvConfirm, tvLimitSize);
    }
    // Reached only through a break. id then holds the failing lookup's id, which getResourceName
    // turns into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
