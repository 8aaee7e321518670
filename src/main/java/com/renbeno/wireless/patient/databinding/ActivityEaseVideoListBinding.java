/*
 * Binds the activity_ease_video_list layout: a LinearLayout root with one RecyclerView. Both
 * inflate overloads funnel into bind. bind finds the RecyclerView by id and constructs the
 * binding, or throws a NullPointerException naming recycler_view_video.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityEaseVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on every instance, because bind returns only after findViewById found it.
   */
  @NonNull
  public final RecyclerView recyclerViewVideo;

  private ActivityEaseVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewVideo) {
    this.rootView = rootView;
    this.recyclerViewVideo = recyclerViewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEaseVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEaseVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so a true attachToParent with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.activity_ease_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEaseVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The only lookup sets id first, so the error message always names recycler_view_video when
    // this fails.
    missingId: {
      id = R.id.recycler_view_video;
      RecyclerView recyclerViewVideo = rootView.findViewById(R.id.recycler_view_video);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityEaseVideoListBinding((LinearLayout) rootView, recyclerViewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
