/*
 * Binds the item_index_head layout, whose root is itself a RecyclerView and is also the only
 * exposed child. The inflate overloads pass the inflated root to bind. bind does no child lookup
 * at all: it casts the root and stores the same object twice, once as the root and once as
 * viewPagerRank.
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

public final class ItemIndexHeadBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as rootView, so changing one changes what getRoot returns.
   */
  @NonNull
  public final RecyclerView viewPagerRank;

  private ItemIndexHeadBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView viewPagerRank) {
    this.rootView = rootView;
    this.viewPagerRank = viewPagerRank;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the RecyclerView root rather than the parent; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexHeadBinding bind(@NonNull View rootView) {
    // An explicit runtime check, because @NonNull alone does not stop a null argument from
    // arriving.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException; there is no missing-ID
    // path in this binding.
    RecyclerView viewPagerRank = (RecyclerView) rootView;

    return new ItemIndexHeadBinding((RecyclerView) rootView, viewPagerRank);
  }
}
