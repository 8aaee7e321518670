/*
 * Binds fragment_moments_special, whose root view is the RecyclerView itself, so no child lookups
 * are needed. bind only checks that a view was passed and casts it, and getRoot and
 * listSpecialMoments return the same object.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentMomentsSpecialBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listSpecialMoments;

  private FragmentMomentsSpecialBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listSpecialMoments) {
    this.rootView = rootView;
    this.listSpecialMoments = listSpecialMoments;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentsSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moments_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentsSpecialBinding bind(@NonNull View rootView) {
    // With no lookups there is no ID to report, so a null argument is rejected with an exception
    // carrying the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RecyclerView, for example if the
    // layout gains a wrapping container.
    RecyclerView listSpecialMoments = (RecyclerView) rootView;

    return new FragmentMomentsSpecialBinding((RecyclerView) rootView, listSpecialMoments);
  }
}
