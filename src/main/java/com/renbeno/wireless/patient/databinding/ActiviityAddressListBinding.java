/*
 * Collects typed references to the views of the activiity_address_list layout, including a
 * background image, the toolbar parts, a list and two text views, so screen code can use them as
 * fields. inflate creates the layout and passes its root to bind; bind can also be given a root
 * that was inflated elsewhere. bind looks up each required view in a fixed order, then constructs
 * the holder through the private constructor. A missing view stops binding with a
 * NullPointerException naming the first id that was not found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActiviityAddressListBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; bind casts the incoming root to ConstraintLayout, so the layout's
   * top view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivToolbarTack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded; several parameters share the
   * TextView type, so the call's argument order must match this list.
   */
  private ActiviityAddressListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull AppCompatImageView ivToolbarTack, @NonNull RecyclerView recyclerView,
      @NonNull TextView textNotice, @NonNull Toolbar toolbar, @NonNull TextView tvAddAddress,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivToolbarTack = ivToolbarTack;
    this.recyclerView = recyclerView;
    this.textNotice = textNotice;
    this.toolbar = toolbar;
    this.tvAddAddress = tvAddAddress;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no container layout params and is not attached; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; true would return the parent,
    // which bind would then cast and search in place of the root.
    View root = inflater.inflate(R.layout.activiity_address_list, parent, false);
    // Attaching requires a non-null parent, and it happens before bind, so the lookups see the
    // same views either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviityAddressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block jumps to the error path below with id still holding the
    // failing constant; lookups after the first missing view are never attempted.
    missingId: {
      id = R.id.iv_bg;
      // findViewById searches the root and its descendants, and the local's declared type turns a
      // view of another class into a ClassCastException here.
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ivToolbarTack;
      AppCompatImageView ivToolbarTack = rootView.findViewById(id);
      if (ivToolbarTack == null) {
        break missingId;
      }

      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textNotice;
      TextView textNotice = rootView.findViewById(id);
      if (textNotice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvAddAddress;
      TextView tvAddAddress = rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only if all seven lookups found views, so every field of the new binding is
      // non-null.
      return new ActiviityAddressListBinding((ConstraintLayout) rootView, ivBg, ivToolbarTack,
          recyclerView, textNotice, toolbar, tvAddAddress, tvToolbarTitle);
    }
    // For example, if tvAddAddress is absent, id still holds its constant after the break, and the
    // exception message appends that id's package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
