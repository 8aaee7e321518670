/*
 * Binds the fragment_center_arrange layout, whose root is a RecyclerView that doubles as
 * recyclerViewCenterArrange. inflate builds the tree, and bind only checks for null and casts.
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

public final class FragmentCenterArrangeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewCenterArrange;

  private FragmentCenterArrangeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewCenterArrange) {
    this.rootView = rootView;
    this.recyclerViewCenterArrange = recyclerViewCenterArrange;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterArrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for parent without adding it;
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_center_arrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterArrangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made: the field and getRoot share one object, and the cast throws
    // ClassCastException when the root is not a RecyclerView.
    RecyclerView recyclerViewCenterArrange = (RecyclerView) rootView;

    return new FragmentCenterArrangeBinding((RecyclerView) rootView, recyclerViewCenterArrange);
  }
}
