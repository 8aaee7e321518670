/*
 * Collects the views of the popup_user_rights layout: a close image, two text buttons, a title, a
 * message and one more text view, all inside a CardView root. The inflate overloads build the view
 * tree and hand it to bind. bind looks up the six children in a fixed order and returns a binding
 * only if every lookup succeeds; otherwise it throws with the resource name of the first missing
 * id. The ids come from two R classes, so the layout must use the matching values.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class PopupUserRightsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonGiving;

  @NonNull
  public final TextView buttonTakeout;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView4;

  private PopupUserRightsBinding(@NonNull CardView rootView, @NonNull ImageView buttonClose,
      @NonNull TextView buttonGiving, @NonNull TextView buttonTakeout,
      @NonNull TextView textMessage, @NonNull TextView textTitle, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonGiving = buttonGiving;
    this.buttonTakeout = buttonTakeout;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUserRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // separate addView does the attaching, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.popup_user_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserRightsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null. id is overwritten before each search,
    // so after a break it names exactly the view that was missing.
    missingId: {
      // buttonClose, textMessage and textTitle use ids from the com.renbeno.wireless.doctor R
      // class, while the other three use the patient R class.
      id = com.renbeno.wireless.doctor.R.id.buttonClose;
      ImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonGiving;
      TextView buttonGiving = rootView.findViewById(id);
      if (buttonGiving == null) {
        break missingId;
      }

      id = R.id.buttonTakeout;
      TextView buttonTakeout = rootView.findViewById(id);
      if (buttonTakeout == null) {
        break missingId;
      }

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

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast requires the layout's root to be
      // a CardView, or a ClassCastException is thrown here.
      return new PopupUserRightsBinding((CardView) rootView, buttonClose, buttonGiving,
          buttonTakeout, textMessage, textTitle, textView4);
    }
    // Resolves the last assigned id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
