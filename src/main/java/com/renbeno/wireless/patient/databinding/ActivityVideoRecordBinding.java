/*
 * Gives typed access to the activity_video_record layout. Its ConstraintLayout root is exposed
 * both through getRoot and as the container field. bind looks up only the flowCamera view and
 * throws a NullPointerException with its resource name if that view is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hbzhou.open.flowcamera.FlowCameraView;
import com.renbeno.wireless.patient.R;

public final class ActivityVideoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FlowCameraView flowCamera;

  private ActivityVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FlowCameraView flowCamera) {
    this.rootView = rootView;
    this.container = container;
    this.flowCamera = flowCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root is attached separately so that bind
    // receives it rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, cast before any lookup, so a root of another type fails with
      // ClassCastException; the only break comes after id is assigned.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = com.renbeno.wireless.doctor.R.id.flowCamera;
      FlowCameraView flowCamera = rootView.findViewById(id);
      if (flowCamera == null) {
        break missingId;
      }

      return new ActivityVideoRecordBinding((ConstraintLayout) rootView, container, flowCamera);
    }
    // Reached only when flowCamera is missing, so the message always names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
