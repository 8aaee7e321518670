/*
 * Binds the item_special_group_no_members layout, whose entire tree is one AppCompatTextView.
 * There are no child fields, so getRoot is the only handle to the view. inflate builds the view,
 * and bind only checks it for null and casts it.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * <p>科室群无成员文本列表子项</p>
 *
 */
public final class ItemSpecialGroupNoMembersBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemSpecialGroupNoMembersBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialGroupNoMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialGroupNoMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so attaching relies on addView, and parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_group_no_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialGroupNoMembersBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException here. A non-null view that is not an
    // AppCompatTextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpecialGroupNoMembersBinding((AppCompatTextView) rootView);
  }
}
