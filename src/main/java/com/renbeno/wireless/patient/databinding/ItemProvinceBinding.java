/*
 * Inflates or wraps the item_province layout and exposes its root container and two text views as
 * typed fields. Both inflate overloads end in bind, which looks up each required child by id in
 * order. It then either builds the binding or throws NullPointerException naming the first id it
 * could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemProvinceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlProvinceContainer;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvProvinceLine;

  private ItemProvinceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlProvinceContainer, @NonNull TextView tvProvince,
      @NonNull TextView tvProvinceLine) {
    this.rootView = rootView;
    this.rlProvinceContainer = rlProvinceContainer;
    this.tvProvince = tvProvince;
    this.tvProvinceLine = tvProvinceLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while attachment
    // happens separately below. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceBinding bind(@NonNull View rootView) {
    // The root itself becomes rlProvinceContainer, so that field and getRoot return the same
    // object. A root that is not a RelativeLayout fails here with ClassCastException.
    RelativeLayout rlProvinceContainer = (RelativeLayout) rootView;

    int id;
    // id is overwritten before each lookup, so a break leaves it at the view that was not found.
    // For example, if tv_province resolves but tv_province_line does not, the message names
    // tv_province_line.
    missingId: {
      id = R.id.tv_province;
      TextView tvProvince = rootView.findViewById(R.id.tv_province);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_province_line;
      TextView tvProvinceLine = rootView.findViewById(R.id.tv_province_line);
      if (tvProvinceLine == null) {
        break missingId;
      }

      return new ItemProvinceBinding((RelativeLayout) rootView, rlProvinceContainer, tvProvince,
          tvProvinceLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
