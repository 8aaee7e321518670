/*
 * Wraps layout_moment_voters_popup in a holder with a LinearLayout root, an ImageView, an EditText
 * and a RecyclerView. inflate builds the tree and passes its root to bind. bind looks up the three
 * children by id in order and stops at the first missing one, which it reports by resource name.
 * The result exposes those views through final fields for the holder's whole lifetime.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMomentVotersPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonVoteBadge;

  @NonNull
  public final EditText editSearch;

  /**
   * Only the RecyclerView itself is stored; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listVotes;

  private LayoutMomentVotersPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonVoteBadge, @NonNull EditText editSearch,
      @NonNull RecyclerView listVotes) {
    this.rootView = rootView;
    this.buttonVoteBadge = buttonVoteBadge;
    this.editSearch = editSearch;
    this.listVotes = listVotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentVotersPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentVotersPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only contributes layout params; the addView below adds the view
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_voters_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentVotersPopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // All three child ids come from the com.renbeno.wireless.doctor R class, while the layout id
      // above comes from this package's R class.
      id = com.renbeno.wireless.doctor.R.id.buttonVoteBadge;
      ImageView buttonVoteBadge = rootView.findViewById(id);
      if (buttonVoteBadge == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listVotes;
      RecyclerView listVotes = rootView.findViewById(id);
      if (listVotes == null) {
        // Reaching this break means the ImageView and EditText were both found, so the error will
        // name listVotes' resource.
        break missingId;
      }

      // The root cast requires a LinearLayout; another root type throws ClassCastException rather
      // than the missing-view exception.
      return new LayoutMomentVotersPopupBinding((LinearLayout) rootView, buttonVoteBadge, editSearch,
          listVotes);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
