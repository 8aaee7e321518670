/*
 * Binds the item_money layout, a LinearLayout root with one TextView child found by id as
 * textMoney. inflate creates and optionally attaches the view, then calls bind. bind throws with
 * the resource name if that child is missing.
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

public final class ItemMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMoney;

  private ItemMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView textMoney) {
    this.rootView = rootView;
    this.textMoney = textMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break from this block always means textMoney was missing, and id
    // still holds its value for the message.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.textMoney;
      TextView textMoney = rootView.findViewById(id);
      if (textMoney == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMoneyBinding((LinearLayout) rootView, textMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
