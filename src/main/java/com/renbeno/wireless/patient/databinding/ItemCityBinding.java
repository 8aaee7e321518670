/*
 * Wraps the item_city layout, whose root is a single TextView that is exposed as both the root and
 * tvCity. inflate builds it, optionally attaches it, and passes it to bind, which only checks the
 * root for null and casts it.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCity;

  private ItemCityBinding(@NonNull TextView rootView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // A null root is reported by name, since there are no child ids that could be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCity is the root itself rather than a child found by id; if the view is not a TextView,
    // the cast throws ClassCastException.
    TextView tvCity = (TextView) rootView;

    return new ItemCityBinding((TextView) rootView, tvCity);
  }
}
