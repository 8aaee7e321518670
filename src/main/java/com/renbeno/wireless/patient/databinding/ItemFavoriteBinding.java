/*
 * Gives typed access to the item_favorite layout, a MaterialCardView holding a button row, two
 * image buttons, two floating action buttons, two images and three text views. inflate creates the
 * card and passes it to bind. bind looks up all ten children by id, in a fixed order, and returns
 * a holder with each of them. If one is absent, it throws a NullPointerException naming the first
 * id it could not find. Ids come from three R classes, so each lookup must use the class whose
 * constant matches the layout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renbeno.wireless.patient.R;

public final class ItemFavoriteBinding implements ViewBinding {
  /**
   * The root is kept as its concrete card type, so getRoot callers can use card-specific methods
   * without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final AppCompatImageView buttonCoverMore;

  @NonNull
  public final FloatingActionButton buttonDelete;

  @NonNull
  public final AppCompatImageView buttonMore;

  @NonNull
  public final FloatingActionButton buttonShare;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imagePlayerIcon;

  @NonNull
  public final TextView textCoverTime;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Several parameters share a type (two AppCompatImageViews, two FloatingActionButtons, three
   * TextViews), so a reordered call in bind would still compile but wire the wrong views; the
   * order here and in bind must stay in step.
   */
  private ItemFavoriteBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout buttonContainer, @NonNull AppCompatImageView buttonCoverMore,
      @NonNull FloatingActionButton buttonDelete, @NonNull AppCompatImageView buttonMore,
      @NonNull FloatingActionButton buttonShare, @NonNull ImageView imageCover,
      @NonNull ImageView imagePlayerIcon, @NonNull TextView textCoverTime,
      @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonCoverMore = buttonCoverMore;
    this.buttonDelete = buttonDelete;
    this.buttonMore = buttonMore;
    this.buttonShare = buttonShare;
    this.imageCover = imageCover;
    this.imagePlayerIcon = imagePlayerIcon;
    this.textCoverTime = textCoverTime;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card that bind received, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout_ attributes are not turned into layout params and it is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below so the view is
    // never added twice.
    View root = inflater.inflate(R.layout.item_favorite, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result records its id and breaks out of the block, so later children are not
    // looked up and only the first missing one reaches the message.
    missingId: {
      // This lookup and its error both use the doctor R class constant. So do the other ids in
      // this block, except buttonShare.
      LinearLayout buttonContainer = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonContainer);
      if (buttonContainer == null) {
        id = com.renbeno.wireless.doctor.R.id.buttonContainer;
        break missingId;
      }

      AppCompatImageView buttonCoverMore = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonCoverMore);
      if (buttonCoverMore == null) {
        id = com.renbeno.wireless.doctor.R.id.buttonCoverMore;
        break missingId;
      }

      FloatingActionButton buttonDelete = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonDelete);
      if (buttonDelete == null) {
        id = com.renbeno.wireless.doctor.R.id.buttonDelete;
        break missingId;
      }

      AppCompatImageView buttonMore = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonMore);
      if (buttonMore == null) {
        id = com.renbeno.wireless.doctor.R.id.buttonMore;
        break missingId;
      }

      // This id is read from com.renbeno.R while most others come from the doctor R class. The
      // lookup and the error use the same constant.
      FloatingActionButton buttonShare = rootView.findViewById(com.renbeno.R.id.buttonShare);
      // If buttonShare is missing, id holds the com.renbeno constant, and the message shows
      // whatever name rootView's resources give that number.
      if (buttonShare == null) {
        id = com.renbeno.R.id.buttonShare;
        break missingId;
      }

      ImageView imageCover = rootView.findViewById(com.renbeno.wireless.doctor.R.id.imageCover);
      if (imageCover == null) {
        id = com.renbeno.wireless.doctor.R.id.imageCover;
        break missingId;
      }

      ImageView imagePlayerIcon = rootView.findViewById(com.renbeno.wireless.doctor.R.id.imagePlayerIcon);
      if (imagePlayerIcon == null) {
        id = com.renbeno.wireless.doctor.R.id.imagePlayerIcon;
        break missingId;
      }

      TextView textCoverTime = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textCoverTime);
      if (textCoverTime == null) {
        id = com.renbeno.wireless.doctor.R.id.textCoverTime;
        break missingId;
      }

      TextView textTime = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textTime);
      if (textTime == null) {
        id = com.renbeno.wireless.doctor.R.id.textTime;
        break missingId;
      }

      TextView textTitle = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textTitle);
      if (textTitle == null) {
        id = com.renbeno.wireless.doctor.R.id.textTitle;
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The cast needs the root to be a
      // MaterialCardView, and the argument order must match the constructor.
      return new ItemFavoriteBinding((MaterialCardView) rootView, buttonContainer, buttonCoverMore,
          buttonDelete, buttonMore, buttonShare, imageCover, imagePlayerIcon, textCoverTime,
          textTime, textTitle);
    }
    // The numeric id is turned into a package:type/entry string, so the exception names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
