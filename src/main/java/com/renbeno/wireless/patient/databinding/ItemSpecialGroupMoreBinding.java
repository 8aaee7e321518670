/*
 * Binds the item_special_group_more layout, whose root is a single AppCompatTextView that also
 * serves as buttonMore. getRoot and the buttonMore field therefore return the same object. No
 * child lookup is done, so bind fails only on a null argument or a root of another type.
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
 * <p>科室群查看更多列表子项</p>
 *
 */
public final class ItemSpecialGroupMoreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView buttonMore;

  /**
   * bind passes the same view in both arguments, once as the root and once as the button.
   */
  private ItemSpecialGroupMoreBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView buttonMore) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialGroupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialGroupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since attaching goes through addView
    // rather than the inflater.
    View root = inflater.inflate(R.layout.item_special_group_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialGroupMoreBinding bind(@NonNull View rootView) {
    // This is the only explicit check. A non-null root of another type fails later, with
    // ClassCastException at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the "more" button
    AppCompatTextView buttonMore = (AppCompatTextView) rootView;

    return new ItemSpecialGroupMoreBinding((AppCompatTextView) rootView, buttonMore);
  }
}
