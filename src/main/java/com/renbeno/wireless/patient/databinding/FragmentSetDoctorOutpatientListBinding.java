/*
 * Holds typed references to the outpatient list screen: two lists, a date view, bottom buttons and
 * an empty-state section. Both inflate overloads end in bind. bind looks up eight children in a
 * fixed order, and the empty-state view is wrapped in its own LayoutEmptyOutpatientBinding. Any
 * missing view stops bind with a NullPointerException naming the first absent ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentSetDoctorOutpatientListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, which fails with
   * ClassCastException for another root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView buttonCreate;

  @NonNull
  public final TextView buttonPreview;

  /**
   * A nested binding, not a plain view, so callers reach the empty-state children through its
   * fields and that layout's root through its getRoot.
   */
  @NonNull
  public final LayoutEmptyOutpatientBinding emptyView;

  @NonNull
  public final RecyclerView listCalendar;

  @NonNull
  public final RecyclerView listOutpatients;

  @NonNull
  public final AppCompatCheckedTextView textDate;

  @NonNull
  public final View view3;

  /**
   * Private, so every instance comes from bind with all views present.
   */
  private FragmentSetDoctorOutpatientListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView buttonCreate,
      @NonNull TextView buttonPreview, @NonNull LayoutEmptyOutpatientBinding emptyView,
      @NonNull RecyclerView listCalendar, @NonNull RecyclerView listOutpatients,
      @NonNull AppCompatCheckedTextView textDate, @NonNull View view3) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buttonCreate = buttonCreate;
    this.buttonPreview = buttonPreview;
    this.emptyView = emptyView;
    this.listCalendar = listCalendar;
    this.listOutpatients = listOutpatients;
    this.textDate = textDate;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetDoctorOutpatientListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetDoctorOutpatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_doctor_outpatient_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetDoctorOutpatientListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was missing.
      id = com.renbeno.wireless.doctor.R.id.bottomContainer;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonCreate;
      TextView buttonCreate = rootView.findViewById(id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonPreview;
      TextView buttonPreview = rootView.findViewById(id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.emptyView;
      // Looked up as a plain View and checked for null before LayoutEmptyOutpatientBinding.bind is
      // called, so that bind always receives a non-null view.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Child lookups inside the empty-state section are left to the nested binding's own bind.
      LayoutEmptyOutpatientBinding binding_emptyView = LayoutEmptyOutpatientBinding.bind(emptyView);

      id = com.renbeno.wireless.doctor.R.id.listCalendar;
      RecyclerView listCalendar = rootView.findViewById(id);
      if (listCalendar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listOutpatients;
      RecyclerView listOutpatients = rootView.findViewById(id);
      if (listOutpatients == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDate;
      AppCompatCheckedTextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new FragmentSetDoctorOutpatientListBinding((ConstraintLayout) rootView, bottomContainer,
          buttonCreate, buttonPreview, binding_emptyView, listCalendar, listOutpatients, textDate,
          view3);
    }
    // Turns the numeric ID left in id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
