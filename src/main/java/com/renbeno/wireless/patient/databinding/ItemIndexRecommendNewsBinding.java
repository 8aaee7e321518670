/*
 * Binds the item_index_recommend_news card layout, giving typed access to two images and four text
 * views. The inflate overloads inflate the layout and pass its root to bind, and bind also accepts
 * a view inflated elsewhere. bind looks up the six children in a fixed order and stops at the
 * first null. It throws a NullPointerException whose message names the missing view's resource, so
 * a binding is never built with a missing child.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemIndexRecommendNewsBinding implements ViewBinding {
  /**
   * The card passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textNewsSummary;

  @NonNull
  public final TextView textNewsTitle;

  @NonNull
  public final TextView textViewCount;

  private ItemIndexRecommendNewsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageAvatar, @NonNull ImageView imageCover, @NonNull TextView textAuthor,
      @NonNull TextView textNewsSummary, @NonNull TextView textNewsTitle,
      @NonNull TextView textViewCount) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.textAuthor = textAuthor;
    this.textNewsSummary = textNewsSummary;
    this.textNewsTitle = textNewsTitle;
    this.textViewCount = textViewCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexRecommendNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexRecommendNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself. Attaching happens below only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_index_recommend_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexRecommendNewsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it pointing at the first
    // missing child. For example, if the two images and textAuthor are found but textNewsSummary
    // is not, the message names textNewsSummary. textNewsTitle and textViewCount are never
    // searched for.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      // findViewById searches the whole tree under rootView, not only its direct children.
      ImageView imageAvatar = (ImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageCover;
      ImageView imageCover = (ImageView) rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textAuthor;
      TextView textAuthor = (TextView) rootView.findViewById(id);
      if (textAuthor == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textNewsSummary;
      TextView textNewsSummary = (TextView) rootView.findViewById(id);
      if (textNewsSummary == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textNewsTitle;
      TextView textNewsTitle = (TextView) rootView.findViewById(id);
      if (textNewsTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textViewCount;
      TextView textViewCount = (TextView) rootView.findViewById(id);
      if (textViewCount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a MaterialCardView throws
      // ClassCastException here.
      return new ItemIndexRecommendNewsBinding((MaterialCardView) rootView, imageAvatar, imageCover,
          textAuthor, textNewsSummary, textNewsTitle, textViewCount);
    }
    // Turns the numeric ID into its full resource name so the exception message is readable. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
