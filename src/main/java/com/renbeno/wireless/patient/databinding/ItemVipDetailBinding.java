/*
 * Binds the item_vip_detail layout, a ConstraintLayout root with three text views. Both inflate
 * methods inflate the layout and call bind, which finds textContent, textIndex and textTitle in
 * that order and returns a binding only if all three exist. textIndex's id comes from this
 * package's R class, the other two from com.renbeno.wireless.doctor.R.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemVipDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textIndex;

  @NonNull
  public final TextView textTitle;

  private ItemVipDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textContent,
      @NonNull TextView textIndex, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textIndex = textIndex;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; attachToParent true then adds
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it naming the missing view; if textContent
    // and textIndex are found but textTitle is not, the message names textTitle.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.textContent;
      TextView textContent = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textContent);
      if (textContent == null) {
        break missingId;
      }

      // This lookup uses this package's R, unlike the lookups before and after it.
      id = R.id.textIndex;
      TextView textIndex = rootView.findViewById(R.id.textIndex);
      if (textIndex == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view passed in is a ConstraintLayout.
      return new ItemVipDetailBinding((ConstraintLayout) rootView, textContent, textIndex,
          textTitle);
    }
    // Reached only through a break; the resource name of the failed id forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
