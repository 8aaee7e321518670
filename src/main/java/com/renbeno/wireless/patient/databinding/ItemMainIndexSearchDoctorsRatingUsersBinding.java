/*
 * Binds a search item row with a MaterialCardView button, two checked text views, an avatar image
 * and a hospital text under a LinearLayout root. The inflate overloads create the row and delegate
 * to bind, which resolves five ids in declaration order. Only a fully resolved row yields an
 * instance; the first missing id aborts with a NullPointerException that names it. All fields are
 * final, so the references never change after construction.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemMainIndexSearchDoctorsRatingUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView buttonConcerned;

  @NonNull
  public final AppCompatCheckedTextView checked;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final TextView textHospital;

  @NonNull
  public final AppCompatCheckedTextView textName;

  /**
   * Only bind calls this, and it passes views that it has already checked are non-null.
   */
  private ItemMainIndexSearchDoctorsRatingUsersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView buttonConcerned, @NonNull AppCompatCheckedTextView checked,
      @NonNull AppCompatImageView imageAvatar, @NonNull TextView textHospital,
      @NonNull AppCompatCheckedTextView textName) {
    this.rootView = rootView;
    this.buttonConcerned = buttonConcerned;
    this.checked = checked;
    this.imageAvatar = imageAvatar;
    this.textHospital = textHospital;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndexSearchDoctorsRatingUsersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached row with no container layout params, suited to callers that add it
    // themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndexSearchDoctorsRatingUsersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the explicit addView below does the
    // attaching. Passing attachToParent true with a null parent ends in a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_main_index_search_doctors_rating_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndexSearchDoctorsRatingUsersBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in field order, so when several ids are absent the error reports only the
    // earliest one: here buttonConcerned before checked.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonConcerned;
      MaterialCardView buttonConcerned = rootView.findViewById(id);
      if (buttonConcerned == null) {
        break missingId;
      }

      // This id comes from com.renbeno.R, while the others here come from
      // com.renbeno.wireless.doctor.R. findViewById matches only the int value, so the layout must
      // use these exact ids.
      id = com.renbeno.R.id.checked;
      AppCompatCheckedTextView checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHospital;
      TextView textHospital = rootView.findViewById(id);
      if (textHospital == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      // textName must be an AppCompatCheckedTextView in the layout. findViewById returns it
      // through a generic cast, so a plain TextView with this id fails with a ClassCastException
      // rather than the missing-view message.
      AppCompatCheckedTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only a root of that type, matching getRoot's
      // declared return type.
      return new ItemMainIndexSearchDoctorsRatingUsersBinding((LinearLayout) rootView,
          buttonConcerned, checked, imageAvatar, textHospital, textName);
    }
    // The resource name is resolved only on failure, so successful binds never pay for the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
