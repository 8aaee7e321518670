/*
 * Binds the item_count layout, a LinearLayout root with two TextViews for a time and a title.
 * inflate creates the layout, attaches it to parent only when asked, and then calls bind. bind
 * resolves the time view and then the title view, throwing on the first one missing, and builds a
 * binding whose fields are fixed from then on.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvCountTitle;

  private ItemCountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCountTime,
      @NonNull TextView tvCountTitle) {
    this.rootView = rootView;
    this.tvCountTime = tvCountTime;
    this.tvCountTitle = tvCountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_count, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.tv_count_time;
      TextView tvCountTime = rootView.findViewById(id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TextView tvCountTitle = rootView.findViewById(id);
      if (tvCountTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemCountBinding((LinearLayout) rootView, tvCountTime, tvCountTitle);
    }
    // If tv_count_time is missing, the title lookup is never tried, and the message names
    // tv_count_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
