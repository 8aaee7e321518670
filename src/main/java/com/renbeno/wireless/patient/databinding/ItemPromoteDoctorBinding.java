/*
 * Binds the item_promote_doctor layout, a ConstraintLayout root with one ImageView and four
 * TextViews, to final fields. inflate builds the tree and hands its root to bind. bind looks the
 * children up in a fixed order and constructs the binding only after every lookup returns a view.
 * The first lookup that returns null stops the search, and its id is turned into a resource name
 * for the thrown NullPointerException.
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

public final class ItemPromoteDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textEntryFee;

  @NonNull
  public final TextView textFans;

  @NonNull
  public final TextView textName;

  private ItemPromoteDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView textAdd,
      @NonNull TextView textEntryFee, @NonNull TextView textFans, @NonNull TextView textName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.textAdd = textAdd;
    this.textEntryFee = textEntryFee;
    this.textFans = textFans;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoteDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoteDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives layout params. Attaching happens in the branch
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promote_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoteDoctorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.textAdd;
      TextView textAdd = rootView.findViewById(id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.textEntryFee;
      TextView textEntryFee = rootView.findViewById(id);
      if (textEntryFee == null) {
        break missingId;
      }

      // The textFans and textName ids come from com.renbeno.wireless.doctor.R, while the others use
      // this package's R. Each must match an id present in the inflated tree.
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

      // All five views were found; the cast requires the root to be a ConstraintLayout.
      return new ItemPromoteDoctorBinding((ConstraintLayout) rootView, ivHead,
          textAdd, textEntryFee, textFans, textName);
    }
    // The message names only the first missing view, even if later views are also absent. For
    // example, it gives R.id.textAdd's name when ivHead was found but textAdd was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
