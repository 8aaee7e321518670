/*
 * Holds the item_comment_tab layout's LinearLayout root and its single TextView, textTab. Callers
 * obtain it through inflate, which creates the layout and optionally attaches it, or through bind
 * on an existing view. Either way bind does the id lookup and builds the immutable binding.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemCommentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTab;

  private ItemCommentTabBinding(@NonNull LinearLayout rootView, @NonNull TextView textTab) {
    this.rootView = rootView;
    this.textTab = textTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTabBinding bind(@NonNull View rootView) {
    // Because there is a single required child, the null check and the message are written inline
    // instead of in a labelled block.
    TextView textTab = rootView.findViewById(R.id.textTab);
    if (textTab == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.textTab)));
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    return new ItemCommentTabBinding((LinearLayout) rootView, textTab);
  }
}
