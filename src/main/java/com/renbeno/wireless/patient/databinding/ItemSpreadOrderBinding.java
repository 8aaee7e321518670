/*
 * Binds the item_spread_order layout, exposing an ivHead image view and six text views, textFans,
 * textName, textNumber, textPirce, textSpce and textTime, beneath a ConstraintLayout root. inflate
 * creates a detached view tree, adds it to the parent only when asked, and delegates to bind. bind
 * resolves the seven children in declaration order and constructs the binding only when all are
 * found. The first missing child ends binding with an exception naming it.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemSpreadOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView textFans;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPirce;

  @NonNull
  public final TextView textSpce;

  @NonNull
  public final TextView textTime;

  private ItemSpreadOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView textFans, @NonNull TextView textName, @NonNull TextView textNumber,
      @NonNull TextView textPirce, @NonNull TextView textSpce, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.textFans = textFans;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textPirce = textPirce;
    this.textSpce = textSpce;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpreadOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpreadOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the explicit branch below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spread_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpreadOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups; for example, if textPirce is absent,
    // ivHead through textNumber have already passed and id holds the textPirce id when the block
    // is left.
    missingId: {
      id = R.id.ivHead;
      // The found view is cast to ImageView by assignment; a different view class under this id
      // throws ClassCastException rather than the missing-view exception.
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textFans;
      TextView textFans = rootView.findViewById(id);
      if (textFans == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textNumber;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textPirce;
      TextView textPirce = rootView.findViewById(id);
      if (textPirce == null) {
        break missingId;
      }

      id = R.id.textSpce;
      TextView textSpce = rootView.findViewById(id);
      if (textSpce == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null; the root must be a ConstraintLayout
      // for the cast.
      return new ItemSpreadOrderBinding((ConstraintLayout) rootView, ivHead, textFans, textName,
          textNumber, textPirce, textSpce, textTime);
    }
    // getResourceName converts the failing id into a readable resource name, and the failure is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
