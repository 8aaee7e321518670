/*
 * Gives typed access to the popup_member_time layout: a LinearLayout root holding two TextViews,
 * tvMemberAbortTime and tvNewestMember. inflate turns the layout into views and forwards its root
 * to bind, which requires both children and otherwise throws a NullPointerException naming the
 * missing one.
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

public final class PopupMemberTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMemberAbortTime;

  @NonNull
  public final TextView tvNewestMember;

  private PopupMemberTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMemberAbortTime, @NonNull TextView tvNewestMember) {
    this.rootView = rootView;
    this.tvMemberAbortTime = tvMemberAbortTime;
    this.tvNewestMember = tvNewestMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMemberTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMemberTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_member_time, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMemberTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both TextViews are absent the error names tv_member_abort_time.
      id = R.id.tv_member_abort_time;
      TextView tvMemberAbortTime = (TextView) rootView.findViewById(id);
      if (tvMemberAbortTime == null) {
        break missingId;
      }

      id = R.id.tv_newest_member;
      TextView tvNewestMember = (TextView) rootView.findViewById(id);
      if (tvNewestMember == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other type makes this cast fail.
      return new PopupMemberTimeBinding((LinearLayout) rootView, tvMemberAbortTime,
          tvNewestMember);
    }
    // getResourceName gives the package-qualified name of the ID, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
