/*
 * Binds the item_goods_manager layout, a ConstraintLayout root with the ImageView ivHead, the
 * LinearLayout llBottom and six text views: textName, textRemove, textShare, tvEarn, tvShop and
 * tvValue. Both inflate overloads inflate detached, attach only when attachToParent is true, and
 * return bind's result. bind resolves all eight children by id and builds the binding only when
 * each is present, so its public fields are never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemGoodsManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRemove;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvValue;

  private ItemGoodsManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llBottom, @NonNull TextView textName, @NonNull TextView textRemove,
      @NonNull TextView textShare, @NonNull TextView tvEarn, @NonNull TextView tvShop,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llBottom = llBottom;
    this.textName = textName;
    this.textRemove = textRemove;
    this.textShare = textShare;
    this.tvEarn = tvEarn;
    this.tvShop = tvShop;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root; a given parent supplies only its
    // layout params.
    View root = inflater.inflate(R.layout.item_goods_manager, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; calling with attachToParent true and no parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, ivHead through tvValue, storing each id first; the first null
    // breaks out, e.g. a missing tvShop leaves id at R.id.tvShop and tvValue is never searched.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textRemove;
      TextView textRemove = rootView.findViewById(id);
      if (textRemove == null) {
        break missingId;
      }

      id = R.id.textShare;
      TextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.tvEarn;
      TextView tvEarn = rootView.findViewById(id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemGoodsManagerBinding((ConstraintLayout) rootView, ivHead, llBottom, textName,
          textRemove, textShare, tvEarn, tvShop, tvValue);
    }
    // getResourceName gives the full resource name of that first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
