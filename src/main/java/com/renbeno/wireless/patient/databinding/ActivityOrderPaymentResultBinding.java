/*
 * Binds the payment-result layout, whose root is a LinearLayout, to typed fields for its status
 * image, status and description text, confirm text, toolbar and toolbar title. The inflate
 * overloads create the view tree and hand it to bind; callers with an existing tree call bind
 * directly. bind checks the six children in a fixed order and fails on the first one that is
 * absent, so a returned instance always has every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityOrderPaymentResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, after confirming that each view is present.
   */
  private ActivityOrderPaymentResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonConfirm, @NonNull ImageView imageStatus,
      @NonNull TextView textDescription, @NonNull TextView textStatus, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.imageStatus = imageStatus;
    this.textDescription = textDescription;
    this.textStatus = textStatus;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root; the optional addView
    // that follows attaches it while keeping that root as bind's input.
    View root = inflater.inflate(R.layout.activity_order_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaymentResultBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id pointing at the missing view; falling through to the return means none
    // were missing.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonConfirm;
      TextView buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageStatus;
      ImageView imageStatus = rootView.findViewById(id);
      if (imageStatus == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDescription;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textStatus;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Like the other fields, the toolbar title is required, so a layout variant without it fails
      // the whole bind.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout.
      return new ActivityOrderPaymentResultBinding((LinearLayout) rootView, buttonConfirm,
          imageStatus, textDescription, textStatus, toolbar, toolbarTitle);
    }
    // Example: with every view present except textStatus, id is its id, and the message reads
    // "Missing required view with ID: " followed by the package:id/textStatus name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
