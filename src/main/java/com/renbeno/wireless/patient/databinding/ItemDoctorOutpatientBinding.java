/*
 * Holds typed references to the eleven child views of the item_doctor_outpatient layout, rooted at
 * a LinearLayout: an ImageView named buttonMore, an AppCompatTextView named textLocation and nine
 * plain TextViews. Callers inflate through either overload, which forwards to bind. bind looks
 * every child up once by id, and the binding's final fields then stand in for later findViewById
 * calls. A tree lacking any of the eleven ids cannot be bound, because bind throws instead of
 * returning a partial binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemDoctorOutpatientBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView textAMPM;

  @NonNull
  public final TextView textActualPrice;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textCount1;

  @NonNull
  public final TextView textHospital;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  private ItemDoctorOutpatientBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonMore, @NonNull TextView textAMPM,
      @NonNull TextView textActualPrice, @NonNull TextView textCount,
      @NonNull TextView textCount1, @NonNull TextView textHospital,
      @NonNull AppCompatTextView textLocation, @NonNull TextView textPrice,
      @NonNull TextView textTime, @NonNull TextView textTitle, @NonNull TextView textType) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.textAMPM = textAMPM;
    this.textActualPrice = textActualPrice;
    this.textCount = textCount;
    this.textCount1 = textCount1;
    this.textHospital = textHospital;
    this.textLocation = textLocation;
    this.textPrice = textPrice;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorOutpatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the item is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorOutpatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the call returns this item's
    // LinearLayout rather than the parent; attaching follows only when asked, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_doctor_outpatient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorOutpatientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field order, each storing its id first, and the first null breaks out
    // with id on that view. For example, if textCount is found but textCount1 is not, the message
    // names textCount1 and none of the remaining six ids are looked up.
    missingId: {
      id = R.id.buttonMore;
      ImageView buttonMore = rootView.findViewById(R.id.buttonMore);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.textAMPM;
      TextView textAMPM = rootView.findViewById(R.id.textAMPM);
      if (textAMPM == null) {
        break missingId;
      }

      id = R.id.textActualPrice;
      TextView textActualPrice = rootView.findViewById(R.id.textActualPrice);
      if (textActualPrice == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = rootView.findViewById(R.id.textCount);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textCount1;
      TextView textCount1 = rootView.findViewById(R.id.textCount1);
      if (textCount1 == null) {
        break missingId;
      }

      id = R.id.textHospital;
      TextView textHospital = rootView.findViewById(R.id.textHospital);
      if (textHospital == null) {
        break missingId;
      }

      id = R.id.textLocation;
      AppCompatTextView textLocation = rootView.findViewById(R.id.textLocation);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(R.id.textPrice);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(R.id.textTime);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = rootView.findViewById(R.id.textType);
      if (textType == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a root of another type.
      return new ItemDoctorOutpatientBinding((LinearLayout) rootView, buttonMore, textAMPM,
          textActualPrice, textCount, textCount1, textHospital, textLocation, textPrice, textTime,
          textTitle, textType);
    }
    // getResourceName gives the package:id/name form of the failing id, so the
    // NullPointerException message identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
