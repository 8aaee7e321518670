/*
 * Binds a basic popup item: a LinearLayout root holding an ImageView and a TextView. Inflating
 * hands the root to bind. bind finds icon then text and returns the binding when both are present.
 * If either is absent, it throws a NullPointerException naming the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * This class contains references to the views in the layout file, allowing for type-safe access
 * instead of using {@link View#findViewById}.
 */
public final class LayoutItemPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private LayoutItemPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root itself, which bind casts and searches.
    View root = inflater.inflate(R.layout.layout_item_popup, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPopupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming it. If both views are missing, only icon is
    // reported.
    missingId: {
      // Both ids come from the com.renbeno R class, the same icon id LayoutItemNumPopupBinding
      // uses. Each must appear in layout_item_popup for findViewById to return non-null.
      id = com.renbeno.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.renbeno.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutItemPopupBinding((LinearLayout) rootView, icon, text);
    }
    // getResourceName throws Resources.NotFoundException rather than returning a name if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
