/*
 * Binds the item_complaint layout: a ConstraintLayout root with two ImageViews (an arrow and an
 * icon) and two TextViews (content and type). inflate builds the layout, attaches it to parent
 * only when asked, and delegates to bind. bind looks the four children up in a fixed order, and
 * the first null lookup breaks out to code that throws with that id's resource name. A returned
 * binding therefore has all of its fields non-null.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivComplaintIcon;

  @NonNull
  public final TextView tvComplaintContent;

  @NonNull
  public final TextView tvComplaintType;

  private ItemComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivComplaintIcon,
      @NonNull TextView tvComplaintContent, @NonNull TextView tvComplaintType) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivComplaintIcon = ivComplaintIcon;
    this.tvComplaintContent = tvComplaintContent;
    this.tvComplaintType = tvComplaintType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the attach happens below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.item_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintBinding bind(@NonNull View rootView) {
    // Set before each findViewById call, so it still identifies the failed lookup once control
    // leaves the block.
    int id;
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_complaint_icon;
      ImageView ivComplaintIcon = rootView.findViewById(id);
      if (ivComplaintIcon == null) {
        break missingId;
      }

      id = R.id.tv_complaint_content;
      TextView tvComplaintContent = rootView.findViewById(id);
      if (tvComplaintContent == null) {
        break missingId;
      }

      id = R.id.tv_complaint_type;
      TextView tvComplaintType = rootView.findViewById(id);
      if (tvComplaintType == null) {
        break missingId;
      }

      // Reached only when all four lookups return views; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemComplaintBinding((ConstraintLayout) rootView, ivArrowRight, ivComplaintIcon,
          tvComplaintContent, tvComplaintType);
    }
    // If, for example, iv_arrow_right and tv_complaint_type are both absent, only iv_arrow_right
    // is reported, because the first failed lookup breaks out immediately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
