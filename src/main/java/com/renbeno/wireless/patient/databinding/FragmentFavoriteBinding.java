/*
 * Binds a favorites layout whose root is a FrameLayout and which holds an empty-state image, a
 * RecyclerView and a SwipeRefreshLayout. inflate inflates the patient package's layout resource
 * and passes the root to bind. bind looks up the three children in order and either builds the
 * immutable binding or throws, naming the first view it could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentFavoriteBinding(@NonNull FrameLayout rootView, @NonNull ImageView emptyView,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so it has no parent layout params and has not been
   * attached to anything.
   */
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent makes this method call addView itself, so a null parent with true fails at that
   * call.
   */
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; the constructor call casts it only after all three lookups
   * succeed.
   */
  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the remaining lookups, and id still names the view that
    // failed; if emptyView is missing, list and swipeRefresh are never looked up.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.emptyView;
      ImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // This ID comes from com.renbeno.R, while the other two lookups use
      // com.renbeno.wireless.doctor.R.
      id = com.renbeno.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast to FrameLayout is where a root of another type fails, with ClassCastException.
      return new FragmentFavoriteBinding((FrameLayout) rootView, emptyView, list, swipeRefresh);
    }
    // The id must be known to these resources, or getResourceName throws
    // Resources.NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
