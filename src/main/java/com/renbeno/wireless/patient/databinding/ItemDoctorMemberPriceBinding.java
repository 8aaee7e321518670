/*
 * Gives typed access to the four TextViews of the item_doctor_member_price layout, whose root is a
 * MaterialCardView. Inflation in either form leads to bind, which resolves the views by id in a
 * fixed order. It builds the binding only when all four exist and otherwise throws for the first
 * absent id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemDoctorMemberPriceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView isRecommend;

  @NonNull
  public final TextView textActualPrice;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTimes;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemDoctorMemberPriceBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView isRecommend, @NonNull TextView textActualPrice, @NonNull TextView textPrice,
      @NonNull TextView textTimes) {
    this.rootView = rootView;
    this.isRecommend = isRecommend;
    this.textActualPrice = textActualPrice;
    this.textPrice = textPrice;
    this.textTimes = textTimes;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorMemberPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorMemberPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the parent only shapes layout params, and
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_doctor_member_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorMemberPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order isRecommend, textActualPrice, textPrice, textTimes; with textPrice
    // missing, id still holds R.id.textPrice at the break, and textTimes is not checked.
    missingId: {
      id = R.id.isRecommend;
      TextView isRecommend = rootView.findViewById(R.id.isRecommend);
      if (isRecommend == null) {
        break missingId;
      }

      id = R.id.textActualPrice;
      TextView textActualPrice = rootView.findViewById(R.id.textActualPrice);
      if (textActualPrice == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(R.id.textPrice);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTimes;
      TextView textTimes = rootView.findViewById(R.id.textTimes);
      if (textTimes == null) {
        break missingId;
      }

      return new ItemDoctorMemberPriceBinding((MaterialCardView) rootView, isRecommend,
          textActualPrice, textPrice, textTimes);
    }
    // getResourceName converts the numeric id into its package:id/name form, so the message ends
    // in something like <package>:id/textPrice rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
