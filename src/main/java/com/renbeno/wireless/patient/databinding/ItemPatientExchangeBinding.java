/*
 * Wraps the inflated item_patient_exchange layout and exposes its four children as final fields: a
 * checkbox, an image and two text views under a LinearLayout root. Callers either use an inflate
 * overload, which inflates the layout and passes the root to bind, or call bind on a view they
 * already hold. bind resolves every child by id before constructing anything, so an instance
 * exists only when all four views were found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemPatientExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbExchangeState;

  @NonNull
  public final ImageView ivExchangeAvatar;

  @NonNull
  public final TextView tvExchangeEntity;

  @NonNull
  public final TextView tvExchangeName;

  private ItemPatientExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbExchangeState, @NonNull ImageView ivExchangeAvatar,
      @NonNull TextView tvExchangeEntity, @NonNull TextView tvExchangeName) {
    this.rootView = rootView;
    this.cbExchangeState = cbExchangeState;
    this.ivExchangeAvatar = ivExchangeAvatar;
    this.tvExchangeEntity = tvExchangeEntity;
    this.tvExchangeName = tvExchangeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, and the
    // false flag means nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params for the root. Attaching is left to
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_patient_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_exchange_state;
      CheckBox cbExchangeState = rootView.findViewById(id);
      if (cbExchangeState == null) {
        break missingId;
      }

      id = R.id.iv_exchange_avatar;
      ImageView ivExchangeAvatar = rootView.findViewById(id);
      if (ivExchangeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_exchange_entity;
      TextView tvExchangeEntity = rootView.findViewById(id);
      if (tvExchangeEntity == null) {
        break missingId;
      }

      id = R.id.tv_exchange_name;
      TextView tvExchangeName = rootView.findViewById(id);
      if (tvExchangeName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemPatientExchangeBinding((LinearLayout) rootView, cbExchangeState,
          ivExchangeAvatar, tvExchangeEntity, tvExchangeName);
    }
    // id still holds the failed lookup's value; for example, if only the avatar lookup returned
    // null it is R.id.iv_exchange_avatar, and getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
