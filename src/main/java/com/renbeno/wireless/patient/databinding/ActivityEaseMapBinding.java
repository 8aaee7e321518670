/*
 * Binds the activity_ease_map layout: a LinearLayout root containing one map SDK MapView. inflate
 * and bind lead to the same check. The binding is created only if the MapView is found, otherwise
 * bind throws naming the id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.renbeno.wireless.patient.R;

public final class ActivityEaseMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed directly. Whatever lifecycle calls this view needs must be made by the code holding
   * the binding.
   */
  @NonNull
  public final MapView mMapView;

  private ActivityEaseMapBinding(@NonNull LinearLayout rootView, @NonNull MapView mMapView) {
    this.rootView = rootView;
    this.mMapView = mMapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEaseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEaseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Attaching depends on attachToParent and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_ease_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEaseMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A single lookup, so on a break id can only be R.id.mMapView.
    missingId: {
      id = R.id.mMapView;
      MapView mMapView = rootView.findViewById(R.id.mMapView);
      if (mMapView == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; otherwise the cast throws.
      return new ActivityEaseMapBinding((LinearLayout) rootView, mMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
