/*
 * Holds typed references to the popup_publish_moment_add_links layout: a CardView root with cancel
 * and confirm TextViews, a close ImageView, an AppCompatEditText for links, a MaterialCardView and
 * a title TextView. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks up the six children in declaration order and throws a NullPointerException naming the
 * first ID with no view. Callers use the public final fields directly and getRoot for the
 * container.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class PopupPublishMomentAddLinksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final AppCompatEditText editLinks;

  /**
   * Typed as MaterialCardView, so the view at this ID must be that class or a subclass, or the
   * cast in bind fails.
   */
  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final TextView textTitle;

  /**
   * Private: bind is the only way to construct one, and it passes only views it has found.
   */
  private PopupPublishMomentAddLinksBinding(@NonNull CardView rootView,
      @NonNull TextView buttonCancel, @NonNull ImageView buttonClose,
      @NonNull TextView buttonConfirm, @NonNull AppCompatEditText editLinks,
      @NonNull MaterialCardView materialCardView2, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonClose = buttonClose;
    this.buttonConfirm = buttonConfirm;
    this.editLinks = editLinks;
    this.materialCardView2 = materialCardView2;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPublishMomentAddLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPublishMomentAddLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflate returns the CardView root that bind expects.
    View root = inflater.inflate(R.layout.popup_publish_moment_add_links, parent, false);
    if (attachToParent) {
      // parent cannot be null on this path, as addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPublishMomentAddLinksBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonCancel;
      TextView buttonCancel = (TextView) rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonClose;
      ImageView buttonClose = (ImageView) rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonConfirm;
      TextView buttonConfirm = (TextView) rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.editLinks;
      AppCompatEditText editLinks = (AppCompatEditText) rootView.findViewById(id);
      if (editLinks == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = (MaterialCardView) rootView.findViewById(id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new PopupPublishMomentAddLinksBinding((CardView) rootView, buttonCancel, buttonClose,
          buttonConfirm, editLinks, materialCardView2, textTitle);
    }
    // The failing ID is mapped to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
