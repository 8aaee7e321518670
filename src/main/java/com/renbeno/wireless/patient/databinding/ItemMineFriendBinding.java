/*
 * Binds the item_mine_friend row, a LinearLayout holding a send label, a checkbox, two images, a
 * rating bar and three text views. Both inflate overloads produce the row and hand it to bind.
 * bind fetches each child by id in field order, casts it to its declared widget type, and builds
 * the binding only when all eight are present. Otherwise it throws an exception naming the first
 * id that was not found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMineFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so a caller handles taps on a text view. bind casts the view at buttonSend to
   * TextView.
   */
  @NonNull
  public final TextView buttonSend;

  /**
   * A platform CheckBox, unlike the AppCompat widgets in other bindings. Its id comes from
   * com.renbeno.R, as the comment in bind notes.
   */
  @NonNull
  public final CheckBox checked;

  @NonNull
  public final ImageView imageAvatar;

  /**
   * Must be an AppCompatRatingBar at its id, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ImageView teamChatLogo;

  @NonNull
  public final TextView textDisease;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textScore;

  /**
   * Only bind calls this, with eight children it has checked for null, so no field of a returned
   * binding is null.
   */
  private ItemMineFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonSend,
      @NonNull CheckBox checked, @NonNull ImageView imageAvatar, @NonNull AppCompatRatingBar ratingBar,
      @NonNull ImageView teamChatLogo, @NonNull TextView textDisease, @NonNull TextView textName,
      @NonNull TextView textScore) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.checked = checked;
    this.imageAvatar = imageAvatar;
    this.ratingBar = ratingBar;
    this.teamChatLogo = teamChatLogo;
    this.textDisease = textDisease;
    this.textName = textName;
    this.textScore = textScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself, which bind needs as its LinearLayout
    // root.
    View root = inflater.inflate(R.layout.item_mine_friend, parent, false);
    if (attachToParent) {
      // Runs only when attaching is requested, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFriendBinding bind(@NonNull View rootView) {
    // Set before every lookup. After a break it identifies the child that could not be found.
    int id;
    missingId: {
      // Most ids here come from com.renbeno.wireless.doctor.R, and checked comes from com.renbeno.R.
      // Each value must match the id used in item_mine_friend.
      id = com.renbeno.wireless.doctor.R.id.buttonSend;
      TextView buttonSend = (TextView) rootView.findViewById(id);
      if (buttonSend == null) {
        break missingId;
      }

      id = com.renbeno.R.id.checked;
      CheckBox checked = (CheckBox) rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = (ImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.teamChatLogo;
      ImageView teamChatLogo = (ImageView) rootView.findViewById(id);
      if (teamChatLogo == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDisease;
      TextView textDisease = (TextView) rootView.findViewById(id);
      if (textDisease == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textScore;
      TextView textScore = (TextView) rootView.findViewById(id);
      if (textScore == null) {
        break missingId;
      }

      // The row root must be a LinearLayout for this cast. Otherwise ClassCastException is thrown
      // after all lookups have succeeded.
      return new ItemMineFriendBinding((LinearLayout) rootView, buttonSend, checked, imageAvatar,
          ratingBar, teamChatLogo, textDisease, textName, textScore);
    }
    // The resource name of the failing id makes the message readable. For example, a missing
    // avatar yields a name ending in id/imageAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
