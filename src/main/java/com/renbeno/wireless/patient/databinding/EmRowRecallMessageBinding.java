/*
 * Binds the em_row_recall_message layout, a LinearLayout root with a TextView named buttonEdit, a
 * LinearLayout bubble and two more text views. Both inflate paths end in bind, which resolves the
 * four children by ID. bind either returns an instance whose fields are all non-null or throws,
 * naming the first absent ID. The buttonEdit ID is read from com.renbeno.wireless.doctor.R; the
 * other IDs and the layout come from the patient R class.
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

public final class EmRowRecallMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonEdit;

  @NonNull
  public final LinearLayout layoutBubble;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView timestamp;

  /**
   * Called only by bind, with arguments that have already been checked for null.
   */
  private EmRowRecallMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonEdit,
      @NonNull LinearLayout layoutBubble, @NonNull TextView textContent,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.layoutBubble = layoutBubble;
    this.textContent = textContent;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmRowRecallMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmRowRecallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since the next step calls addView on it.
    View root = inflater.inflate(R.layout.em_row_recall_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowRecallMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // The order is buttonEdit, layout_bubble, text_content, timestamp; if text_content and
    // timestamp are both missing, text_content is named.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonEdit;
      TextView buttonEdit = rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.layout_bubble;
      LinearLayout layoutBubble = rootView.findViewById(id);
      if (layoutBubble == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view class throws
      // ClassCastException here.
      return new EmRowRecallMessageBinding((LinearLayout) rootView, buttonEdit, layoutBubble,
          textContent, timestamp);
    }
    // id here is the ID whose lookup returned null, because every break comes directly after that
    // ID's assignment and lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
