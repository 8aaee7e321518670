/*
 * Binds the registration guide search screen, whose root is a ConstraintLayout, to typed fields
 * for a clear icon, a close button, a search text field and a result list. inflate creates the
 * tree and calls bind. bind requires all four children and throws on the first one missing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMainRegistrationGuideSearchBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final RecyclerView list;

  private ActivityMainRegistrationGuideSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClear, @NonNull TextView buttonClose,
      @NonNull AppCompatEditText editSearch, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonClose = buttonClose;
    this.editSearch = editSearch;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRegistrationGuideSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRegistrationGuideSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false. If attachToParent is true, the root is added to the parent
    // manually on the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_registration_guide_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRegistrationGuideSearchBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, breaking out of this block leaves it naming the
    // missing view for the error below.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonClear;
      ImageView buttonClear = rootView.findViewById(id);
      if (buttonClear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonClose;
      TextView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editSearch;
      AppCompatEditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = com.renbeno.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Every lookup succeeded, so all four views are non-null when handed to the constructor.
      return new ActivityMainRegistrationGuideSearchBinding((ConstraintLayout) rootView, buttonClear,
          buttonClose, editSearch, list);
    }
    // Example: if buttonClear and buttonClose are found but editSearch is missing, the message
    // names editSearch, and the list is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
