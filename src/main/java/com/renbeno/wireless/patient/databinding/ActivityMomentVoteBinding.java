/*
 * Binds the four views of the moment vote layout to the final fields of one object: a
 * RecyclerView, a check box, a SwipeRefreshLayout and a Toolbar. Both inflate methods route
 * through bind. bind either finds all four views by id or throws NullPointerException, naming the
 * first one that is missing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMomentVoteBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot, and the view whose descendants bind searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listVotes;

  @NonNull
  public final AppCompatCheckBox radioVote;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMomentVoteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listVotes, @NonNull AppCompatCheckBox radioVote,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listVotes = listVotes;
    this.radioVote = radioVote;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so with attachToParent true, a null parent fails on that
    // call.
    View root = inflater.inflate(R.layout.activity_moment_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentVoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The block is left by break at the first null, and the id set just before that lookup is the
    // one reported. If listVotes and radioVote are both absent, only listVotes is named.
    missingId: {
      id = R.id.listVotes;
      RecyclerView listVotes = rootView.findViewById(R.id.listVotes);
      if (listVotes == null) {
        break missingId;
      }

      id = R.id.radioVote;
      AppCompatCheckBox radioVote = rootView.findViewById(R.id.radioVote);
      if (radioVote == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root rather than finding it, so the view passed to bind must be the LinearLayout
      // root.
      return new ActivityMomentVoteBinding((LinearLayout) rootView, listVotes, radioVote,
          swipeRefresh, toolbar);
    }
    // Builds the exception text from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
