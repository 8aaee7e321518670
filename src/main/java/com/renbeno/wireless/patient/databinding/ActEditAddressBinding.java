/*
 * Wraps the views of the act_edit_address layout in one object. inflate turns the layout into a
 * view tree, and bind looks up twenty-one child views by id and hands them, with the root, to the
 * private constructor. getRoot returns that root for display. Callers reach the views through
 * public final fields that are set once. bind checks every lookup and throws a
 * NullPointerException naming the first id it cannot find, so a binding never holds a null view.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Layout implementation of [act_edit_address.xml].
 */
public final class ActEditAddressBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final EditText editHouseNumber;

  public final EditText editName;

  public final EditText editPhone;

  public final ImageView ivCenterBg;

  public final ImageView ivCenterBottom;

  public final AppCompatImageView ivToolbarTack;

  public final ImageView ivTopBg;

  public final LinearLayout llAddress;

  /**
   * Holds a RadioGroup although its name carries the ll prefix used by the LinearLayout fields;
   * the declared type is what the lookup result is assigned to, so a mismatch fails in bind.
   */
  public final RadioGroup llAddressLabel;

  public final LinearLayout llDeletAddress;

  public final LinearLayout llSet;

  public final RadioButton radioCompany;

  public final RadioButton radioSchool;

  public final RadioButton readioHome;

  public final Switch sw;

  public final TextView textSaveAddress;

  public final TextView textTitle;

  public final Toolbar toolbar;

  public final TextView tvChooseAddress;

  public final TextView tvHouseNumber;

  public final AppCompatTextView tvToolbarTitle;

  private ActEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editHouseNumber, @NonNull EditText editName, @NonNull EditText editPhone,
      @NonNull ImageView ivCenterBg, @NonNull ImageView ivCenterBottom,
      @NonNull AppCompatImageView ivToolbarTack, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llAddress, @NonNull RadioGroup llAddressLabel,
      @NonNull LinearLayout llDeletAddress, @NonNull LinearLayout llSet,
      @NonNull RadioButton radioCompany, @NonNull RadioButton radioSchool,
      @NonNull RadioButton readioHome, @NonNull Switch sw, @NonNull TextView textSaveAddress,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar, @NonNull TextView tvChooseAddress,
      @NonNull TextView tvHouseNumber, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.editHouseNumber = editHouseNumber;
    this.editName = editName;
    this.editPhone = editPhone;
    this.ivCenterBg = ivCenterBg;
    this.ivCenterBottom = ivCenterBottom;
    this.ivToolbarTack = ivToolbarTack;
    this.ivTopBg = ivTopBg;
    this.llAddress = llAddress;
    this.llAddressLabel = llAddressLabel;
    this.llDeletAddress = llDeletAddress;
    this.llSet = llSet;
    this.radioCompany = radioCompany;
    this.radioSchool = radioSchool;
    this.readioHome = readioHome;
    this.sw = sw;
    this.textSaveAddress = textSaveAddress;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.tvChooseAddress = tvChooseAddress;
    this.tvHouseNumber = tvHouseNumber;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so layout params declared on the root are not
    // applied and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root afterwards, so bind receives the layout
    // root itself; passing parent still lets the inflater build layout params for it. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // pointing at the first view not found; lookups run in field order and stop at the first miss.
    missingId: {
      // Ids come partly from com.renbeno.wireless.doctor.R and partly from this module's R; each
      // must match a view inside this tree.
      id = com.renbeno.wireless.doctor.R.id.editHouseNumber;
      EditText editHouseNumber = rootView.findViewById(id);
      if (editHouseNumber == null) {
        // Skips every remaining lookup and jumps straight to the throw after the block.
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editPhone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.iv_center_bg;
      ImageView ivCenterBg = rootView.findViewById(id);
      if (ivCenterBg == null) {
        break missingId;
      }

      id = R.id.iv_center_bottom;
      ImageView ivCenterBottom = rootView.findViewById(id);
      if (ivCenterBottom == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ivToolbarTack;
      AppCompatImageView ivToolbarTack = rootView.findViewById(id);
      if (ivToolbarTack == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_label;
      RadioGroup llAddressLabel = rootView.findViewById(id);
      if (llAddressLabel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.llDeletAddress;
      LinearLayout llDeletAddress = rootView.findViewById(id);
      if (llDeletAddress == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.radioCompany;
      RadioButton radioCompany = rootView.findViewById(id);
      if (radioCompany == null) {
        break missingId;
      }

      id = R.id.radioSchool;
      RadioButton radioSchool = rootView.findViewById(id);
      if (radioSchool == null) {
        break missingId;
      }

      id = R.id.readioHome;
      RadioButton readioHome = rootView.findViewById(id);
      if (readioHome == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.sw;
      Switch sw = rootView.findViewById(id);
      if (sw == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textSaveAddress;
      TextView textSaveAddress = rootView.findViewById(id);
      if (textSaveAddress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvChooseAddress;
      TextView tvChooseAddress = rootView.findViewById(id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tv_house_number;
      TextView tvHouseNumber = rootView.findViewById(id);
      if (tvHouseNumber == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast to ConstraintLayout is the
      // only check on the root's own type.
      return new ActEditAddressBinding((ConstraintLayout) rootView, editHouseNumber, editName,
          editPhone, ivCenterBg, ivCenterBottom, ivToolbarTack, ivTopBg, llAddress, llAddressLabel,
          llDeletAddress, llSet, radioCompany, radioSchool, readioHome, sw, textSaveAddress,
          textTitle, toolbar, tvChooseAddress, tvHouseNumber, tvToolbarTitle);
    }
    // Example: if editHouseNumber is found but editName is not, id still holds editName's id, and
    // the message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
