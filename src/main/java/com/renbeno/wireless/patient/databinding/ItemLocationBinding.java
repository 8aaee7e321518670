/*
 * Holds typed references to a CheckBox and two text views inside one inflated layout whose root is
 * a RelativeLayout. The inflate overloads inflate the layout and pass its root to bind, which can
 * also be applied to a view inflated elsewhere. bind finds the children by id in order and throws
 * a NullPointerException naming the first id that is not found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLocation;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationName;

  private ItemLocationBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbLocation,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.cbLocation = cbLocation;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, which bind needs. A given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    // Adding to a null parent throws a NullPointerException, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.cb_location;
      // The result is cast on assignment, so a view with this id that is not a CheckBox throws
      // ClassCastException.
      CheckBox cbLocation = rootView.findViewById(id);
      if (cbLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = rootView.findViewById(id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a RelativeLayout.
      return new ItemLocationBinding((RelativeLayout) rootView, cbLocation, tvLocationAddress,
          tvLocationName);
    }
    // For a failed tv_location_name lookup, the message ends in id/tv_location_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
