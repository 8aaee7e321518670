/*
 * Binds the item_order_fee layout: a LinearLayout and two TextViews under a ConstraintLayout root.
 * inflate builds the view tree and passes it to bind. bind looks the children up in a fixed order
 * and either returns a binding holding all three or throws, naming the first one missing.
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

public final class ItemOrderFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView tvFreight;

  private ItemOrderFeeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llNumber,
      @NonNull TextView textNumber, @NonNull TextView tvFreight) {
    this.rootView = rootView;
    this.llNumber = llNumber;
    this.textNumber = textNumber;
    this.tvFreight = tvFreight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added to parent only when asked, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      // Unlike the other two lookups, this id comes from com.renbeno.wireless.doctor.R.
      id = com.renbeno.wireless.doctor.R.id.textNumber;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws before any binding is returned.
      return new ItemOrderFeeBinding((ConstraintLayout) rootView, llNumber, textNumber, tvFreight);
    }
    // The id names the lookup that broke out. For example, if textNumber and tvFreight are both
    // absent, only textNumber is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
