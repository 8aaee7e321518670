/*
 * Holds typed references to the views of the item_customer layout: an image view and four text
 * views under a ConstraintLayout root. Both inflate overloads build the layout and then hand its
 * root to bind, and callers with an already inflated view can call bind directly. bind looks up
 * each child by id in a fixed order and stops at the first one it cannot find, throwing with that
 * id's resource name. As a result, an instance exists only when every field was found.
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

public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView textEntryFee;

  @NonNull
  public final TextView textFans;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  private ItemCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView textEntryFee, @NonNull TextView textFans, @NonNull TextView textName,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.textEntryFee = textEntryFee;
    this.textFans = textFans;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that suit parent without
    // adding the view. Attaching happens by hand below, so bind always receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup sets id before it calls findViewById, so when a break leaves this block, id
    // names the first missing view. Ids later in the order are never checked.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.textEntryFee;
      TextView textEntryFee = rootView.findViewById(id);
      if (textEntryFee == null) {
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

      id = com.renbeno.wireless.doctor.R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, for
      // example a view inflated from a different layout.
      return new ItemCustomerBinding((ConstraintLayout) rootView, ivHead, textEntryFee, textFans,
          textName, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
