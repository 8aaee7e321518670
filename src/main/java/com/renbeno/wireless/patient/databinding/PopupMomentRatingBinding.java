/*
 * Binds the popup_moment_rating layout, a ConstraintLayout root, to nine typed child fields: two
 * arrow Views, an inner ConstraintLayout, a CardView container, a RecyclerView list, a
 * CircleProgressView and three TextViews. The inflate overloads produce the view tree and pass its
 * root to bind. bind walks the nine IDs in a fixed order and either returns the filled holder or
 * throws at the first ID that finds nothing. Callers reach the children through the public final
 * fields and the root through getRoot.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.mvp.ui.moments.CircleProgressView;

public final class PopupMomentRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so bind takes it from findViewById without any cast.
   */
  @NonNull
  public final View arrowBottom;

  @NonNull
  public final View arrowTop;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CardView container;

  @NonNull
  public final RecyclerView listRating;

  /**
   * A CircleProgressView from the moments UI package, so the layout must declare that class or a
   * subclass at this ID for the cast in bind to succeed.
   */
  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final TextView textRatingTotal;

  @NonNull
  public final TextView textView3;

  private PopupMomentRatingBinding(@NonNull ConstraintLayout rootView, @NonNull View arrowBottom,
      @NonNull View arrowTop, @NonNull ConstraintLayout constraintLayout2,
      @NonNull CardView container, @NonNull RecyclerView listRating,
      @NonNull CircleProgressView progress, @NonNull TextView textRating,
      @NonNull TextView textRatingTotal, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.arrowBottom = arrowBottom;
    this.arrowTop = arrowTop;
    this.constraintLayout2 = constraintLayout2;
    this.container = container;
    this.listRating = listRating;
    this.progress = progress;
    this.textRating = textRating;
    this.textRatingTotal = textRatingTotal;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMomentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMomentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so inflate returns the ConstraintLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.popup_moment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMomentRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the error: with both arrowBottom and textRating absent, the throw
      // names arrowBottom, since later checks never run.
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

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = com.renbeno.R.id.container;
      CardView container = (CardView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.listRating;
      RecyclerView listRating = (RecyclerView) rootView.findViewById(id);
      if (listRating == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.progress;
      CircleProgressView progress = (CircleProgressView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textRating;
      TextView textRating = (TextView) rootView.findViewById(id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.textRatingTotal;
      TextView textRatingTotal = (TextView) rootView.findViewById(id);
      if (textRatingTotal == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Every local is non-null by this point, matching the @NonNull annotations on the fields;
      // the root cast requires a ConstraintLayout.
      return new PopupMomentRatingBinding((ConstraintLayout) rootView, arrowBottom, arrowTop,
          constraintLayout2, container, listRating, progress, textRating, textRatingTotal,
          textView3);
    }
    // id still holds the ID that failed, since each check assigns it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
