/*
 * Holds the views of layout item_moment_vote, whose root is a MaterialCardView containing a
 * progress bar and two text views. Inflation always goes through bind, which resolves the three
 * children by ID in a fixed order and throws naming the first missing one. A returned binding
 * therefore never has a null field.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

/**
 * Views for moment vote: {item_moment_vote.xml}
 */
public final class ItemMomentVoteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textPercent;

  private ItemMomentVoteBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ProgressBar progress,
      @NonNull TextView textContent, @NonNull TextView textPercent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.progress = progress;
    this.textContent = textContent;
    this.textPercent = textPercent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moment_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentVoteBinding bind(@NonNull View rootView) {
    // The root itself is exposed as cardView, so cardView and getRoot() return the same object.
    // This cast runs before any lookup, so a wrong root type fails with ClassCastException rather
    // than with the missing-view error.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    // The order is progress, textContent, textPercent. If several are missing, only the first in
    // that order is reported.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textPercent;
      TextView textPercent = rootView.findViewById(id);
      if (textPercent == null) {
        break missingId;
      }

      return new ItemMomentVoteBinding((MaterialCardView) rootView, cardView, progress, textContent,
          textPercent);
    }
    // getResourceName turns the numeric ID held in id into its package:type/name form for the
    // message. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
