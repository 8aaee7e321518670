/*
 * Inflates or wraps item_publish_goods and exposes only its ConstraintLayout root, since bind
 * looks up no child views.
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

public final class ItemPublishGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPublishGoodsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only shapes the layout params. Attaching happens
    // on the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_publish_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishGoodsBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView, before the cast below. A root that is
    // not a ConstraintLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPublishGoodsBinding((ConstraintLayout) rootView);
  }
}
