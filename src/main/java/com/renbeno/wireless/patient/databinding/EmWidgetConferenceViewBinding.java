/*
 * Inflates or wraps the em_widget_conference_view layout and exposes five of its child views,
 * among them an EMCallSurfaceView, as public final fields on a RelativeLayout root. Each inflate
 * overload ends in bind, which resolves the IDs in a fixed order. It constructs the object only
 * when all five are present; otherwise it throws naming the first absent ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.media.EMCallSurfaceView;
import com.renbeno.wireless.patient.R;

public final class EmWidgetConferenceViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconMute;

  @NonNull
  public final ImageView iconTalking;

  @NonNull
  public final ImageView imgCallAvatar;

  @NonNull
  public final EMCallSurfaceView itemSurfaceView;

  @NonNull
  public final TextView textName;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private EmWidgetConferenceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconMute, @NonNull ImageView iconTalking,
      @NonNull ImageView imgCallAvatar, @NonNull EMCallSurfaceView itemSurfaceView,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.iconMute = iconMute;
    this.iconTalking = iconTalking;
    this.imgCallAvatar = imgCallAvatar;
    this.itemSurfaceView = itemSurfaceView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmWidgetConferenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater never attaches here; parent only supplies LayoutParams, and addView runs
   * afterwards when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static EmWidgetConferenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.em_widget_conference_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmWidgetConferenceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_mute;
      ImageView iconMute = rootView.findViewById(id);
      if (iconMute == null) {
        break missingId;
      }

      id = R.id.icon_talking;
      ImageView iconTalking = rootView.findViewById(id);
      if (iconTalking == null) {
        break missingId;
      }

      id = R.id.img_call_avatar;
      ImageView imgCallAvatar = rootView.findViewById(id);
      if (imgCallAvatar == null) {
        break missingId;
      }

      id = R.id.item_surface_view;
      // The found view is cast to the type of this local, so a view with this ID of another class
      // throws ClassCastException instead of breaking to the missing-ID path.
      EMCallSurfaceView itemSurfaceView = rootView.findViewById(id);
      if (itemSurfaceView == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      return new EmWidgetConferenceViewBinding((RelativeLayout) rootView, iconMute, iconTalking,
          imgCallAvatar, itemSurfaceView, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
