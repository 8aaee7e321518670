/*
 * Binds layout_empty_view, a LinearLayout root that is also exposed as emptyView, with an image
 * and a text view beneath it. bind casts the root, looks up the image first and the text second,
 * and stops at the first one missing. Both inflate overloads lead into bind.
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

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatImageView ivEmptyThumb;

  @NonNull
  public final AppCompatTextView tvEmptyContent;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull AppCompatImageView ivEmptyThumb, @NonNull AppCompatTextView tvEmptyContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivEmptyThumb = ivEmptyThumb;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Cast before the lookups, so a non-LinearLayout root fails with ClassCastException before
      // any missing-id error.
      LinearLayout emptyView = (LinearLayout) rootView;

      // Both ids here come from this package's R.
      id = R.id.iv_empty_thumb;
      AppCompatImageView ivEmptyThumb = rootView.findViewById(id);
      if (ivEmptyThumb == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      AppCompatTextView tvEmptyContent = rootView.findViewById(id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((LinearLayout) rootView, emptyView, ivEmptyThumb,
          tvEmptyContent);
    }
    // With neither child present, iv_empty_thumb is named, since its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
