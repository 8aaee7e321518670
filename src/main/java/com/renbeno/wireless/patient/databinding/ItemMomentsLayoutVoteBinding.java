/*
 * Gives typed access to the views of the item_moments_layout_vote layout. Both inflate overloads
 * end in the three-argument form. That form inflates without attaching, adds the view to parent if
 * asked, and then calls bind. bind looks up seven children by id in field order and casts the root
 * for layoutVotes. The first missing child aborts with a NullPointerException naming that id, so
 * later children are never looked up.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMomentsLayoutVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView buttonRating;

  @NonNull
  public final LinearLayout layoutHighlightVoters;

  @NonNull
  public final FrameLayout layoutVoters;

  /**
   * Filled from the root view in bind rather than by id, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutVotes;

  @NonNull
  public final RecyclerView listVotes;

  @NonNull
  public final TextView textHighlightVoters;

  @NonNull
  public final TextView textTotalVoters;

  @NonNull
  public final TextView textVoteTitle;

  private ItemMomentsLayoutVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView buttonRating, @NonNull LinearLayout layoutHighlightVoters,
      @NonNull FrameLayout layoutVoters, @NonNull ConstraintLayout layoutVotes,
      @NonNull RecyclerView listVotes, @NonNull TextView textHighlightVoters,
      @NonNull TextView textTotalVoters, @NonNull TextView textVoteTitle) {
    this.rootView = rootView;
    this.buttonRating = buttonRating;
    this.layoutHighlightVoters = layoutHighlightVoters;
    this.layoutVoters = layoutVoters;
    this.layoutVotes = layoutVotes;
    this.listVotes = listVotes;
    this.textHighlightVoters = textHighlightVoters;
    this.textTotalVoters = textTotalVoters;
    this.textVoteTitle = textVoteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsLayoutVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsLayoutVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only shapes the root's layout params, and it
    // is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_moments_layout_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsLayoutVoteBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonRating;
      CheckedTextView buttonRating = rootView.findViewById(id);
      if (buttonRating == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutHighlightVoters;
      LinearLayout layoutHighlightVoters = rootView.findViewById(id);
      if (layoutHighlightVoters == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutVoters;
      FrameLayout layoutVoters = rootView.findViewById(id);
      if (layoutVoters == null) {
        break missingId;
      }

      // Cast of the root rather than a lookup; it throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutVotes = (ConstraintLayout) rootView;

      id = com.renbeno.wireless.doctor.R.id.listVotes;
      RecyclerView listVotes = rootView.findViewById(id);
      if (listVotes == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHighlightVoters;
      TextView textHighlightVoters = rootView.findViewById(id);
      if (textHighlightVoters == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTotalVoters;
      TextView textTotalVoters = rootView.findViewById(id);
      if (textTotalVoters == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textVoteTitle;
      TextView textVoteTitle = rootView.findViewById(id);
      if (textVoteTitle == null) {
        break missingId;
      }

      // Constructed only when all seven lookups succeeded, so every public field is non-null.
      return new ItemMomentsLayoutVoteBinding((ConstraintLayout) rootView, buttonRating,
          layoutHighlightVoters, layoutVoters, layoutVotes, listVotes, textHighlightVoters,
          textTotalVoters, textVoteTitle);
    }
    // For example, if listVotes is absent, the checks for buttonRating through layoutVoters have
    // passed, id holds listVotes's id, the message names it, and the three text views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
