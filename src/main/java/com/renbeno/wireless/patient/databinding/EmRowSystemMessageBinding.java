/*
 * Inflates or wraps the em_row_system_message layout and exposes its root plus two text views
 * found by ID. bind checks only the two looked-up views; the third field is the root itself, so no
 * lookup can fail for it.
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

public final class EmRowSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout layoutDangerousDes;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  private EmRowSystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDangerousDes, @NonNull TextView timestamp,
      @NonNull TextView tvChatcontent) {
    this.rootView = rootView;
    this.layoutDangerousDes = layoutDangerousDes;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmRowSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static EmRowSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.em_row_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowSystemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here, so this field can never be the one reported missing; id stays unassigned
      // until the timestamp lookup below.
      LinearLayout layoutDangerousDes = (LinearLayout) rootView;

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      return new EmRowSystemMessageBinding((LinearLayout) rootView, layoutDangerousDes, timestamp,
          tvChatcontent);
    }
    // Reached only when timestamp or tv_chatcontent is null; timestamp is checked first, so it is
    // the one reported if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
