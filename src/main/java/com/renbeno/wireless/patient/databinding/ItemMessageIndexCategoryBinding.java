/*
 * Binds item_message_index_category, a ConstraintLayout holding a badge view, an icon and a text
 * label. inflate builds the tree and passes its root to bind. bind looks up the three children in
 * order and throws with the resource name of the first one not found, so a returned binding has
 * all fields set.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMessageIndexCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so bind does no cast and any widget type at this id is accepted.
   */
  @NonNull
  public final View badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ItemMessageIndexCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View badge,
      @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageIndexCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageIndexCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the ConstraintLayout, not the parent, is the view bound below.
    View root = inflater.inflate(R.layout.item_message_index_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageIndexCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge id comes from com.renbeno.wireless.doctor.R, a third R class besides the two
      // used further down. The lookup succeeds only if that value matches the id in the layout.
      id = com.renbeno.wireless.doctor.R.id.badge;
      View badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // icon and text use ids from com.renbeno.R. If a value differs from the layout's id,
      // findViewById returns null and bind throws.
      id = com.renbeno.R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.renbeno.R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMessageIndexCategoryBinding((ConstraintLayout) rootView, badge, icon, text);
    }
    // The id here is whichever of the three lookups failed. Its resource name is taken from this
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
