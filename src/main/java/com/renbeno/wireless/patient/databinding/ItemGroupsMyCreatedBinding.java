/*
 * Binds the item_groups_my_created card layout to four child views. The inflate overloads create
 * the tree and pass it to bind, which looks up buttonRequestJoin, imageCover, textGroupName and
 * textGroupTotal in that order. The first lookup that returns null ends the search and raises
 * NullPointerException naming that ID. The binding is built only when all four views exist.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemGroupsMyCreatedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CheckedTextView buttonRequestJoin;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final AppCompatTextView textGroupName;

  @NonNull
  public final AppCompatTextView textGroupTotal;

  private ItemGroupsMyCreatedBinding(@NonNull MaterialCardView rootView,
      @NonNull CheckedTextView buttonRequestJoin, @NonNull AppCompatImageView imageCover,
      @NonNull AppCompatTextView textGroupName, @NonNull AppCompatTextView textGroupTotal) {
    this.rootView = rootView;
    this.buttonRequestJoin = buttonRequestJoin;
    this.imageCover = imageCover;
    this.textGroupName = textGroupName;
    this.textGroupTotal = textGroupTotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsMyCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsMyCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_groups_my_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsMyCreatedBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, and reaching the
    // return means all four views exist.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonRequestJoin;
      CheckedTextView buttonRequestJoin = rootView.findViewById(id);
      if (buttonRequestJoin == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageCover;
      AppCompatImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGroupName;
      AppCompatTextView textGroupName = rootView.findViewById(id);
      if (textGroupName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGroupTotal;
      AppCompatTextView textGroupTotal = rootView.findViewById(id);
      if (textGroupTotal == null) {
        break missingId;
      }

      // textGroupName and textGroupTotal share a type, so their order here must be kept matching
      // the constructor by hand.
      return new ItemGroupsMyCreatedBinding((MaterialCardView) rootView, buttonRequestJoin,
          imageCover, textGroupName, textGroupTotal);
    }
    // getResourceName turns the int ID into its full name for the message. For example, if
    // imageCover is absent, the buttonRequestJoin lookup succeeds, id is left as imageCover's ID,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
