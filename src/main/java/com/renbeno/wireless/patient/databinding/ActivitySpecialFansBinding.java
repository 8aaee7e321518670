/*
 * Binds the activity_special_fans layout, whose LinearLayout root has to contain six views found
 * by id. inflate builds the tree and always finishes in bind, which resolves those ids in
 * declaration order and creates the binding only when all six are found; otherwise it throws
 * naming the first missing id, so no half-filled binding is ever returned.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ActivitySpecialFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClear;

  @NonNull
  public final MaterialCardView buttonMessageSearch;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final RecyclerView listMembers;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the single caller, and it passes only non-null views.
   */
  private ActivitySpecialFansBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonClear, @NonNull MaterialCardView buttonMessageSearch,
      @NonNull AppCompatEditText editSearch, @NonNull RecyclerView listMembers,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonMessageSearch = buttonMessageSearch;
    this.editSearch = editSearch;
    this.listMembers = listMembers;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done separately
    // because inflating with attachToRoot true would return the parent, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.activity_special_fans, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialFansBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one that is missing.
    int id;
    // id keeps its last assigned value when the block is left, so the error below names the first
    // absent view; with editSearch missing, buttonClear and buttonMessageSearch are found and
    // listMembers is never searched.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonClear;
      AppCompatImageView buttonClear = rootView.findViewById(id);
      if (buttonClear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMessageSearch;
      MaterialCardView buttonMessageSearch = rootView.findViewById(id);
      if (buttonMessageSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editSearch;
      AppCompatEditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listMembers;
      RecyclerView listMembers = rootView.findViewById(id);
      if (listMembers == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is another type.
      return new ActivitySpecialFansBinding((LinearLayout) rootView, buttonClear,
          buttonMessageSearch, editSearch, listMembers, swipeRefresh, toolbar);
    }
    // getResourceName gives the "package:id/entry" form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
