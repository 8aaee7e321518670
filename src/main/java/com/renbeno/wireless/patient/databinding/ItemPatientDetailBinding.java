/*
 * Binds the item_patient_detail layout: inflate creates the view tree and hands its root to bind,
 * which resolves twelve children by id and stores them beside the LinearLayout root. No instance
 * exists unless every lookup succeeds, so callers can use each field without a null check. The
 * class keeps no state beyond these final references, and a different layout with the same ids can
 * be bound through bind directly.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemPatientDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field, set once by the constructor and guaranteed non-null because bind
   * builds an instance only after all twelve lookups succeed.
   */
  @NonNull
  public final AppCompatCheckBox cbItem;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final TextView textCount1;

  @NonNull
  public final TextView textHospital;

  /**
   * The only field typed as AppCompatTextView; the view under this id must be that class or a
   * subclass, or bind's cast throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvPatientDiscount;

  @NonNull
  public final TextView tvPatientMoney;

  @NonNull
  public final TextView tvPatientTime;

  @NonNull
  public final TextView tvPatientWay;

  /**
   * Private, so bind is the only source of instances; its final call passes the twelve views in
   * exactly this parameter order.
   */
  private ItemPatientDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbItem, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout llItemContainer, @NonNull TextView textCount1,
      @NonNull TextView textHospital, @NonNull AppCompatTextView textLocation,
      @NonNull TextView textTitle, @NonNull TextView tvInventory,
      @NonNull TextView tvPatientDiscount, @NonNull TextView tvPatientMoney,
      @NonNull TextView tvPatientTime, @NonNull TextView tvPatientWay) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.layoutPrice = layoutPrice;
    this.llItemContainer = llItemContainer;
    this.textCount1 = textCount1;
    this.textHospital = textHospital;
    this.textLocation = textLocation;
    this.textTitle = textTitle;
    this.tvInventory = tvInventory;
    this.tvPatientDiscount = tvPatientDiscount;
    this.tvPatientMoney = tvPatientMoney;
    this.tvPatientTime = tvPatientTime;
    this.tvPatientWay = tvPatientWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind; on the inflate paths this is the root of the newly
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static ItemPatientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and is not attached; both are
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root's layout
    // parameters for parent, and the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.item_patient_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so that
      // combination never reaches bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds views in a fixed order, mixing local ids with ids from com.renbeno.wireless.doctor.R. It
   * fails at the first one absent. The root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ItemPatientDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null result breaks out of this labeled block with the failed id still in id; a full pass
    // returns from inside, so the code after the block handles only a miss.
    missingId: {
      id = R.id.cb_item;
      // findViewById checks rootView itself and its descendants; a match of another type fails at
      // the cast rather than at the null test.
      AppCompatCheckBox cbItem = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbItem == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutPrice;
      LinearLayout layoutPrice = (LinearLayout) rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.ll_item_container;
      LinearLayout llItemContainer = (LinearLayout) rootView.findViewById(id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textCount1;
      TextView textCount1 = (TextView) rootView.findViewById(id);
      if (textCount1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHospital;
      TextView textHospital = (TextView) rootView.findViewById(id);
      if (textHospital == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textLocation;
      AppCompatTextView textLocation = (AppCompatTextView) rootView.findViewById(id);
      if (textLocation == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = (TextView) rootView.findViewById(id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_patient_discount;
      TextView tvPatientDiscount = (TextView) rootView.findViewById(id);
      if (tvPatientDiscount == null) {
        break missingId;
      }

      id = R.id.tv_patient_money;
      TextView tvPatientMoney = (TextView) rootView.findViewById(id);
      if (tvPatientMoney == null) {
        break missingId;
      }

      id = R.id.tv_patient_time;
      TextView tvPatientTime = (TextView) rootView.findViewById(id);
      if (tvPatientTime == null) {
        break missingId;
      }

      id = R.id.tv_patient_way;
      TextView tvPatientWay = (TextView) rootView.findViewById(id);
      if (tvPatientWay == null) {
        break missingId;
      }

      // Reaching this point means all twelve children were found; only the root cast can still
      // fail.
      return new ItemPatientDetailBinding((LinearLayout) rootView, cbItem, layoutPrice,
          llItemContainer, textCount1, textHospital, textLocation, textTitle, tvInventory,
          tvPatientDiscount, tvPatientMoney, tvPatientTime, tvPatientWay);
    }
    // For example, if cb_item is found but the doctor module's layoutPrice is not, id holds that
    // layoutPrice id, so the message names it and the ten later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view appears in the message, so fixing it can reveal another missing
    // id on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
