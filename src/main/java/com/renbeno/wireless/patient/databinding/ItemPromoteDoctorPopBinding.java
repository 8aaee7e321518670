/*
 * Binds the item_promote_doctor_pop layout, a ConstraintLayout root with two ImageViews and three
 * TextViews, to final fields. Both inflate overloads end in bind, which resolves the five children
 * in order and builds the binding only when none is null. On the first null lookup the block is
 * left and a NullPointerException is thrown naming that id. bind can also be called directly on a
 * view inflated elsewhere, as long as it carries all five ids.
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

public final class ItemPromoteDoctorPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSelectGoods;

  @NonNull
  public final TextView textEntryFee;

  @NonNull
  public final TextView textFans;

  @NonNull
  public final TextView textName;

  private ItemPromoteDoctorPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivSelectGoods, @NonNull TextView textEntryFee,
      @NonNull TextView textFans, @NonNull TextView textName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSelectGoods = ivSelectGoods;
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
  public static ItemPromoteDoctorPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoteDoctorPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promote_doctor_pop, parent, false);
    // When attachToParent is true the parent must be non-null; the view is added here because the
    // inflate call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoteDoctorPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_select_goods;
      ImageView ivSelectGoods = rootView.findViewById(id);
      if (ivSelectGoods == null) {
        break missingId;
      }

      id = R.id.textEntryFee;
      TextView textEntryFee = rootView.findViewById(id);
      if (textEntryFee == null) {
        break missingId;
      }

      // These two ids resolve through com.renbeno.wireless.doctor.R and the first three through this
      // package's R. Each value must exist in the inflated tree.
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

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemPromoteDoctorPopBinding((ConstraintLayout) rootView, ivHead, ivSelectGoods,
          textEntryFee, textFans, textName);
    }
    // For example, if ivHead is found but iv_select_goods is not, id is R.id.iv_select_goods and
    // getResourceName yields its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
