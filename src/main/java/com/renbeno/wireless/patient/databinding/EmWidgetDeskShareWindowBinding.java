/*
 * Inflates or wraps the em_widget_desk_share_window layout and exposes its single child ImageView,
 * found by ID, next to the RelativeLayout root.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class EmWidgetDeskShareWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView first;

  private EmWidgetDeskShareWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView first) {
    this.rootView = rootView;
    this.first = first;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmWidgetDeskShareWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static EmWidgetDeskShareWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.em_widget_desk_share_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, bind needs no labeled block or id variable: it checks the one
   * lookup directly and throws with that ID's resource name when it is null.
   */
  @NonNull
  public static EmWidgetDeskShareWindowBinding bind(@NonNull View rootView) {
    ImageView first = rootView.findViewById(R.id.first);
    if (first == null) {
      String missingId = rootView.getResources().getResourceName(R.id.first);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to RelativeLayout, so a root of another type throws ClassCastException at
    // this point.
    return new EmWidgetDeskShareWindowBinding((RelativeLayout) rootView, first);
  }
}
