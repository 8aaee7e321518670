/*
 * Binds the doctor-search dialog layout, whose ConstraintLayout root also serves as the dialog
 * container and holds a close image, a background view and a doctor list. inflate builds the root
 * detached, attaches it if asked, and calls bind. bind looks up three views by id and takes the
 * container from the root itself.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutIndexSearchDoctorDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final View dialogBackground;

  /**
   * This is the same object as rootView, so it is always present and needs no id lookup.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final RecyclerView listDoctors;

  /**
   * Private; instances come only from bind, after its null checks.
   */
  private LayoutIndexSearchDoctorDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull View dialogBackground,
      @NonNull ConstraintLayout dialogContainer, @NonNull RecyclerView listDoctors) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.dialogBackground = dialogBackground;
    this.dialogContainer = dialogContainer;
    this.listDoctors = listDoctors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexSearchDoctorDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexSearchDoctorDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_index_search_doctor_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexSearchDoctorDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonClose and listDoctors use ids from the com.renbeno.wireless.doctor R class, while
      // dialogBackground uses this package's R.
      id = com.renbeno.wireless.doctor.R.id.buttonClose;
      ImageView buttonClose = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonClose);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.dialogBackground;
      // Held only as a plain View, so a view of any type with this id is accepted.
      View dialogBackground = rootView.findViewById(R.id.dialogBackground);
      if (dialogBackground == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so it cannot cause the missing-id error; the
      // cast fails for a root that is not a ConstraintLayout.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = com.renbeno.wireless.doctor.R.id.listDoctors;
      RecyclerView listDoctors = rootView.findViewById(com.renbeno.wireless.doctor.R.id.listDoctors);
      if (listDoctors == null) {
        break missingId;
      }

      return new LayoutIndexSearchDoctorDialogViewBinding((ConstraintLayout) rootView, buttonClose,
          dialogBackground, dialogContainer, listDoctors);
    }
    // Reached only through a break, with id holding the first missing view; for example, it is
    // listDoctors when the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
