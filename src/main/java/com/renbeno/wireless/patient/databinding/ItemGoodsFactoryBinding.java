/*
 * Binds the item_goods_factory layout and exposes seven children under a ConstraintLayout root:
 * the MaterialCardView buttonConcerned, the checked text view checked, imageAvatar, ratingBar and
 * the text views textName, textShopScore and textWordMouth. The inflate overloads produce the
 * tree, attach it only on request, and pass it to bind, which finds every child by id and throws
 * before construction if any is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemGoodsFactoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView buttonConcerned;

  /**
   * An AppCompatCheckedTextView, so it carries a checked state through setChecked and isChecked
   * besides its text.
   */
  @NonNull
  public final AppCompatCheckedTextView checked;

  @NonNull
  public final AppCompatImageView imageAvatar;

  /**
   * A platform RatingBar, whose value is set and read through setRating and getRating.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textShopScore;

  @NonNull
  public final TextView textWordMouth;

  private ItemGoodsFactoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView buttonConcerned, @NonNull AppCompatCheckedTextView checked,
      @NonNull AppCompatImageView imageAvatar, @NonNull RatingBar ratingBar,
      @NonNull TextView textName, @NonNull TextView textShopScore, @NonNull TextView textWordMouth) {
    this.rootView = rootView;
    this.buttonConcerned = buttonConcerned;
    this.checked = checked;
    this.imageAvatar = imageAvatar;
    this.ratingBar = ratingBar;
    this.textName = textName;
    this.textShopScore = textShopScore;
    this.textWordMouth = textWordMouth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the item root; the optional parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_goods_factory, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsFactoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its findViewById, so a break leaves id pointing at the first absent
    // view; e.g. if ratingBar is missing, the message names ratingBar and textName onward are not
    // looked up.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonConcerned;
      MaterialCardView buttonConcerned = rootView.findViewById(id);
      if (buttonConcerned == null) {
        break missingId;
      }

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

      id = com.renbeno.wireless.doctor.R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textShopScore;
      TextView textShopScore = rootView.findViewById(id);
      if (textShopScore == null) {
        break missingId;
      }

      id = R.id.textWordMouth;
      TextView textWordMouth = rootView.findViewById(id);
      if (textWordMouth == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for a layout with
      // another top element.
      return new ItemGoodsFactoryBinding((ConstraintLayout) rootView, buttonConcerned, checked,
          imageAvatar, ratingBar, textName, textShopScore, textWordMouth);
    }
    // getResourceName formats the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
