/*
 * Binds a popup list item showing an icon, a title and an unread count, with a LinearLayout root.
 * The inflate overloads load the layout and pass its root to bind. bind resolves icon,
 * tv_item_title and tv_unread_num in that order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
public final class LayoutItemNumPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvUnreadNum;

  private LayoutItemNumPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvItemTitle, @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvItemTitle = tvItemTitle;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNumPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNumPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root for bind; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_item_num_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNumPopupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup exits this block early, skipping the constructor and leaving id set to the id
    // that failed.
    missingId: {
      // icon comes from the com.renbeno R class while the two text ids come from this package's R,
      // and each must match layout_item_num_popup.
      id = com.renbeno.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = rootView.findViewById(id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutItemNumPopupBinding((LinearLayout) rootView, icon, tvItemTitle, tvUnreadNum);
    }
    // The resource name is computed only here, after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
