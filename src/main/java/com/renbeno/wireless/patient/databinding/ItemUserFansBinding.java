/*
 * Holds typed references to the seven child views of the item_user_fans layout, whose root is a
 * LinearLayout. Both inflate methods inflate that layout and end in bind, and bind can also take a
 * view inflated elsewhere. bind looks each child up by id in field order and stops at the first
 * one that is absent, so an instance exists only when every field was found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemUserFansBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, as ViewBinding requires; the public fields below are
   * views found under it in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView checkInvite;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final AppCompatRatingBar ratingUserRank;

  @NonNull
  public final TextView textUserEntity;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textUserRank;

  private ItemUserFansBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView checkInvite, @NonNull ImageView imageAvatar,
      @NonNull LinearLayout layoutRating, @NonNull AppCompatRatingBar ratingUserRank,
      @NonNull TextView textUserEntity, @NonNull TextView textUserName,
      @NonNull TextView textUserRank) {
    this.rootView = rootView;
    this.checkInvite = checkInvite;
    this.imageAvatar = imageAvatar;
    this.layoutRating = layoutRating;
    this.ratingUserRank = ratingUserRank;
    this.textUserEntity = textUserEntity;
    this.textUserName = textUserName;
    this.textUserRank = textUserRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for the root from
    // its layout_ attributes without adding it; when attachToParent is true the root is added by
    // hand, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_user_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFansBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break out of this labeled block it names the
    // missing view; if checkInvite is found but imageAvatar is not, the exception below names
    // imageAvatar's resource.
    missingId: {
      // These ids come from the com.renbeno.wireless.doctor.R class, while inflate uses this
      // package's R.layout.
      id = com.renbeno.wireless.doctor.R.id.checkInvite;
      AppCompatCheckedTextView checkInvite = rootView.findViewById(com.renbeno.wireless.doctor.R.id.checkInvite);
      if (checkInvite == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.imageAvatar);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutRating;
      LinearLayout layoutRating = rootView.findViewById(com.renbeno.wireless.doctor.R.id.layoutRating);
      if (layoutRating == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ratingUserRank;
      AppCompatRatingBar ratingUserRank = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ratingUserRank);
      if (ratingUserRank == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserEntity;
      TextView textUserEntity = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textUserEntity);
      if (textUserEntity == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserName;
      TextView textUserName = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textUserName);
      if (textUserName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserRank;
      TextView textUserRank = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textUserRank);
      if (textUserRank == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout, even
      // when all seven children were found.
      return new ItemUserFansBinding((LinearLayout) rootView, checkInvite, imageAvatar, layoutRating,
          ratingUserRank, textUserEntity, textUserName, textUserRank);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
