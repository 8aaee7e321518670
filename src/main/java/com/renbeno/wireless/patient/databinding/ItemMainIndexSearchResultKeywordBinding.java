/*
 * Wraps a LinearLayout row that holds an image view and two text views, found by ID, so callers
 * reach them through final fields instead of repeated lookups. Both inflate methods end in bind,
 * and bind can also take a view that was already inflated. bind resolves the three children in a
 * fixed order. It either returns a binding whose fields are all set or throws, so an instance
 * never holds a missing view.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMainIndexSearchResultKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView textDescription;

  private ItemMainIndexSearchResultKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView textDescription) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.text = text;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndexSearchResultKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndexSearchResultKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the view is added to parent at
    // most once, by the addView below.
    View root = inflater.inflate(R.layout.item_main_index_search_result_keyword, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndexSearchResultKeywordBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a failed lookup the code below
    // the block reports exactly that view.
    int id;
    // Each null lookup breaks out of this labeled block, and the return at its end runs only when
    // all three views were found. For example, if avatar and text resolve but textDescription does
    // not, id still holds the textDescription ID when control jumps to the throw.
    missingId: {
      id = com.renbeno.R.id.avatar;
      AppCompatImageView avatar = (AppCompatImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = com.renbeno.R.id.text;
      AppCompatTextView text = (AppCompatTextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDescription;
      AppCompatTextView textDescription = (AppCompatTextView) rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemMainIndexSearchResultKeywordBinding((LinearLayout) rootView, avatar, text,
          textDescription);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
