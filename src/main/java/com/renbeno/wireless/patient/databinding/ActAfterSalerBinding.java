/*
 * Maps the views of the act_after_saler layout onto typed, final fields so callers can use them
 * without looking each one up again. Both inflate overloads end in bind, or a caller can pass an
 * already inflated root straight to bind. bind looks up the ten child views in a fixed order. It
 * either builds the binding or throws, naming the first id it could not find. getRoot then returns
 * the ConstraintLayout root, for example for use as an activity's content view.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.renbeno.wireless.patient.R;

public final class ActAfterSalerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as ConstraintLayout because bind casts
   * the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BGASortableNinePhotoLayout snplAddPhotos;

  @NonNull
  public final TextView textCommit;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textReason;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned a non-null view.
   */
  private ActAfterSalerBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editRemark,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull RecyclerView recyclerView,
      @NonNull BGASortableNinePhotoLayout snplAddPhotos, @NonNull TextView textCommit,
      @NonNull TextView textPrice, @NonNull TextView textReason, @NonNull TextView textStatus,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.editRemark = editRemark;
    this.ivToolbarBack = ivToolbarBack;
    this.recyclerView = recyclerView;
    this.snplAddPhotos = snplAddPhotos;
    this.textCommit = textCommit;
    this.textPrice = textPrice;
    this.textReason = textReason;
    this.textStatus = textStatus;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAfterSalerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAfterSalerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params for the
    // root. Passing true would make inflate return the parent rather than the inflated layout.
    // Attaching is done below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.act_after_saler, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAfterSalerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block past the constructor call, with id still
    // holding the failed id. Lookups run in field order, so only the first missing view is
    // reported: if both textPrice and toolbar are absent, the message names textPrice.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.editRemark;
      EditText editRemark = rootView.findViewById(id);
      if (editRemark == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.snplAddPhotos;
      BGASortableNinePhotoLayout snplAddPhotos = rootView.findViewById(id);
      if (snplAddPhotos == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textCommit;
      TextView textCommit = rootView.findViewById(id);
      if (textCommit == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textReason;
      TextView textReason = rootView.findViewById(id);
      if (textReason == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textStatus;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root must really be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ActAfterSalerBinding((ConstraintLayout) rootView, editRemark, ivToolbarBack,
          recyclerView, snplAddPhotos, textCommit, textPrice, textReason, textStatus, toolbar,
          tvToolbarTitle);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always ends in this exception; a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
