/*
 * Wraps the item_special_knowledge_right layout, exposing an ExoCustomPlayerView and six image
 * views, named icon1 to icon3 and image1 to image3, beneath a ConstraintLayout root. The inflate
 * overloads produce a detached view tree, attach it only on request, and pass it to bind. bind
 * performs seven ordered id lookups and constructs the binding only when none returns null. A
 * missing child stops binding at once with an exception carrying that child's resource name.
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

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.app.exoplayer.ExoCustomPlayerView;

public final class ItemSpecialKnowledgeRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExoCustomPlayerView exoPlayer;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  private ItemSpecialKnowledgeRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExoCustomPlayerView exoPlayer, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialKnowledgeRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller is responsible for
    // adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialKnowledgeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; the branch below does it, and it requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_knowledge_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialKnowledgeRightBinding bind(@NonNull View rootView) {
    int id;
    // Each block assigns id before its lookup; for example, if icon2 is absent, icon1 has already
    // passed and id holds the icon2 id when control leaves the block.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.exoPlayer;
      // The assignment casts the found view to ExoCustomPlayerView; a different view class under
      // this id throws ClassCastException instead of the missing-view exception.
      ExoCustomPlayerView exoPlayer = rootView.findViewById(id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.icon1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.icon2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.icon3;
      ImageView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      // Construction happens only on this path, after all seven checks; the root must actually be
      // a ConstraintLayout for the cast to succeed.
      return new ItemSpecialKnowledgeRightBinding((ConstraintLayout) rootView, exoPlayer, icon1,
          icon2, icon3, image1, image2, image3);
    }
    // The resource name replaces the bare integer id in the message, and the error type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
