/*
 * Binds the em_row_received_doctor_board_message layout, a LinearLayout root whose subtree holds
 * three CardViews, a MaterialCardView, a checked text view, an ImageView, an EaseImageView, a
 * RecyclerView and several text views. inflate builds the layout and delegates to bind, which
 * resolves fourteen child IDs in a fixed order and creates the binding only after all of them are
 * found. The IDs come from three R classes: the patient one, com.renbeno.wireless.doctor.R and
 * com.renbeno.R, and each lookup uses the class written beside it. No view is configured here;
 * setting text and images, and wiring up the RecyclerView, are left to the caller.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.hyphenate.easeui.widget.EaseImageView;
import com.renbeno.wireless.patient.R;

/**
 * All fifteen fields are final and assigned once, so a binding always refers to the views of a
 * single inflated root.
 */
public final class EmRowReceivedDoctorBoardMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bubble;

  @NonNull
  public final MaterialCardView buttonFollow;

  @NonNull
  public final AppCompatCheckedTextView buttonLike;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final RecyclerView listDoctors;

  @NonNull
  public final TextView textDisease;

  @NonNull
  public final TextView textProvinceName;

  @NonNull
  public final TextView textSpecial;

  @NonNull
  public final AppCompatTextView textTotalVoters;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvUserid;

  /**
   * Private, so instances only come out of bind after each of the fourteen lookups has succeeded.
   */
  private EmRowReceivedDoctorBoardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bubble, @NonNull MaterialCardView buttonFollow,
      @NonNull AppCompatCheckedTextView buttonLike, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull ImageView imageCover, @NonNull EaseImageView ivUserhead,
      @NonNull RecyclerView listDoctors, @NonNull TextView textDisease,
      @NonNull TextView textProvinceName, @NonNull TextView textSpecial,
      @NonNull AppCompatTextView textTotalVoters, @NonNull TextView timestamp,
      @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.buttonFollow = buttonFollow;
    this.buttonLike = buttonLike;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.imageCover = imageCover;
    this.ivUserhead = ivUserhead;
    this.listDoctors = listDoctors;
    this.textDisease = textDisease;
    this.textProvinceName = textProvinceName;
    this.textSpecial = textSpecial;
    this.textTotalVoters = textTotalVoters;
    this.timestamp = timestamp;
    this.tvUserid = tvUserid;
  }

  /**
   * Returns the same LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmRowReceivedDoctorBoardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmRowReceivedDoctorBoardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens below only on request, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.em_row_received_doctor_board_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree contains every one of the fourteen IDs below,
   * each with a matching view class.
   */
  @NonNull
  public static EmRowReceivedDoctorBoardMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Checks run from bubble to tv_userid; if cardView2 and textSpecial are both missing, the
    // exception names cardView2.
    missingId: {
      id = R.id.bubble;
      CardView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonFollow;
      MaterialCardView buttonFollow = rootView.findViewById(id);
      if (buttonFollow == null) {
        break missingId;
      }

      // This ID is taken from com.renbeno.R rather than from either of the other two R classes.
      id = com.renbeno.R.id.buttonLike;
      // findViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at this assignment instead of yielding null.
      AppCompatCheckedTextView buttonLike = rootView.findViewById(id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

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

      // Only the lookup is done for the RecyclerView; it is returned with no layout manager or
      // adapter set here.
      id = com.renbeno.wireless.doctor.R.id.listDoctors;
      RecyclerView listDoctors = rootView.findViewById(id);
      if (listDoctors == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDisease;
      TextView textDisease = rootView.findViewById(id);
      if (textDisease == null) {
        break missingId;
      }

      id = R.id.textProvinceName;
      TextView textProvinceName = rootView.findViewById(id);
      if (textProvinceName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textSpecial;
      TextView textSpecial = rootView.findViewById(id);
      if (textSpecial == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTotalVoters;
      AppCompatTextView textTotalVoters = rootView.findViewById(id);
      if (textTotalVoters == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all
      // children were found.
      return new EmRowReceivedDoctorBoardMessageBinding((LinearLayout) rootView, bubble,
          buttonFollow, buttonLike, cardView2, cardView3, imageCover, ivUserhead, listDoctors,
          textDisease, textProvinceName, textSpecial, textTotalVoters, timestamp, tvUserid);
    }
    // id still holds the last ID tried, and getResourceName renders it as a package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
