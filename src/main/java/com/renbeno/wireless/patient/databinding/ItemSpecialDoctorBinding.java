/*
 * Wraps the item_special_doctor layout, a LinearLayout root with six required children, and
 * exposes them as final typed fields. inflate creates the tree from the layout resource and hands
 * it to bind. bind resolves the children one by one; the first missing one stops the search and
 * becomes the subject of a NullPointerException. Because only bind constructs the class, a binding
 * that exists has all six views set.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

/**
 * <p>科室子医生列表子项</p>
 *
 */
public final class ItemSpecialDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView buttonConcerned;

  @NonNull
  public final AppCompatCheckedTextView checked;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final RecyclerView listDoctorTitles;

  @NonNull
  public final TextView textHospital;

  @NonNull
  public final AppCompatCheckedTextView textName;

  /**
   * Private, so instances come only from bind, and bind calls this only after every lookup has
   * returned non-null.
   */
  private ItemSpecialDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView buttonConcerned, @NonNull AppCompatCheckedTextView checked,
      @NonNull AppCompatImageView imageAvatar, @NonNull RecyclerView listDoctorTitles,
      @NonNull TextView textHospital, @NonNull AppCompatCheckedTextView textName) {
    this.rootView = rootView;
    this.buttonConcerned = buttonConcerned;
    this.checked = checked;
    this.imageAvatar = imageAvatar;
    this.listDoctorTitles = listDoctorTitles;
    this.textHospital = textHospital;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root is neither attached nor given parent-derived LayoutParams.
   */
  @NonNull
  public static ItemSpecialDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only to generate LayoutParams.
    // Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialDoctorBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // The lookup order decides which view is reported. If buttonConcerned resolves but checked
    // does not, the break leaves id set to the checked id, and getResourceName turns that id into
    // the message text.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonConcerned;
      MaterialCardView buttonConcerned = (MaterialCardView) rootView.findViewById(id);
      if (buttonConcerned == null) {
        break missingId;
      }

      id = com.renbeno.R.id.checked;
      AppCompatCheckedTextView checked = (AppCompatCheckedTextView) rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = (AppCompatImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listDoctorTitles;
      RecyclerView listDoctorTitles = (RecyclerView) rootView.findViewById(id);
      if (listDoctorTitles == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHospital;
      TextView textHospital = (TextView) rootView.findViewById(id);
      if (textHospital == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      AppCompatCheckedTextView textName = (AppCompatCheckedTextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemSpecialDoctorBinding((LinearLayout) rootView, buttonConcerned, checked,
          imageAvatar, listDoctorTitles, textHospital, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
