/*
 * Gives the add-doctor screen typed access to its search field and doctor list. Both inflate
 * overloads read the layout and pass its root to bind, which finds each child by id and stores it
 * in the final fields, so callers reach the views without their own lookups.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityAddDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edSearchWord;

  @NonNull
  public final RecyclerView recyclerViewDoctor;

  private ActivityAddDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edSearchWord, @NonNull RecyclerView recyclerViewDoctor) {
    this.rootView = rootView;
    this.edSearchWord = edSearchWord;
    this.recyclerViewDoctor = recyclerViewDoctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root. When attachToParent is true the
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_add_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDoctorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still holding that view's id, so the message below
    // names the first missing child. For example, it names recycler_view_doctor when only the list
    // is absent.
    missingId: {
      id = R.id.ed_search_word;
      AppCompatEditText edSearchWord = rootView.findViewById(id);
      if (edSearchWord == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_doctor;
      RecyclerView recyclerViewDoctor = rootView.findViewById(id);
      if (recyclerViewDoctor == null) {
        break missingId;
      }

      return new ActivityAddDoctorBinding((LinearLayout) rootView, edSearchWord, recyclerViewDoctor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
