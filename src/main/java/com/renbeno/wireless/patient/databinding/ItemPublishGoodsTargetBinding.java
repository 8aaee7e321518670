/*
 * Inflates or wraps item_publish_goods_target, whose root is a ShadowLayout, and exposes its two
 * RadioButtons. Both inflate overloads end in bind, which must find both buttons or throw naming
 * the missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.renbeno.wireless.patient.R;

public final class ItemPublishGoodsTargetBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RadioButton textCancle;

  @NonNull
  public final RadioButton textCustomerService;

  private ItemPublishGoodsTargetBinding(@NonNull ShadowLayout rootView,
      @NonNull RadioButton textCancle, @NonNull RadioButton textCustomerService) {
    this.rootView = rootView;
    this.textCancle = textCancle;
    this.textCustomerService = textCustomerService;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishGoodsTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishGoodsTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent contributes layout params only. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_publish_goods_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishGoodsTargetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, with id set just before each one. The first null breaks out of
    // the labeled block. So if textCancle exists but textCustomerService does not, the message
    // reports textCustomerService.
    missingId: {
      id = R.id.textCancle;
      RadioButton textCancle = rootView.findViewById(R.id.textCancle);
      if (textCancle == null) {
        break missingId;
      }

      id = R.id.textCustomerService;
      RadioButton textCustomerService = rootView.findViewById(R.id.textCustomerService);
      if (textCustomerService == null) {
        break missingId;
      }

      // The root is cast only after both children are found. So a missing child is reported before
      // a wrong root type could raise ClassCastException.
      return new ItemPublishGoodsTargetBinding((ShadowLayout) rootView, textCancle,
          textCustomerService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
