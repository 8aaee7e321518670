/*
 * Binds the fragment_brief layout, whose root view is itself the RecyclerView, so no child lookups
 * are made and no view can be reported missing.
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

public final class FragmentBriefBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewBrief;

  private FragmentBriefBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewBrief) {
    this.rootView = rootView;
    this.recyclerViewBrief = recyclerViewBrief;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBriefBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView", since there are no lookups that
    // could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerViewBrief and the root are the same object; the cast throws ClassCastException when
    // the inflated or supplied root is not a RecyclerView.
    RecyclerView recyclerViewBrief = (RecyclerView) rootView;

    return new FragmentBriefBinding((RecyclerView) rootView, recyclerViewBrief);
  }
}
