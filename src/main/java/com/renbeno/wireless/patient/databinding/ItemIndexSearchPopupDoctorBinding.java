/*
 * Binds the item_index_search_popup_doctor card, which holds twelve required children. They are a
 * custom player view from the app.exoplayer package, two images, a LinearLayout and eight text
 * views, one of them an AppCompatTextView. The inflate overloads inflate the layout and pass the
 * card to bind. bind resolves the twelve children in a fixed order and throws a
 * NullPointerException naming the first ID that finds nothing, so a returned binding has every
 * reference set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.app.exoplayer.ExoCustomPlayerView;

public final class ItemIndexSearchPopupDoctorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as ExoCustomPlayerView, so the view under this ID must be that class or a subclass or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ExoCustomPlayerView exoPlayer;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageDefaultCover;

  @NonNull
  public final TextView labelDisease;

  @NonNull
  public final TextView labelExperience;

  @NonNull
  public final TextView labelOutpatient;

  @NonNull
  public final LinearLayout layoutUserContainer;

  @NonNull
  public final TextView textDisease;

  @NonNull
  public final TextView textExperience;

  /**
   * Unlike the other text fields this is an AppCompatTextView, so the layout must place one under
   * this ID.
   */
  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final TextView textOutpatient;

  @NonNull
  public final TextView textSpecial;

  private ItemIndexSearchPopupDoctorBinding(@NonNull MaterialCardView rootView,
      @NonNull ExoCustomPlayerView exoPlayer, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageDefaultCover, @NonNull TextView labelDisease,
      @NonNull TextView labelExperience, @NonNull TextView labelOutpatient,
      @NonNull LinearLayout layoutUserContainer, @NonNull TextView textDisease,
      @NonNull TextView textExperience, @NonNull AppCompatTextView textName,
      @NonNull TextView textOutpatient, @NonNull TextView textSpecial) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
    this.imageAvatar = imageAvatar;
    this.imageDefaultCover = imageDefaultCover;
    this.labelDisease = labelDisease;
    this.labelExperience = labelExperience;
    this.labelOutpatient = labelOutpatient;
    this.layoutUserContainer = layoutUserContainer;
    this.textDisease = textDisease;
    this.textExperience = textExperience;
    this.textName = textName;
    this.textOutpatient = textOutpatient;
    this.textSpecial = textSpecial;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexSearchPopupDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexSearchPopupDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the card itself rather than the parent; adding it by hand when attachToParent
    // is true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_index_search_popup_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexSearchPopupDoctorBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, and each one sets id before searching. For example, if
    // exoPlayer, imageAvatar and imageDefaultCover are found but labelDisease is not, the break
    // leaves id at labelDisease's ID. The message then names it, and none of the eight later views
    // are searched.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.exoPlayer;
      ExoCustomPlayerView exoPlayer = (ExoCustomPlayerView) rootView.findViewById(id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = (ImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageDefaultCover;
      ImageView imageDefaultCover = (ImageView) rootView.findViewById(id);
      if (imageDefaultCover == null) {
        break missingId;
      }

      // The three label IDs come from com.renbeno.wireless.patient.R, while the other IDs here come
      // from com.renbeno.wireless.doctor.R. All of them are searched in the same tree.
      id = R.id.labelDisease;
      TextView labelDisease = (TextView) rootView.findViewById(id);
      if (labelDisease == null) {
        break missingId;
      }

      id = R.id.labelExperience;
      TextView labelExperience = (TextView) rootView.findViewById(id);
      if (labelExperience == null) {
        break missingId;
      }

      id = R.id.labelOutpatient;
      TextView labelOutpatient = (TextView) rootView.findViewById(id);
      if (labelOutpatient == null) {
        break missingId;
      }

      // The remaining lookups go back to IDs from com.renbeno.wireless.doctor.R.
      id = com.renbeno.wireless.doctor.R.id.layoutUserContainer;
      LinearLayout layoutUserContainer = (LinearLayout) rootView.findViewById(id);
      if (layoutUserContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDisease;
      TextView textDisease = (TextView) rootView.findViewById(id);
      if (textDisease == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textExperience;
      TextView textExperience = (TextView) rootView.findViewById(id);
      if (textExperience == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      AppCompatTextView textName = (AppCompatTextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOutpatient;
      TextView textOutpatient = (TextView) rootView.findViewById(id);
      if (textOutpatient == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textSpecial;
      TextView textSpecial = (TextView) rootView.findViewById(id);
      if (textSpecial == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a MaterialCardView or this
      // cast throws.
      return new ItemIndexSearchPopupDoctorBinding((MaterialCardView) rootView, exoPlayer,
          imageAvatar, imageDefaultCover, labelDisease, labelExperience, labelOutpatient,
          layoutUserContainer, textDisease, textExperience, textName, textOutpatient, textSpecial);
    }
    // getResourceName gives the full resource name of the failing ID for the message. It would
    // throw Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
