/*
 * Binds the recommended-group card layout. inflate builds the view tree, and bind finds six
 * required children and returns an object holding the card root and those children. bind checks
 * the children in a fixed order and stops at the first one it cannot find, so an error names a
 * single missing id. Callers reach the views through the public final fields, which are set once
 * in the constructor.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMainRegistrationGuideGroupsRecommendBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckedTextView checkJoined;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final AppCompatTextView textGroupDescription;

  @NonNull
  public final AppCompatTextView textGroupName;

  @NonNull
  public final AppCompatTextView textGroupTotal;

  private ItemMainRegistrationGuideGroupsRecommendBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckedTextView checkJoined, @NonNull CircleImageView imageAvatar,
      @NonNull AppCompatImageView imageCover, @NonNull AppCompatTextView textGroupDescription,
      @NonNull AppCompatTextView textGroupName, @NonNull AppCompatTextView textGroupTotal) {
    this.rootView = rootView;
    this.checkJoined = checkJoined;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.textGroupDescription = textGroupDescription;
    this.textGroupName = textGroupName;
    this.textGroupTotal = textGroupTotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRegistrationGuideGroupsRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRegistrationGuideGroupsRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. addView then attaches it only when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_main_registration_guide_groups_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRegistrationGuideGroupsRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below, with
    // id still holding the id that failed. For example, if imageCover is absent, id holds the
    // imageCover id when the break happens.
    missingId: {
      // These ids come from com.renbeno.wireless.doctor.R, not the imported patient R. Each lookup
      // succeeds only if that id is in the inflated layout.
      id = com.renbeno.wireless.doctor.R.id.checkJoined;
      AppCompatCheckedTextView checkJoined = rootView.findViewById(id);
      if (checkJoined == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageCover;
      AppCompatImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGroupDescription;
      AppCompatTextView textGroupDescription = rootView.findViewById(id);
      if (textGroupDescription == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGroupName;
      AppCompatTextView textGroupName = rootView.findViewById(id);
      if (textGroupName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGroupTotal;
      AppCompatTextView textGroupTotal = rootView.findViewById(id);
      if (textGroupTotal == null) {
        break missingId;
      }

      // Reached only when all six lookups found views. The cast requires the layout root to be a
      // MaterialCardView.
      return new ItemMainRegistrationGuideGroupsRecommendBinding((MaterialCardView) rootView,
          checkJoined, imageAvatar, imageCover, textGroupDescription, textGroupName, textGroupTotal);
    }
    // getResourceName turns the failing int id into its package:type/name string for the message.
    // The exception is a NullPointerException even though the cause is a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
