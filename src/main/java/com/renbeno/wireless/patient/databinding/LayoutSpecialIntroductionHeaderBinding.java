/*
 * Binds the fourteen child views of the layout_special_introduction_header layout to typed fields
 * on one immutable object. inflate builds the view tree without attaching it and passes the root
 * to bind. bind looks up every child by id in declaration order and stops at the first one that is
 * absent. A binding is returned only when all fourteen exist; otherwise bind throws, naming the
 * missing id, so callers never see a partly filled instance.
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.renbeno.wireless.patient.R;

public final class LayoutSpecialIntroductionHeaderBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, so bind fails with
   * ClassCastException if the layout root is of any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonMoreDoctors;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelMission;

  @NonNull
  public final RecyclerView listDoctors;

  @NonNull
  public final RecyclerView listSpecialFeatures;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final ExpandableTextView textDescription;

  @NonNull
  public final TextView textExperts;

  @NonNull
  public final TextView textLink;

  @NonNull
  public final ExpandableTextView textMission;

  @NonNull
  public final TextView textTel;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTotalPatients;

  private LayoutSpecialIntroductionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonMoreDoctors, @NonNull TextView labelDescription,
      @NonNull TextView labelMission, @NonNull RecyclerView listDoctors,
      @NonNull RecyclerView listSpecialFeatures, @NonNull TextView textAddress,
      @NonNull TextView textCategory, @NonNull ExpandableTextView textDescription,
      @NonNull TextView textExperts, @NonNull TextView textLink,
      @NonNull ExpandableTextView textMission, @NonNull TextView textTel,
      @NonNull TextView textTime, @NonNull TextView textTotalPatients) {
    this.rootView = rootView;
    this.buttonMoreDoctors = buttonMoreDoctors;
    this.labelDescription = labelDescription;
    this.labelMission = labelMission;
    this.listDoctors = listDoctors;
    this.listSpecialFeatures = listSpecialFeatures;
    this.textAddress = textAddress;
    this.textCategory = textCategory;
    this.textDescription = textDescription;
    this.textExperts = textExperts;
    this.textLink = textLink;
    this.textMission = textMission;
    this.textTel = textTel;
    this.textTime = textTime;
    this.textTotalPatients = textTotalPatients;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialIntroductionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialIntroductionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root, not parent. parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_special_introduction_header, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialIntroductionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is saved before each lookup, so when a break happens it names the view that was
      // null. The search stops at the first miss: for example, a missing listDoctors means
      // listSpecialFeatures and the later views are never looked up.
      id = com.renbeno.wireless.doctor.R.id.buttonMoreDoctors;
      TextView buttonMoreDoctors = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonMoreDoctors);
      if (buttonMoreDoctors == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.labelDescription;
      TextView labelDescription = rootView.findViewById(com.renbeno.wireless.doctor.R.id.labelDescription);
      if (labelDescription == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.labelMission;
      TextView labelMission = rootView.findViewById(com.renbeno.wireless.doctor.R.id.labelMission);
      if (labelMission == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listDoctors;
      RecyclerView listDoctors = rootView.findViewById(com.renbeno.wireless.doctor.R.id.listDoctors);
      if (listDoctors == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listSpecialFeatures;
      RecyclerView listSpecialFeatures = rootView.findViewById(com.renbeno.wireless.doctor.R.id.listSpecialFeatures);
      if (listSpecialFeatures == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textAddress;
      TextView textAddress = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textAddress);
      if (textAddress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textCategory;
      TextView textCategory = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textCategory);
      if (textCategory == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDescription;
      // ExpandableTextView comes from an outside library. The generic return type of findViewById
      // lets it be assigned without an explicit cast, and a view of another type under this id
      // would fail with ClassCastException here.
      ExpandableTextView textDescription = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textDescription);
      if (textDescription == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textExperts;
      TextView textExperts = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textExperts);
      if (textExperts == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textLink;
      TextView textLink = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textLink);
      if (textLink == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMission;
      ExpandableTextView textMission = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textMission);
      if (textMission == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTel;
      TextView textTel = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textTel);
      if (textTel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTime;
      TextView textTime = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textTime);
      if (textTime == null) {
        break missingId;
      }

      // Last of the fourteen lookups; its id stays in id when it is the one missing.
      id = com.renbeno.wireless.doctor.R.id.textTotalPatients;
      TextView textTotalPatients = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textTotalPatients);
      if (textTotalPatients == null) {
        break missingId;
      }

      // All fourteen child views were found, so every constructor argument is non-null.
      return new LayoutSpecialIntroductionHeaderBinding((LinearLayout) rootView, buttonMoreDoctors,
          labelDescription, labelMission, listDoctors, listSpecialFeatures, textAddress,
          textCategory, textDescription, textExperts, textLink, textMission, textTel, textTime,
          textTotalPatients);
    }
    // Resolves the int id saved before the failing lookup into its resource name. For example, if
    // only textTel were missing, id holds the textTel id and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
