/*
 * Wraps the item_outpatient_time_more layout, which is a lone TextView root: inflate builds it,
 * and bind casts and stores it as the only reference.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemOutpatientTimeMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemOutpatientTimeMoreBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutpatientTimeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached; the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutpatientTimeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_outpatient_time_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutpatientTimeMoreBinding bind(@NonNull View rootView) {
    // No child lookups exist, so failure comes only from this null check or from the cast below
    // when the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOutpatientTimeMoreBinding((TextView) rootView);
  }
}
