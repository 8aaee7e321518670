/*
 * Wraps the activity_group_cover_crop layout, a LinearLayout root holding a button text view, a
 * toolbar and a UCropView from the uCrop library. inflate builds the tree and passes it to bind.
 * bind looks up the three views by id and either returns the binding or throws a
 * NullPointerException naming the first view that is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.yalantis.ucrop.view.UCropView;

public final class ActivityGroupCoverCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView buttonNext;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Must be a UCropView or a subclass under the ucrop id; any other class fails at the lookup with
   * ClassCastException.
   */
  @NonNull
  public final UCropView ucrop;

  private ActivityGroupCoverCropBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView buttonNext, @NonNull Toolbar toolbar, @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.toolbar = toolbar;
    this.ucrop = ucrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCoverCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCoverCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root; attaching to
    // parent happens afterwards, if requested.
    View root = inflater.inflate(R.layout.activity_group_cover_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCoverCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order buttonNext, toolbar, ucrop; if both toolbar and ucrop were missing,
      // only toolbar would be named.
      id = R.id.buttonNext;
      AppCompatTextView buttonNext = rootView.findViewById(R.id.buttonNext);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = rootView.findViewById(R.id.ucrop);
      if (ucrop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ActivityGroupCoverCropBinding((LinearLayout) rootView, buttonNext, toolbar,
          ucrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
