/*
 * Wraps layout_member_more, whose root is a CardView, in a holder with two LinearLayouts and one
 * AppCompatTextView. inflate builds the tree and binds its root. bind resolves the three children
 * by id in a fixed order, stops at the first absent one and reports it by resource name. Because
 * the fields are final, any change to the layout's ids or view types has to be matched here.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMemberMoreBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout navigationSoldOut;

  @NonNull
  public final LinearLayout navigationUpdate;

  @NonNull
  public final AppCompatTextView tvMemberStatus;

  private LayoutMemberMoreBinding(@NonNull CardView rootView,
      @NonNull LinearLayout navigationSoldOut, @NonNull LinearLayout navigationUpdate,
      @NonNull AppCompatTextView tvMemberStatus) {
    this.rootView = rootView;
    this.navigationSoldOut = navigationSoldOut;
    this.navigationUpdate = navigationUpdate;
    this.tvMemberStatus = tvMemberStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here; the optional addView
    // below is the only place the view joins parent.
    View root = inflater.inflate(R.layout.layout_member_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberMoreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The lookups run in the order navigation_sold_out, navigation_update, tv_member_status; later
    // views are not checked once an earlier one is missing.
    missingId: {
      id = R.id.navigation_sold_out;
      LinearLayout navigationSoldOut = rootView.findViewById(id);
      if (navigationSoldOut == null) {
        break missingId;
      }

      id = R.id.navigation_update;
      LinearLayout navigationUpdate = rootView.findViewById(id);
      if (navigationUpdate == null) {
        break missingId;
      }

      // Unlike the two navigation ids, this one comes from the com.renbeno.wireless.doctor R
      // class; findViewById still searches only the tree under rootView.
      id = com.renbeno.wireless.doctor.R.id.tv_member_status;
      AppCompatTextView tvMemberStatus = rootView.findViewById(id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      // The cast requires a CardView root; a root of another type throws ClassCastException
      // instead of the missing-view error below.
      return new LayoutMemberMoreBinding((CardView) rootView, navigationSoldOut, navigationUpdate,
          tvMemberStatus);
    }
    // id names the failed lookup: if both LinearLayouts are found but tv_member_status is not, the
    // message names tv_member_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
