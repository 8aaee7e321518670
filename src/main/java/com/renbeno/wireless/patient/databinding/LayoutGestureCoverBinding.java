/*
 * Binds a gesture overlay rooted in a RelativeLayout and keeps typed references to three boxes and
 * their contents: a brightness box with icon and text, a fast forward box with progress time and
 * step time texts, and a volume box with icon and text. inflate builds the view tree from the
 * layout resource, may add it to a parent, and passes it to bind. bind resolves nine ids in order
 * and calls the private constructor only when all are found, so each public field of a returned
 * binding is non-null. A missing view ends the lookup early and becomes a NullPointerException
 * naming that resource.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutGestureCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout coverPlayerGestureOperationBrightnessBox;

  @NonNull
  public final ImageView coverPlayerGestureOperationBrightnessIcon;

  @NonNull
  public final TextView coverPlayerGestureOperationBrightnessText;

  @NonNull
  public final LinearLayout coverPlayerGestureOperationFastForwardBox;

  @NonNull
  public final TextView coverPlayerGestureOperationFastForwardTextViewProgressTime;

  @NonNull
  public final TextView coverPlayerGestureOperationFastForwardTextViewStepTime;

  @NonNull
  public final LinearLayout coverPlayerGestureOperationVolumeBox;

  @NonNull
  public final ImageView coverPlayerGestureOperationVolumeIcon;

  @NonNull
  public final TextView coverPlayerGestureOperationVolumeText;

  /**
   * Private, so an instance comes only from bind, after every lookup has passed. The references
   * are stored as given, with no second check.
   */
  private LayoutGestureCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout coverPlayerGestureOperationBrightnessBox,
      @NonNull ImageView coverPlayerGestureOperationBrightnessIcon,
      @NonNull TextView coverPlayerGestureOperationBrightnessText,
      @NonNull LinearLayout coverPlayerGestureOperationFastForwardBox,
      @NonNull TextView coverPlayerGestureOperationFastForwardTextViewProgressTime,
      @NonNull TextView coverPlayerGestureOperationFastForwardTextViewStepTime,
      @NonNull LinearLayout coverPlayerGestureOperationVolumeBox,
      @NonNull ImageView coverPlayerGestureOperationVolumeIcon,
      @NonNull TextView coverPlayerGestureOperationVolumeText) {
    this.rootView = rootView;
    this.coverPlayerGestureOperationBrightnessBox = coverPlayerGestureOperationBrightnessBox;
    this.coverPlayerGestureOperationBrightnessIcon = coverPlayerGestureOperationBrightnessIcon;
    this.coverPlayerGestureOperationBrightnessText = coverPlayerGestureOperationBrightnessText;
    this.coverPlayerGestureOperationFastForwardBox = coverPlayerGestureOperationFastForwardBox;
    this.coverPlayerGestureOperationFastForwardTextViewProgressTime = coverPlayerGestureOperationFastForwardTextViewProgressTime;
    this.coverPlayerGestureOperationFastForwardTextViewStepTime = coverPlayerGestureOperationFastForwardTextViewStepTime;
    this.coverPlayerGestureOperationVolumeBox = coverPlayerGestureOperationVolumeBox;
    this.coverPlayerGestureOperationVolumeIcon = coverPlayerGestureOperationVolumeIcon;
    this.coverPlayerGestureOperationVolumeText = coverPlayerGestureOperationVolumeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was passed to bind, already cast, so callers get the
    // concrete layout type rather than a plain View.
    return rootView;
  }

  @NonNull
  public static LayoutGestureCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout parameters for the
    // root, so the root's own layout attributes are not applied until a caller adds it somewhere
    // with parameters of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGestureCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation, and attaching happens
    // separately below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_gesture_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGestureCoverBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The nine lookups run in field order: brightness, then fast forward, then volume. The first
      // null stops the chain, so later views are never looked up, and the error names only the
      // first missing id.
      id = R.id.cover_player_gesture_operation_brightness_box;
      LinearLayout coverPlayerGestureOperationBrightnessBox = rootView.findViewById(id);
      if (coverPlayerGestureOperationBrightnessBox == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_brightness_icon;
      ImageView coverPlayerGestureOperationBrightnessIcon = rootView.findViewById(id);
      if (coverPlayerGestureOperationBrightnessIcon == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_brightness_text;
      TextView coverPlayerGestureOperationBrightnessText = rootView.findViewById(id);
      if (coverPlayerGestureOperationBrightnessText == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_fast_forward_box;
      LinearLayout coverPlayerGestureOperationFastForwardBox = rootView.findViewById(id);
      if (coverPlayerGestureOperationFastForwardBox == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time;
      TextView coverPlayerGestureOperationFastForwardTextViewProgressTime = rootView.findViewById(id);
      if (coverPlayerGestureOperationFastForwardTextViewProgressTime == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_fast_forward_text_view_step_time;
      TextView coverPlayerGestureOperationFastForwardTextViewStepTime = rootView.findViewById(id);
      if (coverPlayerGestureOperationFastForwardTextViewStepTime == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_volume_box;
      LinearLayout coverPlayerGestureOperationVolumeBox = rootView.findViewById(id);
      if (coverPlayerGestureOperationVolumeBox == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_volume_icon;
      ImageView coverPlayerGestureOperationVolumeIcon = rootView.findViewById(id);
      if (coverPlayerGestureOperationVolumeIcon == null) {
        break missingId;
      }

      id = R.id.cover_player_gesture_operation_volume_text;
      TextView coverPlayerGestureOperationVolumeText = rootView.findViewById(id);
      if (coverPlayerGestureOperationVolumeText == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout at the top of the layout, or it throws ClassCastException.
      // The nine children were all found by searching from rootView, so they belong to this one
      // tree.
      return new LayoutGestureCoverBinding((RelativeLayout) rootView,
          coverPlayerGestureOperationBrightnessBox, coverPlayerGestureOperationBrightnessIcon,
          coverPlayerGestureOperationBrightnessText, coverPlayerGestureOperationFastForwardBox,
          coverPlayerGestureOperationFastForwardTextViewProgressTime,
          coverPlayerGestureOperationFastForwardTextViewStepTime,
          coverPlayerGestureOperationVolumeBox, coverPlayerGestureOperationVolumeIcon,
          coverPlayerGestureOperationVolumeText);
    }
    // getResourceName returns package, type and entry name as one string. For example, a missing
    // fast forward step time view yields a message that ends in that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
