/*
 * Wraps the outpatient-setting row so callers get its root and all seventeen child views as final
 * fields. Either inflate overload produces the root view and then calls bind. Bind looks the
 * children up one by one in a fixed order and stops at the first one missing. It then throws an
 * exception that names that id, so a holder is only ever built with every view present.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Only the private constructor creates instances, and bind calls it only after every lookup has
 * succeeded, so every field is always non-null.
 */
public final class ItemSetDoctorOutpatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final LinearLayout layoutAvailable;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final LinearLayout layoutHospital;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Typed as SwitchCompat, so the view at this id must be that class or a subclass; otherwise the
   * assignment in bind fails with a cast error rather than null.
   */
  @NonNull
  public final SwitchCompat switchOpen;

  @NonNull
  public final AppCompatTextView textActualPrice;

  @NonNull
  public final AppCompatTextView textAvailable;

  @NonNull
  public final AppCompatTextView textContractWay;

  @NonNull
  public final AppCompatTextView textCount;

  @NonNull
  public final AppCompatTextView textHospital;

  @NonNull
  public final AppCompatTextView textOutpatientTime;

  @NonNull
  public final AppCompatTextView textOutpatientTimeLabel;

  @NonNull
  public final AppCompatTextView textOutpatientType;

  /**
   * Unlike the other text fields, this one is a plain TextView, so any TextView subclass in the
   * layout satisfies it.
   */
  @NonNull
  public final TextView textPosition;

  @NonNull
  public final AppCompatTextView textPrice;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Arguments arrive in the same order as the lookups in bind; keep the two orders in step when
   * adding or removing a view.
   */
  private ItemSetDoctorOutpatientBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull LinearLayout layoutAvailable,
      @NonNull LinearLayout layoutCount, @NonNull LinearLayout layoutHospital,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutTitle,
      @NonNull SwitchCompat switchOpen, @NonNull AppCompatTextView textActualPrice,
      @NonNull AppCompatTextView textAvailable, @NonNull AppCompatTextView textContractWay,
      @NonNull AppCompatTextView textCount, @NonNull AppCompatTextView textHospital,
      @NonNull AppCompatTextView textOutpatientTime,
      @NonNull AppCompatTextView textOutpatientTimeLabel,
      @NonNull AppCompatTextView textOutpatientType, @NonNull TextView textPosition,
      @NonNull AppCompatTextView textPrice, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.layoutAvailable = layoutAvailable;
    this.layoutCount = layoutCount;
    this.layoutHospital = layoutHospital;
    this.layoutPrice = layoutPrice;
    this.layoutTitle = layoutTitle;
    this.switchOpen = switchOpen;
    this.textActualPrice = textActualPrice;
    this.textAvailable = textAvailable;
    this.textContractWay = textContractWay;
    this.textCount = textCount;
    this.textHospital = textHospital;
    this.textOutpatientTime = textOutpatientTime;
    this.textOutpatientTimeLabel = textOutpatientTimeLabel;
    this.textOutpatientType = textOutpatientType;
    this.textPosition = textPosition;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against, so
   * they are dropped until some container supplies its own params.
   */
  @NonNull
  public static ItemSetDoctorOutpatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetDoctorOutpatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so the returned view is the layout root and not the
    // parent; a true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_set_doctor_outpatient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs on both inflate paths, so a layout missing any required id fails right at
    // inflation rather than on later use.
    return bind(root);
  }

  @NonNull
  public static ItemSetDoctorOutpatientBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the code after it can still read whichever
    // id was tried last, which is the one that was missing.
    int id;
    missingId: {
      // These ids are read from com.renbeno.wireless.doctor.R. Each must equal the id used in this
      // layout, or findViewById returns null and bind throws.
      id = com.renbeno.wireless.doctor.R.id.buttonClose;
      // Each lookup searches the whole subtree under rootView, so a matching id nested at any
      // depth is accepted.
      AppCompatImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutAvailable;
      LinearLayout layoutAvailable = rootView.findViewById(id);
      if (layoutAvailable == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutCount;
      LinearLayout layoutCount = rootView.findViewById(id);
      if (layoutCount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutHospital;
      LinearLayout layoutHospital = rootView.findViewById(id);
      if (layoutHospital == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutPrice;
      LinearLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutTitle;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.switchOpen;
      SwitchCompat switchOpen = rootView.findViewById(id);
      if (switchOpen == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textActualPrice;
      AppCompatTextView textActualPrice = rootView.findViewById(id);
      if (textActualPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textAvailable;
      AppCompatTextView textAvailable = rootView.findViewById(id);
      if (textAvailable == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textContractWay;
      AppCompatTextView textContractWay = rootView.findViewById(id);
      if (textContractWay == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textCount;
      AppCompatTextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHospital;
      AppCompatTextView textHospital = rootView.findViewById(id);
      if (textHospital == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOutpatientTime;
      AppCompatTextView textOutpatientTime = rootView.findViewById(id);
      if (textOutpatientTime == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOutpatientTimeLabel;
      AppCompatTextView textOutpatientTimeLabel = rootView.findViewById(id);
      if (textOutpatientTimeLabel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOutpatientType;
      AppCompatTextView textOutpatientType = rootView.findViewById(id);
      if (textOutpatientType == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textPosition;
      TextView textPosition = rootView.findViewById(id);
      if (textPosition == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textPrice;
      AppCompatTextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      // This is the last required view; reaching it non-null means all seventeen lookups
      // succeeded.
      id = com.renbeno.wireless.doctor.R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast makes bind accept only a LinearLayout root; a root of another type throws
      // ClassCastException even when all the children are present.
      return new ItemSetDoctorOutpatientBinding((LinearLayout) rootView, buttonClose,
          layoutAvailable, layoutCount, layoutHospital, layoutPrice, layoutTitle, switchOpen,
          textActualPrice, textAvailable, textContractWay, textCount, textHospital,
          textOutpatientTime, textOutpatientTimeLabel, textOutpatientType, textPosition, textPrice,
          textTitle);
    }
    // This line is reached only through a break, and id then names the first failed lookup; if the
    // id itself is not a known resource, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
