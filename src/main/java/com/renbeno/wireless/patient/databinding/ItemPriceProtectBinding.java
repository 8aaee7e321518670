/*
 * Binds the item_price_protect layout, a LinearLayout root with two TextView children, to final
 * fields. bind casts the root first and then finds textEx and textExpandalbeText by id. It builds
 * the binding only when both are present, and a missing one throws with its resource name. inflate
 * routes every freshly inflated tree through bind.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemPriceProtectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPriceProtect;

  @NonNull
  public final TextView textEx;

  @NonNull
  public final TextView textExpandalbeText;

  private ItemPriceProtectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPriceProtect, @NonNull TextView textEx,
      @NonNull TextView textExpandalbeText) {
    this.rootView = rootView;
    this.llPriceProtect = llPriceProtect;
    this.textEx = textEx;
    this.textExpandalbeText = textExpandalbeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceProtectBinding bind(@NonNull View rootView) {
    // The root layout itself is the price-protect container.
    LinearLayout llPriceProtect = (LinearLayout) rootView;

    // id records the current lookup so the message after the block can name the first missing
    // view.
    int id;
    missingId: {
      id = R.id.textEx;
      TextView textEx = rootView.findViewById(id);
      if (textEx == null) {
        break missingId;
      }

      id = R.id.textExpandalbeText;
      TextView textExpandalbeText = rootView.findViewById(id);
      if (textExpandalbeText == null) {
        break missingId;
      }

      // llPriceProtect and rootView are the same object, passed twice so both the root and the
      // named container field refer to it.
      return new ItemPriceProtectBinding((LinearLayout) rootView, llPriceProtect, textEx,
          textExpandalbeText);
    }
    // For example, when textEx is found but textExpandalbeText is not, id is
    // R.id.textExpandalbeText and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
