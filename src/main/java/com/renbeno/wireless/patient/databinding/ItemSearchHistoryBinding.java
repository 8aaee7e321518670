/*
 * Wraps item_search_history, whose root is a single TextView. bind exposes that one view both as
 * the root and as tvHistorySearch.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHistorySearch;

  private ItemSearchHistoryBinding(@NonNull TextView rootView,
      @NonNull TextView tvHistorySearch) {
    this.rootView = rootView;
    this.tvHistorySearch = tvHistorySearch;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check and the cast below are the only validation. A
    // null root fails here with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root. A root that is not a TextView throws ClassCastException
    // here.
    TextView tvHistorySearch = (TextView) rootView;

    return new ItemSearchHistoryBinding((TextView) rootView, tvHistorySearch);
  }
}
