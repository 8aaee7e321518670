/*
 * Gives typed access to the four views of the activity_search layout under a LinearLayout root.
 * inflate builds the layout and passes its root to bind, which finds each view by ID in order and
 * either constructs the holder or throws naming the first absent ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearchContent;

  @NonNull
  public final AppCompatImageView ivSearchBack;

  /**
   * A plain ImageView, unlike the AppCompatImageView above, so bind accepts any ImageView at this
   * ID.
   */
  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Private; bind is its only caller, and it runs only once all four lookups have succeeded.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearchContent,
      @NonNull AppCompatImageView ivSearchBack, @NonNull ImageView ivSearchClear,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.edSearchContent = edSearchContent;
    this.ivSearchBack = ivSearchBack;
    this.ivSearchClear = ivSearchClear;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Neither attaches the root nor gives it parent layout params; the caller adds getRoot() where
   * it is needed.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own root view, which bind needs.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // All four IDs in this method come from com.renbeno.wireless.doctor.R; each lookup matches
      // only if that constant equals the ID in the inflated layout.
      id = com.renbeno.wireless.doctor.R.id.ed_search_content;
      EditText edSearchContent = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ed_search_content);
      if (edSearchContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_search_back;
      AppCompatImageView ivSearchBack = rootView.findViewById(com.renbeno.wireless.doctor.R.id.iv_search_back);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_search_clear;
      ImageView ivSearchClear = rootView.findViewById(com.renbeno.wireless.doctor.R.id.iv_search_clear);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_search_cancel);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout, even after every view
      // is found.
      return new ActivitySearchBinding((LinearLayout) rootView, edSearchContent, ivSearchBack,
          ivSearchClear, tvSearchCancel);
    }
    // For example, if iv_search_clear is missing, edSearchContent and ivSearchBack are found, id
    // holds iv_search_clear's ID, and the message names it as package:id/iv_search_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
