/*
 * Collects the views of the popup_special_publish layout into one object: two arrow views, two
 * publish buttons and a card container. Callers use these final fields instead of looking each
 * view up again. Both inflate overloads end in bind, which searches for every child by id and
 * builds the binding only when all five are found. If any is absent, bind throws and names the
 * first id it could not find. getRoot returns the ConstraintLayout that holds them all.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class PopupSpecialPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View arrowBottom;

  @NonNull
  public final View arrowTop;

  @NonNull
  public final LinearLayout buttonPublishKnowledge;

  @NonNull
  public final LinearLayout buttonPublishMoment;

  @NonNull
  public final CardView container;

  private PopupSpecialPublishBinding(@NonNull ConstraintLayout rootView, @NonNull View arrowBottom,
      @NonNull View arrowTop, @NonNull LinearLayout buttonPublishKnowledge,
      @NonNull LinearLayout buttonPublishMoment, @NonNull CardView container) {
    this.rootView = rootView;
    this.arrowBottom = arrowBottom;
    this.arrowTop = arrowTop;
    this.buttonPublishKnowledge = buttonPublishKnowledge;
    this.buttonPublishMoment = buttonPublishMoment;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSpecialPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSpecialPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view. The explicit addView below then attaches it, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_special_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSpecialPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw while id still holds
    // the id just searched. Only the first missing view is reported: if arrowTop is absent, the
    // message names arrowTop even when later views are absent too.
    missingId: {
      id = R.id.arrowBottom;
      View arrowBottom = rootView.findViewById(id);
      if (arrowBottom == null) {
        break missingId;
      }

      id = R.id.arrowTop;
      View arrowTop = rootView.findViewById(id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.buttonPublishKnowledge;
      LinearLayout buttonPublishKnowledge = rootView.findViewById(id);
      if (buttonPublishKnowledge == null) {
        break missingId;
      }

      id = R.id.buttonPublishMoment;
      LinearLayout buttonPublishMoment = rootView.findViewById(id);
      if (buttonPublishMoment == null) {
        break missingId;
      }

      // This id is read from the com.renbeno R class rather than the patient one, so the container
      // view must carry that id value.
      id = com.renbeno.R.id.container;
      CardView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view message.
      return new PopupSpecialPublishBinding((ConstraintLayout) rootView, arrowBottom, arrowTop,
          buttonPublishKnowledge, buttonPublishMoment, container);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
