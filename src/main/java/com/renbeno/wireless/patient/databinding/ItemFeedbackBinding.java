/*
 * Gives typed access to the item_feedback layout: a delete icon and a rounded thumbnail under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds both children
 * and returns the holder, or throws for the first one it cannot find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.renbeno.wireless.patient.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFeedbackDelete;

  @NonNull
  public final RCImageView ivFeedbackThumb;

  /**
   * The two views have different types, so a swapped argument order would not compile.
   */
  private ItemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFeedbackDelete, @NonNull RCImageView ivFeedbackThumb) {
    this.rootView = rootView;
    this.ivFeedbackDelete = ivFeedbackDelete;
    this.ivFeedbackThumb = ivFeedbackThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets proper layout params; attaching happens only
    // in the branch below.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If iv_feedback_delete is missing, id is set to it and the thumbnail is never looked up. The
    // thumbnail's id is reported only when the delete icon exists.
    missingId: {
      ImageView ivFeedbackDelete = rootView.findViewById(R.id.iv_feedback_delete);
      if (ivFeedbackDelete == null) {
        id = R.id.iv_feedback_delete;
        break missingId;
      }

      RCImageView ivFeedbackThumb = rootView.findViewById(R.id.iv_feedback_thumb);
      if (ivFeedbackThumb == null) {
        id = R.id.iv_feedback_thumb;
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemFeedbackBinding((ConstraintLayout) rootView, ivFeedbackDelete, ivFeedbackThumb);
    }
    // Converts the stored id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
