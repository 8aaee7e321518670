/*
 * Holds typed references to the views of the doctor profile header, so callers use fields instead
 * of repeated lookups. Both inflate overloads inflate the layout and end in bind; a caller with an
 * already inflated root can call bind directly. bind looks up each child by ID in a fixed order
 * and builds the object only when all fourteen are found. The first missing view stops the lookup
 * with a NullPointerException that names its ID, so a half-filled binding never exists. Every
 * field is final and is set once in the private constructor.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentProfileDoctorHeaderBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts the root to LinearLayout, so a
   * layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAccount;

  @NonNull
  public final TextView buttonBasicInfo;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final AppCompatTextView buttonOrder;

  /**
   * Typed as RelativeLayout, not TextView, so it offers no text setters; listeners and state apply
   * to the whole container.
   */
  @NonNull
  public final RelativeLayout buttonPublishOutpatient;

  @NonNull
  public final TextView buttonRank;

  @NonNull
  public final ImageView buttonSettings;

  @NonNull
  public final TextView buttonTeam;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final TextView textOpenContent;

  @NonNull
  public final TextView textOpenMember;

  @NonNull
  public final TextView textOpenTitle;

  /**
   * Private, so bind is the only way to create an instance; because every lookup is checked first,
   * each field is non-null afterwards.
   */
  private FragmentProfileDoctorHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAccount, @NonNull TextView buttonBasicInfo,
      @NonNull ImageView buttonMore, @NonNull AppCompatTextView buttonOrder,
      @NonNull RelativeLayout buttonPublishOutpatient, @NonNull TextView buttonRank,
      @NonNull ImageView buttonSettings, @NonNull TextView buttonTeam, @NonNull ImageView ivMessage,
      @NonNull LinearLayout llOpen, @NonNull RelativeLayout rlOrder,
      @NonNull TextView textOpenContent, @NonNull TextView textOpenMember,
      @NonNull TextView textOpenTitle) {
    this.rootView = rootView;
    this.buttonAccount = buttonAccount;
    this.buttonBasicInfo = buttonBasicInfo;
    this.buttonMore = buttonMore;
    this.buttonOrder = buttonOrder;
    this.buttonPublishOutpatient = buttonPublishOutpatient;
    this.buttonRank = buttonRank;
    this.buttonSettings = buttonSettings;
    this.buttonTeam = buttonTeam;
    this.ivMessage = ivMessage;
    this.llOpen = llOpen;
    this.rlOrder = rlOrder;
    this.textOpenContent = textOpenContent;
    this.textOpenMember = textOpenMember;
    this.textOpenTitle = textOpenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDoctorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view stays detached and is inflated without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDoctorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the inflater build layout params
    // from the root's layout attributes, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_profile_doctor_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDoctorHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so on a break it still holds the ID that failed. For
      // example, if buttonRank is absent, the break leaves id equal to R.id.buttonRank, and the
      // exception names that entry.
      id = R.id.buttonAccount;
      TextView buttonAccount = rootView.findViewById(id);
      if (buttonAccount == null) {
        break missingId;
      }

      id = R.id.buttonBasicInfo;
      TextView buttonBasicInfo = rootView.findViewById(id);
      if (buttonBasicInfo == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      ImageView buttonMore = rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.buttonOrder;
      AppCompatTextView buttonOrder = rootView.findViewById(id);
      if (buttonOrder == null) {
        break missingId;
      }

      id = R.id.buttonPublishOutpatient;
      RelativeLayout buttonPublishOutpatient = rootView.findViewById(id);
      if (buttonPublishOutpatient == null) {
        break missingId;
      }

      id = R.id.buttonRank;
      TextView buttonRank = rootView.findViewById(id);
      if (buttonRank == null) {
        break missingId;
      }

      id = R.id.buttonSettings;
      ImageView buttonSettings = rootView.findViewById(id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.buttonTeam;
      TextView buttonTeam = rootView.findViewById(id);
      if (buttonTeam == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.rlOrder;
      RelativeLayout rlOrder = rootView.findViewById(id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.textOpenContent;
      TextView textOpenContent = rootView.findViewById(id);
      if (textOpenContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOpenMember;
      TextView textOpenMember = rootView.findViewById(id);
      if (textOpenMember == null) {
        break missingId;
      }

      id = R.id.textOpenTitle;
      TextView textOpenTitle = rootView.findViewById(id);
      if (textOpenTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentProfileDoctorHeaderBinding((LinearLayout) rootView, buttonAccount,
          buttonBasicInfo, buttonMore, buttonOrder, buttonPublishOutpatient, buttonRank,
          buttonSettings, buttonTeam, ivMessage, llOpen, rlOrder, textOpenContent, textOpenMember,
          textOpenTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
