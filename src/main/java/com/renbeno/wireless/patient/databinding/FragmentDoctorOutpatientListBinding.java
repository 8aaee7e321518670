/*
 * Binds the child views of an outpatient-list layout whose root is a ConstraintLayout: an
 * empty-state image, two RecyclerViews and a checked text view for the date. inflate inflates the
 * patient package's layout resource and passes the result to bind. bind resolves the four children
 * by id, in order, and then either builds the immutable binding or throws, naming the first id it
 * could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentDoctorOutpatientListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView listCalendar;

  @NonNull
  public final RecyclerView listOutpatients;

  @NonNull
  public final AppCompatCheckedTextView textDate;

  /**
   * Private so that instances exist only after bind has checked that every view is non-null.
   */
  private FragmentDoctorOutpatientListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyView, @NonNull RecyclerView listCalendar,
      @NonNull RecyclerView listOutpatients, @NonNull AppCompatCheckedTextView textDate) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listCalendar = listCalendar;
    this.listOutpatients = listOutpatients;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root has no parent layout params and must be attached by the
   * caller.
   */
  @NonNull
  public static FragmentDoctorOutpatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent set to false gives correct layout params without adding
   * the view. With true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentDoctorOutpatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doctor_outpatient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root handed in must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException after all lookups have already succeeded.
   */
  @NonNull
  public static FragmentDoctorOutpatientListBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the most recent lookup's id, so when a check breaks out of this
    // block, the exception below reports that view; for example, a missing listCalendar is
    // reported even if textDate is also absent.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.emptyView;
      ImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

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
      // The generic findViewById result is cast to AppCompatCheckedTextView here, so a view with
      // this id but another class fails with ClassCastException.
      AppCompatCheckedTextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      return new FragmentDoctorOutpatientListBinding((ConstraintLayout) rootView, emptyView,
          listCalendar, listOutpatients, textDate);
    }
    // getResourceName needs the id to exist in these resources; otherwise it throws
    // Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
