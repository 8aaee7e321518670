/*
 * Binds the item_vip_img layout, a LinearLayout root with one image view. inflate creates the
 * layout and passes it to bind, which finds the image by id and returns a binding holding both
 * views, or throws a NullPointerException naming that id if it is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemVipImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  private ItemVipImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachToParent true adds the root afterwards and
    // fails if parent is null.
    View root = inflater.inflate(R.layout.item_vip_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipImgBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold the iv id when the break is taken.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv;
      ImageView iv = rootView.findViewById(com.renbeno.wireless.doctor.R.id.iv);
      if (iv == null) {
        break missingId;
      }

      // ClassCastException follows if the view passed in is not a LinearLayout.
      return new ItemVipImgBinding((LinearLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
