/*
 * Wraps the activiity_recommend_goods layout in a holder with four typed references to views that
 * must be present. The views are buttonMessageSearch (a MaterialCardView), ivToolbarBack,
 * recyclerView and textSearch. inflate builds the tree and delegates to bind, which checks each
 * view in order and throws, naming the first absent id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ActiviityRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView buttonMessageSearch;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textSearch;

  private ActiviityRecommendGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView buttonMessageSearch,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView textSearch) {
    this.rootView = rootView;
    this.buttonMessageSearch = buttonMessageSearch;
    this.ivToolbarBack = ivToolbarBack;
    this.recyclerView = recyclerView;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviityRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviityRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done
    // separately below when requested.
    View root = inflater.inflate(R.layout.activiity_recommend_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviityRecommendGoodsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each null check breaks out with id still set to the id just searched. If
    // buttonMessageSearch exists but ivToolbarBack does not, the exception names ivToolbarBack.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonMessageSearch;
      MaterialCardView buttonMessageSearch = (MaterialCardView) rootView.findViewById(id);
      if (buttonMessageSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ivToolbarBack;
      AppCompatImageView ivToolbarBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textSearch;
      TextView textSearch = (TextView) rootView.findViewById(id);
      if (textSearch == null) {
        break missingId;
      }

      // All four views were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root is a different type.
      return new ActiviityRecommendGoodsBinding((ConstraintLayout) rootView, buttonMessageSearch,
          ivToolbarBack, recyclerView, textSearch);
    }
    // Only reachable by a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
