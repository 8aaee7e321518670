/*
 * Inflates or wraps the doctor map-marker layout and exposes its LinearLayout root with icon,
 * stock and text. Both inflate overloads reach bind, which resolves the three ids in that order.
 * bind builds the binding only when all three are found, and otherwise throws naming the first
 * missing one. stock is typed as a plain View, so any view kind carrying that id satisfies it.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMapMarkerDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View stock;

  @NonNull
  public final TextView text;

  private LayoutMapMarkerDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull View stock, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.stock = stock;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapMarkerDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapMarkerDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from it.
    // The optional addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_marker_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapMarkerDoctorBinding bind(@NonNull View rootView) {
    int id;
    // The checks run icon, then stock, then text. For example, if stock and text are both absent,
    // the break happens at stock and text is never searched.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.stock;
      // Any view type with this id passes, since no narrower type is required.
      View stock = rootView.findViewById(R.id.stock);
      if (stock == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      return new LayoutMapMarkerDoctorBinding((LinearLayout) rootView, icon, stock, text);
    }
    // getResourceName converts the stored int id into a readable package:id/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
