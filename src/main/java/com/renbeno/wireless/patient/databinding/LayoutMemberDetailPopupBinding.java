/*
 * Wraps the views of the popup layout layout_member_detail_popup in typed fields. inflate builds
 * the view tree and passes its root to bind. bind looks up the two required TextViews and returns
 * a holder whose final fields are set once by the private constructor.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMemberDetailPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMemberCancel;

  @NonNull
  public final TextView tvMemberVote;

  private LayoutMemberDetailPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMemberCancel, @NonNull TextView tvMemberVote) {
    this.rootView = rootView;
    this.tvMemberCancel = tvMemberCancel;
    this.tvMemberVote = tvMemberVote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so LayoutInflater can take layout params from it
    // without adding the view; any attaching happens just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_member_detail_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberDetailPopupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps out of this labeled block with id still holding the missing view's
    // resource, so the code after the block runs only on failure.
    missingId: {
      id = R.id.tv_member_cancel;
      TextView tvMemberCancel = rootView.findViewById(id);
      if (tvMemberCancel == null) {
        break missingId;
      }

      id = R.id.tv_member_vote;
      TextView tvMemberVote = rootView.findViewById(id);
      if (tvMemberVote == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind requires a view whose type is LinearLayout; any
      // other root type throws ClassCastException here.
      return new LayoutMemberDetailPopupBinding((LinearLayout) rootView, tvMemberCancel,
          tvMemberVote);
    }
    // id holds the first failed lookup: if tv_member_cancel is found but tv_member_vote is not,
    // the message names tv_member_vote's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
