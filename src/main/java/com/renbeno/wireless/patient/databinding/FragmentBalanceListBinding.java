/*
 * Binds the fragment_balance_list layout, whose root is a SwipeRefreshLayout wrapping a
 * RecyclerView. bind needs only one lookup, for the list, and fills both the root and
 * refreshLayoutBreakdown from the same view.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentBalanceListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBalanceList;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutBreakdown;

  private FragmentBalanceListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewBalanceList,
      @NonNull SwipeRefreshLayout refreshLayoutBreakdown) {
    this.rootView = rootView;
    this.recyclerViewBalanceList = recyclerViewBalanceList;
    this.refreshLayoutBreakdown = refreshLayoutBreakdown;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for parent without adding it;
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_balance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    missingId: {
      // The list's id comes from com.renbeno.wireless.doctor.R; if no view in the tree has it, the
      // break below leads to the exception that names this id.
      id = com.renbeno.wireless.doctor.R.id.recycler_view_balance_list;
      RecyclerView recyclerViewBalanceList = rootView.findViewById(id);
      if (recyclerViewBalanceList == null) {
        break missingId;
      }

      // No lookup is needed: refreshLayoutBreakdown is the root view itself, so it and getRoot
      // return the same object. The cast throws ClassCastException if the root is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout refreshLayoutBreakdown = (SwipeRefreshLayout) rootView;

      return new FragmentBalanceListBinding((SwipeRefreshLayout) rootView, recyclerViewBalanceList,
          refreshLayoutBreakdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
