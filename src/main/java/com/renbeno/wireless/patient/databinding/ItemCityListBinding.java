/*
 * Binds the item_city_list layout, a FrameLayout root that holds a single TextView. inflate builds
 * the layout, attaches it to parent only when asked, and hands it to bind. bind finds the text
 * view by id and either returns a binding with both fields set or throws a NullPointerException
 * naming the missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private ItemCityListBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params; the attach
    // happens below only when the flag is set, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityListBinding bind(@NonNull View rootView) {
    // The id comes from com.renbeno.R, not this package's R. The layout's text view must carry that
    // id for the lookup to find it.
    TextView text = rootView.findViewById(com.renbeno.R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(com.renbeno.R.id.text)));
    }

    // Throws ClassCastException if rootView is not a FrameLayout.
    return new ItemCityListBinding((FrameLayout) rootView, text);
  }
}
