/*
 * Holds typed references to the views of the patient profile header. Both inflate overloads end in
 * bind, and bind can also be called on a root that is already inflated. bind looks up twelve
 * children by ID in a fixed order. It builds the object only when all are present, and otherwise
 * throws a NullPointerException naming the first missing ID. Unlike the doctor header binding,
 * this one has a buttonDocument view and types buttonBasicInfo as a RelativeLayout.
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

public final class FragmentProfilePatientHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout with another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAccount;

  /**
   * A RelativeLayout rather than a TextView, so listeners and visibility apply to the whole
   * container.
   */
  @NonNull
  public final RelativeLayout buttonBasicInfo;

  @NonNull
  public final TextView buttonDocument;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final AppCompatTextView buttonOrder;

  @NonNull
  public final ImageView buttonSettings;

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
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentProfilePatientHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAccount, @NonNull RelativeLayout buttonBasicInfo,
      @NonNull TextView buttonDocument, @NonNull ImageView buttonMore,
      @NonNull AppCompatTextView buttonOrder, @NonNull ImageView buttonSettings,
      @NonNull ImageView ivMessage, @NonNull LinearLayout llOpen, @NonNull RelativeLayout rlOrder,
      @NonNull TextView textOpenContent, @NonNull TextView textOpenMember,
      @NonNull TextView textOpenTitle) {
    this.rootView = rootView;
    this.buttonAccount = buttonAccount;
    this.buttonBasicInfo = buttonBasicInfo;
    this.buttonDocument = buttonDocument;
    this.buttonMore = buttonMore;
    this.buttonOrder = buttonOrder;
    this.buttonSettings = buttonSettings;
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
  public static FragmentProfilePatientHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePatientHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from the
    // parent type; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_profile_patient_header, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePatientHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing ID available after a break. For example, a
      // missing buttonDocument leaves id equal to R.id.buttonDocument for the message.
      id = R.id.buttonAccount;
      TextView buttonAccount = rootView.findViewById(id);
      if (buttonAccount == null) {
        break missingId;
      }

      id = R.id.buttonBasicInfo;
      RelativeLayout buttonBasicInfo = rootView.findViewById(id);
      if (buttonBasicInfo == null) {
        break missingId;
      }

      id = R.id.buttonDocument;
      TextView buttonDocument = rootView.findViewById(id);
      if (buttonDocument == null) {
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

      id = R.id.buttonSettings;
      ImageView buttonSettings = rootView.findViewById(id);
      if (buttonSettings == null) {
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

      // Reached only when all twelve lookups succeeded.
      return new FragmentProfilePatientHeaderBinding((LinearLayout) rootView, buttonAccount,
          buttonBasicInfo, buttonDocument, buttonMore, buttonOrder, buttonSettings, ivMessage,
          llOpen, rlOrder, textOpenContent, textOpenMember, textOpenTitle);
    }
    // Converts the failing numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
