/*
 * Binds the item_member_template layout: a RelativeLayout holding a checkbox, two FrameLayout
 * containers, a status image and two text views. inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind. bind resolves every child by id in a fixed order and builds
 * the binding only when all six exist; otherwise it throws with the resource name of the first
 * absent id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMemberTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The checkbox a caller reads or toggles for this item. bind requires an AppCompatCheckBox at
   * cb_template.
   */
  @NonNull
  public final AppCompatCheckBox cbTemplate;

  @NonNull
  public final FrameLayout flCheckContainer;

  @NonNull
  public final AppCompatImageView ivTemplateStatus;

  /**
   * Declared and cast as FrameLayout, so the layout must place a FrameLayout at
   * ll_template_container whatever the field's name suggests.
   */
  @NonNull
  public final FrameLayout llTemplateContainer;

  @NonNull
  public final AppCompatTextView tvTemplateSubTitle;

  @NonNull
  public final AppCompatTextView tvTemplateTitle;

  /**
   * Takes already-resolved views. Only bind calls it, after each lookup has been checked for null.
   */
  private ItemMemberTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbTemplate, @NonNull FrameLayout flCheckContainer,
      @NonNull AppCompatImageView ivTemplateStatus, @NonNull FrameLayout llTemplateContainer,
      @NonNull AppCompatTextView tvTemplateSubTitle, @NonNull AppCompatTextView tvTemplateTitle) {
    this.rootView = rootView;
    this.cbTemplate = cbTemplate;
    this.flCheckContainer = flCheckContainer;
    this.ivTemplateStatus = ivTemplateStatus;
    this.llTemplateContainer = llTemplateContainer;
    this.tvTemplateSubTitle = tvTemplateSubTitle;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the template root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_member_template, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. A null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberTemplateBinding bind(@NonNull View rootView) {
    // Starts unassigned. Each step sets it before its lookup, so it is always assigned when the
    // code after the block reads it.
    int id;
    missingId: {
      // The first missing view in this order decides the id named in the exception.
      id = R.id.cb_template;
      AppCompatCheckBox cbTemplate = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbTemplate == null) {
        break missingId;
      }

      id = R.id.fl_check_container;
      FrameLayout flCheckContainer = (FrameLayout) rootView.findViewById(id);
      if (flCheckContainer == null) {
        break missingId;
      }

      id = R.id.iv_template_status;
      AppCompatImageView ivTemplateStatus = (AppCompatImageView) rootView.findViewById(id);
      if (ivTemplateStatus == null) {
        break missingId;
      }

      id = R.id.ll_template_container;
      FrameLayout llTemplateContainer = (FrameLayout) rootView.findViewById(id);
      if (llTemplateContainer == null) {
        break missingId;
      }

      id = R.id.tv_template_sub_title;
      AppCompatTextView tvTemplateSubTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTemplateSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      AppCompatTextView tvTemplateTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemMemberTemplateBinding((RelativeLayout) rootView, cbTemplate, flCheckContainer,
          ivTemplateStatus, llTemplateContainer, tvTemplateSubTitle, tvTemplateTitle);
    }
    // Maps the failing id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
