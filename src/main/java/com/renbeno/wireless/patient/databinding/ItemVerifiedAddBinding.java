/*
 * Holds the item_verified_add layout's ConstraintLayout root plus a LinearLayout container and two
 * text views inside it. Both inflate methods inflate the layout and pass it to bind, which finds
 * the three children by id in field order. The binding is built only when all three are present;
 * otherwise bind throws a NullPointerException naming the first id that was not found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemVerifiedAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llVerifiedContainer;

  @NonNull
  public final TextView tvVerifiedSubTitle;

  @NonNull
  public final TextView tvVerifiedTitle;

  private ItemVerifiedAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llVerifiedContainer, @NonNull TextView tvVerifiedSubTitle,
      @NonNull TextView tvVerifiedTitle) {
    this.rootView = rootView;
    this.llVerifiedContainer = llVerifiedContainer;
    this.tvVerifiedSubTitle = tvVerifiedSubTitle;
    this.tvVerifiedTitle = tvVerifiedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerifiedAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerifiedAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; with attachToParent true
    // the root is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_verified_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerifiedAddBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; if ll_verified_container and tv_verified_sub_title are
    // found but tv_verified_title is not, id holds R.id.tv_verified_title at the break and the
    // message names that entry.
    missingId: {
      id = R.id.ll_verified_container;
      LinearLayout llVerifiedContainer = rootView.findViewById(R.id.ll_verified_container);
      if (llVerifiedContainer == null) {
        break missingId;
      }

      id = R.id.tv_verified_sub_title;
      TextView tvVerifiedSubTitle = rootView.findViewById(R.id.tv_verified_sub_title);
      if (tvVerifiedSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_verified_title;
      TextView tvVerifiedTitle = rootView.findViewById(R.id.tv_verified_title);
      if (tvVerifiedTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ItemVerifiedAddBinding((ConstraintLayout) rootView, llVerifiedContainer,
          tvVerifiedSubTitle, tvVerifiedTitle);
    }
    // Reached only by a break from the block above; the resource name of the last id tried goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
