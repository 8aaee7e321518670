/*
 * Binds the four views of the moments message layout, a clear TextView, a RecyclerView, a
 * SwipeRefreshLayout and a Toolbar, to final fields. inflate creates the layout and hands it to
 * bind, which resolves each view by id in order. bind builds the object only when all four are
 * present and otherwise throws with the first missing id's name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMomentsMessageBinding implements ViewBinding {
  /**
   * The LinearLayout root handed back by getRoot, and the view whose children bind looked up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonClear;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMomentsMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonClear, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not let the inflater attach the view; addView below does so when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_moments_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out with id still set to that view's id. For example, if list and
    // swipeRefresh are both missing, list is named, since it comes first.
    missingId: {
      id = R.id.buttonClear;
      TextView buttonClear = rootView.findViewById(R.id.buttonClear);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than found, so bind requires a LinearLayout root.
      return new ActivityMomentsMessageBinding((LinearLayout) rootView, buttonClear, list,
          swipeRefresh, toolbar);
    }
    // The exception message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
