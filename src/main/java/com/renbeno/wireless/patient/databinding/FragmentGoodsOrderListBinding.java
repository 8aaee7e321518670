/*
 * Binds an order-list layout whose root is a ConstraintLayout containing a RecyclerView and a
 * SwipeRefreshLayout. inflate inflates the patient package's layout resource and passes it to
 * bind. bind resolves the two children by id and either returns an immutable binding or throws,
 * naming the missing view.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentGoodsOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Only bind calls this, after both lookups are non-null.
   */
  private FragmentGoodsOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewOrder, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerViewOrder = recyclerViewOrder;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller owns attaching getRoot() to a container.
   */
  @NonNull
  public static FragmentGoodsOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; with attachToParent true, addView needs parent to be
   * non-null.
   */
  @NonNull
  public static FragmentGoodsOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goods_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains both ids; otherwise bind throws, either
   * ClassCastException from the cast or NullPointerException for a missing view.
   */
  @NonNull
  public static FragmentGoodsOrderListBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a failure names recycler_view_order if it is missing, even when
    // swipeRefresh is also absent, because the first break ends the block.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.recycler_view_order;
      RecyclerView recyclerViewOrder = rootView.findViewById(id);
      if (recyclerViewOrder == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type is never
      // reported as a missing view.
      return new FragmentGoodsOrderListBinding((ConstraintLayout) rootView, recyclerViewOrder,
          swipeRefresh);
    }
    // getResourceName gives the full name of the failed id and throws Resources.NotFoundException
    // if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
