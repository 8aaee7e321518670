/*
 * Holds the single text view of layout item_moment_vote_sample under its CardView root. Callers
 * inflate it with either overload or bind a view they already inflated. Both routes end in bind,
 * which requires that text view to be present.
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

/**
 * Views for moment vote sample: {item_moment_vote_sample.xml}
 */
public final class ItemMomentVoteSampleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textContent;

  private ItemMomentVoteSampleBinding(@NonNull CardView rootView, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentVoteSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's own layout_ attributes, because there is
    // no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentVoteSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moment_vote_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentVoteSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      // This is reached only when textContent was found. The root is cast to CardView, which
      // throws ClassCastException for any other root type.
      return new ItemMomentVoteSampleBinding((CardView) rootView, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
