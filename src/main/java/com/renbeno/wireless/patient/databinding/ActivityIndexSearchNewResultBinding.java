/*
 * Binds the views of the activity_index_search_new_result layout to typed final fields, so callers
 * don't have to make their own findViewById calls. The two inflate methods build the view tree and
 * pass its root to bind. bind looks up all eleven child ids in a fixed order and either builds the
 * binding or throws on the first id it cannot find. Once built, an instance keeps the same view
 * references for its whole life, and getRoot returns the FrameLayout in which they were found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ActivityIndexSearchNewResultBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type from View
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appCompatTextView4;

  /**
   * Held as a plain View, so a caller that needs a subclass method must cast it.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView buttonLocation;

  @NonNull
  public final ImageView buttonMapCurrent;

  @NonNull
  public final MaterialCardView buttonSpeed;

  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout mapViewHolder;

  @NonNull
  public final ConstraintLayout sheet;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded and no argument
   * can be null.
   */
  private ActivityIndexSearchNewResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appCompatTextView4, @NonNull View background,
      @NonNull AppCompatTextView buttonLocation, @NonNull ImageView buttonMapCurrent,
      @NonNull MaterialCardView buttonSpeed, @NonNull ContentLoadingProgressBar contentLoading,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView list,
      @NonNull FrameLayout mapViewHolder, @NonNull ConstraintLayout sheet,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.background = background;
    this.buttonLocation = buttonLocation;
    this.buttonMapCurrent = buttonMapCurrent;
    this.buttonSpeed = buttonSpeed;
    this.contentLoading = contentLoading;
    this.emptyView = emptyView;
    this.list = list;
    this.mapViewHolder = mapViewHolder;
    this.sheet = sheet;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexSearchNewResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root have nothing to resolve against, and
    // the view stays detached until the caller places it, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexSearchNewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false as the third argument returns the layout root itself rather than the
    // parent, while a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_index_search_new_result, parent, false);
    // A parent must be given whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexSearchNewResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block acts as an early exit: success returns from inside it, so the statements
    // after the block run only when some view was not found.
    missingId: {
      id = R.id.appCompatTextView4;
      // findViewById searches rootView and all its descendants, so a view nested at any depth
      // satisfies the lookup.
      TextView appCompatTextView4 = rootView.findViewById(R.id.appCompatTextView4);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.background;
      View background = rootView.findViewById(R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonLocation;
      AppCompatTextView buttonLocation = rootView.findViewById(R.id.buttonLocation);
      if (buttonLocation == null) {
        break missingId;
      }

      id = R.id.buttonMapCurrent;
      ImageView buttonMapCurrent = rootView.findViewById(R.id.buttonMapCurrent);
      if (buttonMapCurrent == null) {
        break missingId;
      }

      id = R.id.buttonSpeed;
      MaterialCardView buttonSpeed = rootView.findViewById(R.id.buttonSpeed);
      if (buttonSpeed == null) {
        break missingId;
      }

      id = R.id.contentLoading;
      ContentLoadingProgressBar contentLoading = rootView.findViewById(R.id.contentLoading);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.mapViewHolder;
      FrameLayout mapViewHolder = rootView.findViewById(R.id.mapViewHolder);
      if (mapViewHolder == null) {
        break missingId;
      }

      id = R.id.sheet;
      ConstraintLayout sheet = rootView.findViewById(R.id.sheet);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityIndexSearchNewResultBinding((FrameLayout) rootView, appCompatTextView4,
          background, buttonLocation, buttonMapCurrent, buttonSpeed, contentLoading, emptyView,
          list, mapViewHolder, sheet, textTitle);
    }
    // id still holds the last id assigned, which is the first missing one in lookup order. For
    // example, if only textTitle is absent, every earlier lookup passes and the message names the
    // textTitle entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
