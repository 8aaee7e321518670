/*
 * Binds the progress layout's bar and its two text views, either by inflating the layout or by
 * wrapping an existing root. Both inflate paths end in bind, which finds each child by ID in order
 * and throws on the first missing one. It then casts the root to LinearLayout.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutProgressContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgressRating;

  @NonNull
  public final TextView tvProgressText;

  private LayoutProgressContentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgressRating,
      @NonNull TextView tvProgressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvProgressRating = tvProgressRating;
    this.tvProgressText = tvProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and its layout parameters are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate from attaching. Attachment happens below only when asked,
    // and then parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_progress_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress_rating;
      TextView tvProgressRating = rootView.findViewById(R.id.tv_progress_rating);
      if (tvProgressRating == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      TextView tvProgressText = rootView.findViewById(R.id.tv_progress_text);
      if (tvProgressText == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view error.
      return new LayoutProgressContentBinding((LinearLayout) rootView, progressBar, tvProgressRating,
          tvProgressText);
    }
    // If tv_progress_text alone is missing, id still holds R.id.tv_progress_text and the message
    // ends in :id/tv_progress_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
