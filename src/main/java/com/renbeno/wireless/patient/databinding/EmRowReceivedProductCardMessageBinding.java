/*
 * Binds the received product card row, next to the sender's avatar, user id and timestamp. The row
 * holds an outer card bubble, a separate material card, a cover image, a divider, and title,
 * product name, price and order number texts. Callers either inflate the row, which builds it from
 * its layout and binds it, or call bind on an existing row view. bind checks eleven children in a
 * fixed order and throws a NullPointerException naming the first missing id. The ids come from
 * three R classes (patient, doctor and com.renbeno), so each view in the layout must carry the id
 * value its lookup reads.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.hyphenate.easeui.widget.EaseImageView;
import com.renbeno.wireless.patient.R;

public final class EmRowReceivedProductCardMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bubble;

  /**
   * Typed as a plain View, so a view of any kind with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final EaseImageView ivUserhead;

  /**
   * A card view separate from bubble. Both are found as card types, but only this field is typed
   * as MaterialCardView.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvUserid;

  private EmRowReceivedProductCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bubble, @NonNull View divider, @NonNull ImageView imageCover,
      @NonNull EaseImageView ivUserhead, @NonNull MaterialCardView materialCardView,
      @NonNull TextView textOrderNumber, @NonNull TextView textPrice,
      @NonNull TextView textProductName, @NonNull TextView textTitle, @NonNull TextView timestamp,
      @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.divider = divider;
    this.imageCover = imageCover;
    this.ivUserhead = ivUserhead;
    this.materialCardView = materialCardView;
    this.textOrderNumber = textOrderNumber;
    this.textPrice = textPrice;
    this.textProductName = textProductName;
    this.textTitle = textTitle;
    this.timestamp = timestamp;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmRowReceivedProductCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row, so its root layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmRowReceivedProductCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.em_row_received_product_card_message, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowReceivedProductCardMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup jumps past the return with id still set to the failing value, so the
    // message after the block names that view.
    missingId: {
      id = R.id.bubble;
      CardView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // This id comes from com.renbeno.R, a third R class separate from both the patient and doctor
      // ones. Changes there affect this lookup.
      id = com.renbeno.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // From here on, imageCover, textOrderNumber, textPrice and textTitle read doctor-package
      // ids, while materialCardView and textProductName read patient ones.
      id = com.renbeno.wireless.doctor.R.id.imageCover;
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      EaseImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = rootView.findViewById(id);
      if (materialCardView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOrderNumber;
      TextView textOrderNumber = rootView.findViewById(id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textProductName;
      TextView textProductName = rootView.findViewById(id);
      if (textProductName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new EmRowReceivedProductCardMessageBinding((LinearLayout) rootView, bubble, divider,
          imageCover, ivUserhead, materialCardView, textOrderNumber, textPrice, textProductName,
          textTitle, timestamp, tvUserid);
    }
    // For example, if only the divider is missing, the loop breaks at the second lookup. id then
    // holds com.renbeno.R.id.divider, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
