/*
 * Binds fragment_me_brief, whose root view is itself the RecyclerView exposed as listMoments, so
 * there are no children to look up. Bind checks the root for null and casts it, and both fields
 * end up holding the same object.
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

import java.util.Objects;

public final class FragmentMeBriefBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listMoments;

  private FragmentMeBriefBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listMoments) {
    this.rootView = rootView;
    this.listMoments = listMoments;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params; adding to it is a separate step
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBriefBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // No findViewById here because the list is the root. The cast throws ClassCastException if the
    // layout's root is not a RecyclerView.
    RecyclerView listMoments = (RecyclerView) rootView;
    return new FragmentMeBriefBinding((RecyclerView) rootView, listMoments);
  }
}
