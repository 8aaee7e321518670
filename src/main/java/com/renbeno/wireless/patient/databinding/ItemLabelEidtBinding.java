/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: an
 * EditText, two images, a nested ConstraintLayout and a text view. The inflate overloads inflate
 * the layout and pass its root to bind, which can also be used on a view inflated elsewhere. bind
 * looks up the five children by id in a fixed order and throws a NullPointerException naming the
 * first id whose lookup returns null.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemLabelEidtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView ivLabelClose;

  @NonNull
  public final ImageView ivSelect;

  /**
   * This layout is found by id beneath the root. Because the root is cast to LinearLayout and this
   * view is a ConstraintLayout, it is never the root itself.
   */
  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final TextView tvLabelContent;

  private ItemLabelEidtBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull ImageView ivLabelClose, @NonNull ImageView ivSelect,
      @NonNull ConstraintLayout labelLayout, @NonNull TextView tvLabelContent) {
    this.rootView = rootView;
    this.editName = editName;
    this.ivLabelClose = ivLabelClose;
    this.ivSelect = ivSelect;
    this.labelLayout = labelLayout;
    this.tvLabelContent = tvLabelContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelEidtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelEidtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root for bind. A parent, when given,
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_label_eidt, parent, false);
    // True with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelEidtBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.iv_label_close;
      ImageView ivLabelClose = rootView.findViewById(id);
      if (ivLabelClose == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // The assignment casts the result, so a view with this id that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      id = R.id.labelLayout;
      ConstraintLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.tv_label_content;
      TextView tvLabelContent = rootView.findViewById(id);
      if (tvLabelContent == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views. The root must be a LinearLayout
      // for the cast.
      return new ItemLabelEidtBinding((LinearLayout) rootView, editName, ivLabelClose, ivSelect,
          labelLayout, tvLabelContent);
    }
    // Gives a message such as one ending in id/iv_select when that lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
