/*
 * Wraps the item_special_doctor_apply layout so callers get typed references to its root
 * LinearLayout and seven child views instead of calling findViewById themselves. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up every required child in a
 * fixed order and throws NullPointerException naming the first one it cannot find. All fields are
 * final and set once in the private constructor, so a returned binding holds every view.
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
 * <p>科室子医生申请</p>
 *
 */
public final class ItemSpecialDoctorApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView buttonApply;

  @NonNull
  public final AppCompatImageView buttonClose;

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

  private ItemSpecialDoctorApplyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView buttonApply, @NonNull AppCompatImageView buttonClose,
      @NonNull AppCompatCheckedTextView checked, @NonNull AppCompatImageView imageAvatar,
      @NonNull RecyclerView listDoctorTitles, @NonNull TextView textHospital,
      @NonNull AppCompatCheckedTextView textName) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClose = buttonClose;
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
   * Passes a null parent, so the inflater has no parent to build LayoutParams from, and the root's
   * own layout_ attributes are not applied until it is added to a container.
   */
  @NonNull
  public static ItemSpecialDoctorApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialDoctorApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to create matching
    // LayoutParams. The explicit addView below does the attaching, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_special_doctor_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialDoctorApplyBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Each lookup stores its id first, then breaks out of this block on null. For example, if
    // buttonApply and buttonClose are found but checked is not, id still holds the checked id, and
    // the message below names that view.
    missingId: {
      id = R.id.buttonApply;
      MaterialCardView buttonApply = (MaterialCardView) rootView.findViewById(id);
      if (buttonApply == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonClose;
      AppCompatImageView buttonClose = (AppCompatImageView) rootView.findViewById(id);
      if (buttonClose == null) {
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

      // This cast, and the cast on each lookup, throws ClassCastException if the inflated views
      // are not of these types.
      return new ItemSpecialDoctorApplyBinding((LinearLayout) rootView, buttonApply, buttonClose,
          checked, imageAvatar, listDoctorTitles, textHospital, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
