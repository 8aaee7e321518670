/*
 * Binds the pop_goods_guarantee layout, a LinearLayout root holding a RecyclerView and a TextView,
 * into one holder with final references. Both inflate overloads create the tree and pass it to
 * bind. bind checks the two children in order and throws, naming the absent id, if either cannot
 * be found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class PopGoodsGuaranteeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textSure;

  private PopGoodsGuaranteeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textSure) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textSure = textSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGoodsGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGoodsGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_goods_guarantee, parent, false);
    if (attachToParent) {
      // Reached only with a true flag, and parent must then be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGoodsGuaranteeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This id comes from com.renbeno.R, and textSure's comes from com.renbeno.wireless.doctor.R.
      // findViewById compares the integer only.
      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textSure;
      TextView textSure = rootView.findViewById(id);
      if (textSure == null) {
        break missingId;
      }

      return new PopGoodsGuaranteeBinding((LinearLayout) rootView, recyclerView, textSure);
    }
    // Reached only through a break, with id still set to the failed lookup: if recyclerView is
    // found but textSure is not, textSure's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
