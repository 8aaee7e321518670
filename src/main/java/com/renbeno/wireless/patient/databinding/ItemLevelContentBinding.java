/*
 * Binds a layout whose root is itself a TextView, so its only field refers to that root and no
 * child lookup is needed. inflate inflates the layout and passes the root to bind.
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

public final class ItemLevelContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final TextView tvLevelContent;

  private ItemLevelContentBinding(@NonNull TextView rootView, @NonNull TextView tvLevelContent) {
    this.rootView = rootView;
    this.tvLevelContent = tvLevelContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the TextView root rather than the parent.
    View root = inflater.inflate(R.layout.item_level_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelContentBinding bind(@NonNull View rootView) {
    // A null view is reported as a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvLevelContent = (TextView) rootView;

    return new ItemLevelContentBinding((TextView) rootView, tvLevelContent);
  }
}
