/*
 * Gives typed access to a simple input dialog: an EditText, a title TextView and two action
 * TextViews, all under a LinearLayout root. The inflate overloads produce the root and pass it to
 * bind. bind resolves the four views in declaration order, returning a binding only if none is
 * missing. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * This class contains references to the views in the layout file, allowing for type-safe access
 * instead of using {@link View#findViewById}.
 */
public final class LayoutInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edDialogInput;

  @NonNull
  public final TextView tvDialogAdd;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogTitle;

  private LayoutInputDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText edDialogInput,
      @NonNull TextView tvDialogAdd, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.edDialogInput = edDialogInput;
    this.tvDialogAdd = tvDialogAdd;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the new root correct layout params while
    // still returning the layout root to bind.
    View root = inflater.inflate(R.layout.layout_input_dialog, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path, with id naming
    // the lookup that returned null.
    missingId: {
      // Three of the four ids here come from the doctor-package R class and the title id from this
      // package's R. Each must match the ids in layout_input_dialog.
      id = com.renbeno.wireless.doctor.R.id.ed_dialog_input;
      EditText edDialogInput = rootView.findViewById(id);
      if (edDialogInput == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_dialog_add;
      TextView tvDialogAdd = rootView.findViewById(id);
      if (tvDialogAdd == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutInputDialogBinding((LinearLayout) rootView, edDialogInput, tvDialogAdd,
          tvDialogCancel, tvDialogTitle);
    }
    // The name is resolved only on failure, so a successful bind never calls into Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
