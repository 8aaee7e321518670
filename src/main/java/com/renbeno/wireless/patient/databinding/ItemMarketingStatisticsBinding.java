/*
 * Gives typed access to the views of the item_marketing_statistics layout, whose root is a
 * ShadowLayout holding four LinearLayouts and four TextViews. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id, in field order,
 * and creates the holder only when all eight are found. If a child is missing, bind throws a
 * NullPointerException that names the id, so a caller gets either a complete binding or an
 * exception, never a partly filled one.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.renbeno.wireless.patient.R;

public final class ItemMarketingStatisticsBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView textPatronage;

  @NonNull
  public final TextView textPay;

  @NonNull
  public final TextView textTurnover;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemMarketingStatisticsBinding(@NonNull ShadowLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull TextView textOrderNumber, @NonNull TextView textPatronage, @NonNull TextView textPay,
      @NonNull TextView textTurnover) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.textOrderNumber = textOrderNumber;
    this.textPatronage = textPatronage;
    this.textPay = textPay;
    this.textTurnover = textTurnover;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketingStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is created without layout parameters
    // from any container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketingStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done separately below, so bind receives the same root in both
    // cases.
    View root = inflater.inflate(R.layout.item_marketing_statistics, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketingStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      // This id is taken from com.renbeno.wireless.doctor.R, not from this module's R. The lookup
      // succeeds only if that constant matches the id given to the view in this layout.
      id = com.renbeno.wireless.doctor.R.id.textOrderNumber;
      TextView textOrderNumber = rootView.findViewById(id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.textPatronage;
      TextView textPatronage = rootView.findViewById(id);
      if (textPatronage == null) {
        break missingId;
      }

      id = R.id.textPay;
      TextView textPay = rootView.findViewById(id);
      if (textPay == null) {
        break missingId;
      }

      id = R.id.textTurnover;
      TextView textTurnover = rootView.findViewById(id);
      if (textTurnover == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShadowLayout; any other root type throws
      // ClassCastException here.
      return new ItemMarketingStatisticsBinding((ShadowLayout) rootView, ll1, ll2, ll3, ll4,
          textOrderNumber, textPatronage, textPay, textTurnover);
    }
    // Example: if ll1 to ll4 are found but textOrderNumber is not, id still holds that lookup's id
    // when the block is left, so getResourceName turns it into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
