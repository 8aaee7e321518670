/*
 * Wraps the fragment_input_content layout, whose root is a LinearLayout with no child views
 * exposed, so the holder carries only the root. The inflate overloads build the tree and pass it
 * to bind, which checks the root for null and casts it.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import java.util.Objects;

public final class FragmentInputContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentInputContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_input_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputContentBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException naming rootView; the cast below then throws
    // ClassCastException for any root that is not a LinearLayout.
    Objects.requireNonNull(rootView, "rootView");
    return new FragmentInputContentBinding((LinearLayout) rootView);
  }
}
