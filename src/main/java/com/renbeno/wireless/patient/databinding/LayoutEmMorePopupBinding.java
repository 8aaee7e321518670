/*
 * Binds layout_em_more_popup, whose LinearLayout root is itself the only exposed view. bind checks
 * the argument for null, then uses the root as both rootView and llCommonContainer, with no id
 * lookups and so no missing-view error path.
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

public final class LayoutEmMorePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommonContainer;

  private LayoutEmMorePopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommonContainer) {
    this.rootView = rootView;
    this.llCommonContainer = llCommonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_em_more_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmMorePopupBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check reports the bad argument by
    // name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields, so changes made through llCommonContainer apply to the
    // view getRoot returns.
    LinearLayout llCommonContainer = (LinearLayout) rootView;

    return new LayoutEmMorePopupBinding((LinearLayout) rootView, llCommonContainer);
  }
}
