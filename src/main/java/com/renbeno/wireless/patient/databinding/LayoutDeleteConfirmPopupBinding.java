/*
 * Binds layout_delete_confirm_popup, a LinearLayout root with cancel and confirm TextViews. bind
 * checks cancel before confirm, so when both are missing the exception names tv_cancel. On success
 * the binding exposes both views, and getRoot returns the popup's root.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutDeleteConfirmPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private LayoutDeleteConfirmPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteConfirmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteConfirmPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here and calling addView below keeps the returned root as the layout's own
    // view, which is what bind needs. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_delete_confirm_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteConfirmPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both IDs come from the com.renbeno R class, so renaming them there breaks this lookup and
      // the confirm popup's alike.
      id = com.renbeno.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.renbeno.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Unlike the confirm popup binding, there is no title lookup, so bind requires only the two
      // buttons.
      return new LayoutDeleteConfirmPopupBinding((LinearLayout) rootView, tvCancel, tvConfirm);
    }
    // Converts the failing ID to its name. An ID with no resource entry makes this throw
    // Resources.NotFoundException rather than the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
