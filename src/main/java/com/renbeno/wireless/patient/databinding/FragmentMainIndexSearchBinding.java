/*
 * Binds the fragment_main_index_search layout, a ConstraintLayout root with four required
 * children: two AppCompatImageViews, an AppCompatTextView and a MaterialCardView. The inflate
 * overloads produce the tree and call bind. Bind looks each child up in order and throws naming
 * the first one missing; otherwise it builds the holder through its private constructor.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class FragmentMainIndexSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView buttonIndexCustomer;

  /**
   * Uses the same id constant that FragmentMainIndexBinding binds to a MaterialCardView. Lookups
   * search only the tree passed to bind, so here the view under that id must be an
   * AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView buttonIndexQRScan;

  @NonNull
  public final MaterialCardView buttonIndexSearch;

  private FragmentMainIndexSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatTextView buttonIndexCustomer,
      @NonNull AppCompatImageView buttonIndexQRScan, @NonNull MaterialCardView buttonIndexSearch) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.buttonIndexCustomer = buttonIndexCustomer;
    this.buttonIndexQRScan = buttonIndexQRScan;
    this.buttonIndexSearch = buttonIndexSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainIndexSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainIndexSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the code adds the root to the parent
    // afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_index_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainIndexSearchBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id set for the error message.
    int id;
    // With four lookups, the order decides what a failure reports. If appCompatImageView and
    // buttonIndexSearch are both absent, only appCompatImageView is named.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.buttonIndexCustomer;
      AppCompatTextView buttonIndexCustomer = rootView.findViewById(id);
      if (buttonIndexCustomer == null) {
        break missingId;
      }

      id = R.id.buttonIndexQRScan;
      AppCompatImageView buttonIndexQRScan = rootView.findViewById(id);
      if (buttonIndexQRScan == null) {
        break missingId;
      }

      id = R.id.buttonIndexSearch;
      MaterialCardView buttonIndexSearch = rootView.findViewById(id);
      if (buttonIndexSearch == null) {
        break missingId;
      }

      // Only reached with all four views found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentMainIndexSearchBinding((ConstraintLayout) rootView, appCompatImageView,
          buttonIndexCustomer, buttonIndexQRScan, buttonIndexSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
