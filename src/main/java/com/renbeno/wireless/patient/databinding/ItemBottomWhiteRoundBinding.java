/*
 * Wraps the item_bottom_white_round layout, whose only bound view is its ConstraintLayout root.
 * inflate builds the layout, optionally attaches it to parent, and passes it to bind, which checks
 * only for null and the root's type before constructing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemBottomWhiteRoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBottomWhiteRoundBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomWhiteRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomWhiteRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_white_round, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomWhiteRoundBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so a null rootView is the only missing-view case, and it is
    // reported under the name "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new ItemBottomWhiteRoundBinding((ConstraintLayout) rootView);
  }
}
