/*
 * Binds a footer row made of a like toggle, a share image and a voter-count text, under a
 * LinearLayout root. inflate creates the row and passes the root to bind. bind resolves the three
 * ids in order and either returns the binding or throws, naming the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMainIndexSearchResultFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatCheckedTextView, so the view with this id must be that class or the
   * lookup's cast fails.
   */
  @NonNull
  public final AppCompatCheckedTextView buttonLike;

  @NonNull
  public final AppCompatImageView buttonShare;

  @NonNull
  public final AppCompatTextView textTotalVoters;

  private ItemMainIndexSearchResultFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView buttonLike, @NonNull AppCompatImageView buttonShare,
      @NonNull AppCompatTextView textTotalVoters) {
    this.rootView = rootView;
    this.buttonLike = buttonLike;
    this.buttonShare = buttonShare;
    this.textTotalVoters = textTotalVoters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndexSearchResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndexSearchResultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the footer root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_main_index_search_result_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndexSearchResultFooterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Both button ids come from com.renbeno.R, while textTotalVoters comes from
      // com.renbeno.wireless.doctor.R.
      id = com.renbeno.R.id.buttonLike;
      AppCompatCheckedTextView buttonLike = rootView.findViewById(id);
      if (buttonLike == null) {
        break missingId;
      }

      id = com.renbeno.R.id.buttonShare;
      AppCompatImageView buttonShare = rootView.findViewById(id);
      if (buttonShare == null) {
        break missingId;
      }

      // Checked last, so a missing textTotalVoters is reported only if both buttons were found.
      id = com.renbeno.wireless.doctor.R.id.textTotalVoters;
      AppCompatTextView textTotalVoters = rootView.findViewById(id);
      if (textTotalVoters == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException even with all
      // three children present.
      return new ItemMainIndexSearchResultFooterBinding((LinearLayout) rootView, buttonLike,
          buttonShare, textTotalVoters);
    }
    // For example, if buttonShare is missing, id holds com.renbeno.R's buttonShare value and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
