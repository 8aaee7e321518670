/*
 * Wraps the popup_user_rights_tips layout: a CardView holding a counter, a title and a message
 * text view. inflate creates the views and passes the root to bind. bind finds the three children
 * in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class PopupUserRightsTipsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private PopupUserRightsTipsBinding(@NonNull CardView rootView, @NonNull TextView textCounter,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textCounter = textCounter;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserRightsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUserRightsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false still yields parent-based layout params. The view
    // is attached only by the addView call, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_user_rights_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserRightsTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that just failed. For example, a missing textCounter
    // stops the block at the first check, and the message names textCounter.
    missingId: {
      id = R.id.textCounter;
      TextView textCounter = rootView.findViewById(id);
      if (textCounter == null) {
        break missingId;
      }

      // textMessage and textTitle resolve through the com.renbeno.wireless.doctor R class, while
      // textCounter uses the patient R class.
      id = com.renbeno.wireless.doctor.R.id.textMessage;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new PopupUserRightsTipsBinding((CardView) rootView, textCounter, textMessage,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
