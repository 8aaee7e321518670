/*
 * Binds the activity_big_image layout, under a FrameLayout root, to fields for a more-button
 * image, a RecyclerView, a toolbar and a text view. bind is reached directly or through inflate.
 * It resolves the four ids in order and throws with the resource name of the first one missing, so
 * a returned binding has every field set.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityBigImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonMore;

  /**
   * Looked up under com.renbeno.R rather than com.renbeno.wireless.doctor.R, the source of the
   * other three ids.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView veryImageViewpagerText;

  private ActivityBigImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonMore,
      @NonNull RecyclerView list, @NonNull Toolbar toolbar,
      @NonNull TextView veryImageViewpagerText) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.list = list;
    this.toolbar = toolbar;
    this.veryImageViewpagerText = veryImageViewpagerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have nothing to apply to and it is
   * attached nowhere.
   */
  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigImageBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks out of this block, skipping the constructor and falling
    // through to the error path.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      ImageView buttonMore = rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      id = com.renbeno.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.very_image_viewpager_text;
      TextView veryImageViewpagerText = rootView.findViewById(id);
      if (veryImageViewpagerText == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a root that is not a FrameLayout throws
      // ClassCastException here rather than a missing-view error.
      return new ActivityBigImageBinding((FrameLayout) rootView, buttonMore, list, toolbar,
          veryImageViewpagerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name; with only the toolbar absent,
    // it ends in id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
