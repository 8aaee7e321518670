/*
 * Binds the widget_float_window layout: a RelativeLayout root with a video call container, a voice
 * call container and a call time text view. Both inflate overloads delegate to bind. bind searches
 * for the three children in order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class WidgetFloatWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutCallVideo;

  @NonNull
  public final LinearLayout layoutCallVoice;

  @NonNull
  public final TextView textCallTime;

  private WidgetFloatWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutCallVideo, @NonNull LinearLayout layoutCallVoice,
      @NonNull TextView textCallTime) {
    this.rootView = rootView;
    this.layoutCallVideo = layoutCallVideo;
    this.layoutCallVoice = layoutCallVoice;
    this.textCallTime = textCallTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by addView, which requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFloatWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, leaving id set to that view. For example, if
    // layout_call_voice is absent, the exception names it and text_call_time is not searched.
    missingId: {
      id = R.id.layout_call_video;
      // layoutCallVideo is typed as RelativeLayout and layoutCallVoice as LinearLayout. A view
      // with a matching id but an incompatible type fails with a ClassCastException at assignment,
      // not with the missing-view message.
      RelativeLayout layoutCallVideo = rootView.findViewById(id);
      if (layoutCallVideo == null) {
        break missingId;
      }

      id = R.id.layout_call_voice;
      LinearLayout layoutCallVoice = rootView.findViewById(id);
      if (layoutCallVoice == null) {
        break missingId;
      }

      id = R.id.text_call_time;
      TextView textCallTime = rootView.findViewById(id);
      if (textCallTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new WidgetFloatWindowBinding((RelativeLayout) rootView, layoutCallVideo,
          layoutCallVoice, textCallTime);
    }
    // Turns the id left in place by the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
