/*
 * Binds a marketing footer layout that has no child views the code needs, so the binding holds
 * only its ConstraintLayout root. inflate inflates the layout and hands the root to bind, which
 * checks it for null and casts it.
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

public final class ItemMarketingBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMarketingBottomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. addView attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_marketing_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketingBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, the cast is the only check on the layout: a root of another
    // type throws ClassCastException.
    return new ItemMarketingBottomBinding((ConstraintLayout) rootView);
  }
}
