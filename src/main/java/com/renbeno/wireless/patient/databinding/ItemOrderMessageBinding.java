/*
 * Binds the item_order_message layout: two RelativeLayouts and six TextViews under a LinearLayout
 * root. inflate creates the view tree and delegates to bind. bind looks up the eight children in
 * turn and builds the binding only when every lookup succeeds. Otherwise it throws
 * NullPointerException naming the first missing id, so no partial binding ever exists.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemOrderMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCutomer;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final TextView textCreatedTime;

  @NonNull
  public final TextView textDriver;

  @NonNull
  public final TextView textExpressNumber;

  @NonNull
  public final TextView textPay;

  @NonNull
  public final TextView textPayStatus;

  @NonNull
  public final TextView textTotalFreight;

  private ItemOrderMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCutomer, @NonNull RelativeLayout rlShop,
      @NonNull TextView textCreatedTime, @NonNull TextView textDriver,
      @NonNull TextView textExpressNumber, @NonNull TextView textPay,
      @NonNull TextView textPayStatus, @NonNull TextView textTotalFreight) {
    this.rootView = rootView;
    this.rlCutomer = rlCutomer;
    this.rlShop = rlShop;
    this.textCreatedTime = textCreatedTime;
    this.textDriver = textDriver;
    this.textExpressNumber = textExpressNumber;
    this.textPay = textPay;
    this.textPayStatus = textPayStatus;
    this.textTotalFreight = textTotalFreight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. It is added to parent only if attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      // The lookup order sets which id is reported. If both rlShop and textPay were absent, the
      // message would name rlShop, since its check runs earlier and the break skips the rest.
      id = R.id.rlCutomer;
      RelativeLayout rlCutomer = rootView.findViewById(id);
      if (rlCutomer == null) {
        break missingId;
      }

      id = R.id.rlShop;
      RelativeLayout rlShop = rootView.findViewById(id);
      if (rlShop == null) {
        break missingId;
      }

      // This is the only id in this method taken from com.renbeno.wireless.doctor.R, so it must
      // match the view in this layout.
      id = com.renbeno.wireless.doctor.R.id.textCreatedTime;
      TextView textCreatedTime = rootView.findViewById(id);
      if (textCreatedTime == null) {
        break missingId;
      }

      id = R.id.textDriver;
      TextView textDriver = rootView.findViewById(id);
      if (textDriver == null) {
        break missingId;
      }

      id = R.id.textExpressNumber;
      TextView textExpressNumber = rootView.findViewById(id);
      if (textExpressNumber == null) {
        break missingId;
      }

      id = R.id.textPay;
      TextView textPay = rootView.findViewById(id);
      if (textPay == null) {
        break missingId;
      }

      id = R.id.textPayStatus;
      TextView textPayStatus = rootView.findViewById(id);
      if (textPayStatus == null) {
        break missingId;
      }

      id = R.id.textTotalFreight;
      TextView textTotalFreight = rootView.findViewById(id);
      if (textTotalFreight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for any other root
      // type even when all eight children are present.
      return new ItemOrderMessageBinding((LinearLayout) rootView, rlCutomer, rlShop,
          textCreatedTime, textDriver, textExpressNumber, textPay, textPayStatus,
          textTotalFreight);
    }
    // id still holds the constant from the failed lookup. Its resource name makes the exception
    // text point at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
