/*
 * Binds layout_empty_member_ship, whose LinearLayout root is exposed again as llMemberShipEmpty
 * alongside two AppCompatTextViews. bind casts the root, then looks up the two text views in order
 * and throws for the first one that is absent. Both inflate overloads end in bind.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutEmptyMemberShipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout llMemberShipEmpty;

  @NonNull
  public final AppCompatTextView tvEmptyAddNormalMember;

  @NonNull
  public final AppCompatTextView tvEmptyAddVipMember;

  private LayoutEmptyMemberShipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMemberShipEmpty, @NonNull AppCompatTextView tvEmptyAddNormalMember,
      @NonNull AppCompatTextView tvEmptyAddVipMember) {
    this.rootView = rootView;
    this.llMemberShipEmpty = llMemberShipEmpty;
    this.tvEmptyAddNormalMember = tvEmptyAddNormalMember;
    this.tvEmptyAddVipMember = tvEmptyAddVipMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMemberShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_member_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMemberShipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The root is used directly, and its cast runs before the lookups, so a non-LinearLayout
      // root fails with ClassCastException first.
      LinearLayout llMemberShipEmpty = (LinearLayout) rootView;

      // Both ids here come from this package's R.
      id = R.id.tv_empty_add_normal_member;
      AppCompatTextView tvEmptyAddNormalMember = rootView.findViewById(id);
      if (tvEmptyAddNormalMember == null) {
        break missingId;
      }

      id = R.id.tv_empty_add_vip_member;
      AppCompatTextView tvEmptyAddVipMember = rootView.findViewById(id);
      if (tvEmptyAddVipMember == null) {
        break missingId;
      }

      return new LayoutEmptyMemberShipBinding((LinearLayout) rootView, llMemberShipEmpty,
          tvEmptyAddNormalMember, tvEmptyAddVipMember);
    }
    // If both text views are missing, only tv_empty_add_normal_member is reported, because its
    // lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
