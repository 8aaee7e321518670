/*
 * Binds a marketing header row: a LinearLayout root holding an ImageView and a TextView. inflate
 * inflates the layout and passes the root to bind. bind looks up both children and returns a
 * binding over them, or throws naming the missing id.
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
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMarketingHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView textName;

  private ItemMarketingHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true needs a non-null parent.
    // Otherwise parent just supplies layout params.
    View root = inflater.inflate(R.layout.item_marketing_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketingHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivHead uses the patient R and textName uses com.renbeno.wireless.doctor.R. ivHead is looked
      // up first, so it is the one reported if both are missing.
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a LinearLayout for this cast to
      // succeed.
      return new ItemMarketingHeadBinding((LinearLayout) rootView, ivHead, textName);
    }
    // id still holds the id whose lookup failed, and getResourceName makes it readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
