/*
 * Binds fragment_order_list, a layout made of a single RecyclerView at its root. inflate creates
 * the view and bind casts it, exposing it through both getRoot and recyclerViewOrder without
 * consulting any view ID.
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

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the root view itself, not to a descendant.
   */
  @NonNull
  public final RecyclerView recyclerViewOrder;

  private FragmentOrderListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewOrder) {
    this.rootView = rootView;
    this.recyclerViewOrder = recyclerViewOrder;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; bind needs the inflated root, which
    // attachToRoot false makes the return value of inflate.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null rootView is rejected above; a root that is not a RecyclerView fails here with
    // ClassCastException.
    RecyclerView recyclerViewOrder = (RecyclerView) rootView;

    return new FragmentOrderListBinding((RecyclerView) rootView, recyclerViewOrder);
  }
}
