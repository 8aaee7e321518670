/*
 * Binds the views of layout item_moments_layout_content, which are inflated straight into a parent
 * supplied by the caller instead of under a root of their own. The single inflate method adds the
 * layout to parent and then binds parent itself. getRoot therefore returns that parent, and ten
 * children are resolved by ID beneath it. bind can also be called on an existing container that
 * already holds these views; it throws naming the first missing ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.mvp.ui.moments.MomentContentTextView;

/**
 * Views for moment content: {item_moments_layout_content.xml}
 */
public final class ItemMomentsLayoutContentBinding implements ViewBinding {
  /**
   * This is typed as plain View because the root is whatever container the caller supplied, not a
   * view declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buttonExpand;

  @NonNull
  public final TextView buttonExpandForward;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutForward;

  @NonNull
  public final LinearLayout layoutMeta;

  @NonNull
  public final AppCompatTextView textAddress;

  @NonNull
  public final MomentContentTextView textContentNew;

  @NonNull
  public final AppCompatTextView textCreatedTime;

  @NonNull
  public final MomentContentTextView textForwardNew;

  @NonNull
  public final AppCompatTextView textViewCount;

  private ItemMomentsLayoutContentBinding(@NonNull View rootView, @NonNull TextView buttonExpand,
      @NonNull TextView buttonExpandForward, @NonNull FrameLayout layoutContent,
      @NonNull FrameLayout layoutForward, @NonNull LinearLayout layoutMeta,
      @NonNull AppCompatTextView textAddress, @NonNull MomentContentTextView textContentNew,
      @NonNull AppCompatTextView textCreatedTime, @NonNull MomentContentTextView textForwardNew,
      @NonNull AppCompatTextView textViewCount) {
    this.rootView = rootView;
    this.buttonExpand = buttonExpand;
    this.buttonExpandForward = buttonExpandForward;
    this.layoutContent = layoutContent;
    this.layoutForward = layoutForward;
    this.layoutMeta = layoutMeta;
    this.textAddress = textAddress;
    this.textContentNew = textContentNew;
    this.textCreatedTime = textCreatedTime;
    this.textForwardNew = textForwardNew;
    this.textViewCount = textViewCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists. The layout is always attached, so a parent is mandatory.
   */
  @NonNull
  public static ItemMomentsLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated non-null but still checked, so a null fails here with the message parent
    // before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Binding parent next means
    // the lookups search everything under parent, not only the views just added.
    inflater.inflate(R.layout.item_moments_layout_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemMomentsLayoutContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonExpand;
      TextView buttonExpand = rootView.findViewById(id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonExpandForward;
      TextView buttonExpandForward = rootView.findViewById(id);
      if (buttonExpandForward == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutContent;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutForward;
      FrameLayout layoutForward = rootView.findViewById(id);
      if (layoutForward == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutMeta;
      LinearLayout layoutMeta = rootView.findViewById(id);
      if (layoutMeta == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textAddress;
      AppCompatTextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textContentNew;
      // textContentNew and textForwardNew are typed as MomentContentTextView. The views with these
      // IDs must be of that type, or the assignment from findViewById fails with
      // ClassCastException.
      MomentContentTextView textContentNew = rootView.findViewById(id);
      if (textContentNew == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textCreatedTime;
      AppCompatTextView textCreatedTime = rootView.findViewById(id);
      if (textCreatedTime == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textForwardNew;
      MomentContentTextView textForwardNew = rootView.findViewById(id);
      if (textForwardNew == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textViewCount;
      AppCompatTextView textViewCount = rootView.findViewById(id);
      if (textViewCount == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as root. All ten children
      // were found, so no argument is null.
      return new ItemMomentsLayoutContentBinding(rootView, buttonExpand, buttonExpandForward,
          layoutContent, layoutForward, layoutMeta, textAddress, textContentNew, textCreatedTime,
          textForwardNew, textViewCount);
    }
    // Lookups run in field order, from buttonExpand first to textViewCount last, so the reported
    // ID is the earliest one missing in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
