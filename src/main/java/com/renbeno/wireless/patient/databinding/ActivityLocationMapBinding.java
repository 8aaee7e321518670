/*
 * Binds the activity_location_map layout, whose CoordinatorLayout root holds an address search
 * field, a back image, a bottom sheet container, a map view, a result list and a city label.
 * inflate creates the tree without attaching it, optionally adds it to a parent, and hands the
 * root to bind. bind looks up the six ids in order and either returns the filled binding or throws
 * a NullPointerException that names the first missing id. The MapView field only refers to the
 * view found in the tree; this class makes no call on it.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.renbeno.wireless.patient.R;

public final class ActivityLocationMapBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText edAddressSearch;

  @NonNull
  public final AppCompatImageView ivTopBack;

  @NonNull
  public final LinearLayout llBottomSheet;

  /**
   * MapView is the class imported from com.amap.api.maps, so the layout must declare that exact
   * type under the mMapView id.
   */
  @NonNull
  public final MapView mMapView;

  @NonNull
  public final RecyclerView recyclerViewLocation;

  @NonNull
  public final TextView tvCityName;

  /**
   * Private, so the only way to obtain an instance is through bind, with all six views already
   * found.
   */
  private ActivityLocationMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText edAddressSearch, @NonNull AppCompatImageView ivTopBack,
      @NonNull LinearLayout llBottomSheet, @NonNull MapView mMapView,
      @NonNull RecyclerView recyclerViewLocation, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.edAddressSearch = edAddressSearch;
    this.ivTopBack = ivTopBack;
    this.llBottomSheet = llBottomSheet;
    this.mMapView = mMapView;
    this.recyclerViewLocation = recyclerViewLocation;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the XML root are not resolved, and the tree stays
    // detached until the caller sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // without a null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Success returns from inside the labelled block, so the statements after it run only when a
    // lookup breaks out.
    missingId: {
      id = R.id.ed_address_search;
      EditText edAddressSearch = rootView.findViewById(R.id.ed_address_search);
      if (edAddressSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      AppCompatImageView ivTopBack = rootView.findViewById(R.id.iv_top_back);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet;
      LinearLayout llBottomSheet = rootView.findViewById(R.id.ll_bottom_sheet);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.mMapView;
      // Found like any other view by its id under rootView.
      MapView mMapView = rootView.findViewById(R.id.mMapView);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.recycler_view_location;
      RecyclerView recyclerViewLocation = rootView.findViewById(R.id.recycler_view_location);
      if (recyclerViewLocation == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(R.id.tv_city_name);
      if (tvCityName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; binding any other root type
      // throws ClassCastException after all six lookups have passed.
      return new ActivityLocationMapBinding((CoordinatorLayout) rootView, edAddressSearch,
          ivTopBack, llBottomSheet, mMapView, recyclerViewLocation, tvCityName);
    }
    // id holds the last id assigned before the break, which is the first absent view in order. For
    // example, with every view present except tvCityName, the message names tv_city_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
