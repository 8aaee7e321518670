/*
 * Exposes the seven views of the popup_notification layout as typed fields: the CardView root,
 * cancel and confirm TextViews, a FrameLayout cover, message and title TextViews and one more
 * TextView. inflate creates the view tree and passes its root to bind. bind looks up the six
 * children one after another and builds the holder only when every lookup returns a view. The
 * first failed lookup ends the search, and its ID is reported in a NullPointerException.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class PopupNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final FrameLayout imageCover;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private PopupNotificationBinding(@NonNull CardView rootView, @NonNull TextView buttonCancel,
      @NonNull TextView buttonConfirm, @NonNull FrameLayout imageCover,
      @NonNull TextView textMessage, @NonNull TextView textTitle, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.imageCover = imageCover;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so the returned view is the CardView root; attaching, when
    // asked for, happens separately.
    View root = inflater.inflate(R.layout.popup_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked first: if the cancel and title views are both absent, the exception names
      // buttonCancel.
      id = com.renbeno.wireless.doctor.R.id.buttonCancel;
      TextView buttonCancel = (TextView) rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonConfirm;
      TextView buttonConfirm = (TextView) rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageCover;
      FrameLayout imageCover = (FrameLayout) rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMessage;
      TextView textMessage = (TextView) rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new PopupNotificationBinding((CardView) rootView, buttonCancel, buttonConfirm,
          imageCover, textMessage, textTitle, textView2);
    }
    // getResourceName turns the stored integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
