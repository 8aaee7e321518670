/*
 * Binds the item_index_doctor card layout, giving typed access to eight child views: a container,
 * an avatar image, a RecyclerView, a rating bar and four text views. The inflate overloads inflate
 * the layout and pass its root to bind. bind checks the children one by one in a fixed order and
 * stops at the first one that is missing. It throws a NullPointerException that names that ID, so
 * callers either get a binding with every reference set or get no binding at all.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemIndexDoctorBinding implements ViewBinding {
  /**
   * Holds the MaterialCardView that bind received; getRoot hands back this same object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageAvatar;

  /**
   * Only looked up here; nothing in this class gives the RecyclerView an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView layoutOutpatients;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView textDisease;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textUserName;

  private ItemIndexDoctorBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull ImageView imageAvatar,
      @NonNull RecyclerView layoutOutpatients, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView textDisease, @NonNull TextView textDistance, @NonNull TextView textScore,
      @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.container = container;
    this.imageAvatar = imageAvatar;
    this.layoutOutpatients = layoutOutpatients;
    this.ratingBar = ratingBar;
    this.textDisease = textDisease;
    this.textDistance = textDistance;
    this.textScore = textScore;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card itself rather than the parent. When attachToParent is true it
    // is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_index_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexDoctorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still set to the last ID tried. For
    // example, if container and imageAvatar are found but layoutOutpatients is not, id holds
    // layoutOutpatients's ID. The exception then names it, and the checks for the views after it
    // never run.
    missingId: {
      // Unlike the IDs below, this ID comes from com.renbeno.R. The lookup still runs against the
      // same view tree.
      id = com.renbeno.R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = (ImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutOutpatients;
      RecyclerView layoutOutpatients = (RecyclerView) rootView.findViewById(id);
      if (layoutOutpatients == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ratingBar;
      // The cast is to AppCompatRatingBar, so a plain RatingBar under this ID would throw
      // ClassCastException rather than break out.
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDisease;
      TextView textDisease = (TextView) rootView.findViewById(id);
      if (textDisease == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDistance;
      TextView textDistance = (TextView) rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textScore;
      TextView textScore = (TextView) rootView.findViewById(id);
      if (textScore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserName;
      TextView textUserName = (TextView) rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a MaterialCardView or this
      // cast throws.
      return new ItemIndexDoctorBinding((MaterialCardView) rootView, container, imageAvatar,
          layoutOutpatients, ratingBar, textDisease, textDistance, textScore, textUserName);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
