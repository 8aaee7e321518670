/*
 * Holds the views of layout item_moments_layout_bottom. The LinearLayout root contains three
 * FrameLayouts (buttonComment, buttonLike and buttonTransmit), a checked text view checkLike and
 * two text views. bind finds the six children in a fixed order and throws naming the first one
 * absent. Both inflate overloads end in bind.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMomentsLayoutBottomBinding implements ViewBinding {
  /**
   * These fields carry no nullness annotations. The only constructor is private and is reached
   * only from bind after every lookup succeeded, so none of them is null.
   */
  private final LinearLayout rootView;

  public final FrameLayout buttonComment;

  public final FrameLayout buttonLike;

  public final FrameLayout buttonTransmit;

  public final AppCompatCheckedTextView checkLike;

  public final AppCompatTextView textComment;

  public final AppCompatTextView textTransmit;

  private ItemMomentsLayoutBottomBinding(LinearLayout rootView, FrameLayout buttonComment,
      FrameLayout buttonLike, FrameLayout buttonTransmit, AppCompatCheckedTextView checkLike,
      AppCompatTextView textComment, AppCompatTextView textTransmit) {
    this.rootView = rootView;
    this.buttonComment = buttonComment;
    this.buttonLike = buttonLike;
    this.buttonTransmit = buttonTransmit;
    this.checkLike = checkLike;
    this.textComment = textComment;
    this.textTransmit = textTransmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and the explicit addView below does the
    // attaching. With attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_moments_layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsLayoutBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonComment;
      FrameLayout buttonComment = rootView.findViewById(id);
      if (buttonComment == null) {
        break missingId;
      }

      // buttonLike is looked up with an ID from a different R class than its neighbours.
      // findViewById matches only the integer, so the layout must assign exactly this ID.
      id = com.renbeno.R.id.buttonLike;
      FrameLayout buttonLike = rootView.findViewById(id);
      if (buttonLike == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonTransmit;
      FrameLayout buttonTransmit = rootView.findViewById(id);
      if (buttonTransmit == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.checkLike;
      AppCompatCheckedTextView checkLike = rootView.findViewById(id);
      if (checkLike == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textComment;
      AppCompatTextView textComment = rootView.findViewById(id);
      if (textComment == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTransmit;
      AppCompatTextView textTransmit = rootView.findViewById(id);
      if (textTransmit == null) {
        break missingId;
      }

      return new ItemMomentsLayoutBottomBinding((LinearLayout) rootView, buttonComment, buttonLike,
          buttonTransmit, checkLike, textComment, textTransmit);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null. For example,
    // if buttonTransmit is absent, buttonComment and buttonLike were found and the message names
    // buttonTransmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
