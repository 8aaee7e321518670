/*
 * Binds the popup_member_rights_guide layout, whose root is a CardView, to typed fields for a
 * confirm TextView, a FrameLayout cover, a message TextView and a fourth TextView. The
 * single-argument inflate delegates with no parent, and the three-argument one inflates and
 * optionally attaches. Both end in bind, which resolves the four children in declaration order and
 * fails on the first one not found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class PopupMemberRightsGuideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final FrameLayout imageCover;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textView2;

  private PopupMemberRightsGuideBinding(@NonNull CardView rootView,
      @NonNull TextView buttonConfirm, @NonNull FrameLayout imageCover,
      @NonNull TextView textMessage, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.imageCover = imageCover;
    this.textMessage = textMessage;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMemberRightsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMemberRightsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand afterwards keeps the returned view as the layout
    // root, which is what bind must receive.
    View root = inflater.inflate(R.layout.popup_member_rights_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMemberRightsGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonConfirm;
      TextView buttonConfirm = (TextView) rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageCover;
      FrameLayout imageCover = (FrameLayout) rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMessage;
      TextView textMessage = (TextView) rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast to CardView throws
      // ClassCastException if the layout root is of another type.
      return new PopupMemberRightsGuideBinding((CardView) rootView, buttonConfirm, imageCover,
          textMessage, textView2);
    }
    // The numeric ID is turned into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
