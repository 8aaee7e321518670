/*
 * Wraps the order-payment layout, whose root is a LinearLayout, and holds typed references to its
 * two payment radio buttons, their radio group, the price and times text, the confirm text and the
 * toolbar. Callers either inflate the layout with one of the inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which finds every child by id and builds the
 * instance through the private constructor. After that the references are final and stay the views
 * found at bind time.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityOrderPayBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, so the ViewBinding contract hands callers the layout's top
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton alipay;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final RadioGroup radioPayway;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTimes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton wechat;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityOrderPayBinding(@NonNull LinearLayout rootView, @NonNull RadioButton alipay,
      @NonNull TextView buttonConfirm, @NonNull RadioGroup radioPayway,
      @NonNull TextView textPrice, @NonNull TextView textTimes, @NonNull Toolbar toolbar,
      @NonNull RadioButton wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.buttonConfirm = buttonConfirm;
    this.radioPayway = radioPayway;
    this.textPrice = textPrice;
    this.textTimes = textTimes;
    this.toolbar = toolbar;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root element's layout_ attributes against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root and not the
    // parent, which is what bind needs; attaching is then done by addView when asked.
    View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found, so the code after the block knows what to report; reaching the return means all
    // seven views exist.
    missingId: {
      id = R.id.alipay;
      RadioButton alipay = rootView.findViewById(id);
      if (alipay == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonConfirm;
      TextView buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radioPayway;
      RadioGroup radioPayway = rootView.findViewById(id);
      if (radioPayway == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTimes;
      TextView textTimes = rootView.findViewById(id);
      if (textTimes == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wechat;
      RadioButton wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOrderPayBinding((LinearLayout) rootView, alipay, buttonConfirm,
          radioPayway, textPrice, textTimes, toolbar, wechat);
    }
    // Example: if alipay is found but the confirm text is not, id holds the buttonConfirm id, and
    // getResourceName turns it into the package:id/buttonConfirm form that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
