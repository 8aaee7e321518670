/*
 * Gives typed access to the item_member_equity layout: a MaterialCardView root with two
 * AppCompatImageViews, a LinearLayout container and three text views. The inflate overloads create
 * the tree and pass its root to bind. bind checks all six children in field order, and every id
 * comes from this module's R. It returns an immutable holder, or throws a NullPointerException
 * naming the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemMemberEquityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivMemberEquityIcon;

  @NonNull
  public final AppCompatImageView ivRightsClose;

  @NonNull
  public final LinearLayout llMemberEquityContainer;

  /**
   * Typed as a plain TextView, unlike the two AppCompatTextView fields below, so the layout's view
   * must be at least a TextView for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView textBadge;

  @NonNull
  public final AppCompatTextView tvMemberEquitySubtitle;

  @NonNull
  public final AppCompatTextView tvMemberEquityTitle;

  /**
   * Private; bind is the only caller, and it passes only references it has checked for null.
   */
  private ItemMemberEquityBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivMemberEquityIcon, @NonNull AppCompatImageView ivRightsClose,
      @NonNull LinearLayout llMemberEquityContainer, @NonNull TextView textBadge,
      @NonNull AppCompatTextView tvMemberEquitySubtitle,
      @NonNull AppCompatTextView tvMemberEquityTitle) {
    this.rootView = rootView;
    this.ivMemberEquityIcon = ivMemberEquityIcon;
    this.ivRightsClose = ivRightsClose;
    this.llMemberEquityContainer = llMemberEquityContainer;
    this.textBadge = textBadge;
    this.tvMemberEquitySubtitle = tvMemberEquitySubtitle;
    this.tvMemberEquityTitle = tvMemberEquityTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_member_equity, parent, false);
    // Attaching requires a non-null parent, otherwise the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberEquityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_member_equity_icon;
      AppCompatImageView ivMemberEquityIcon = rootView.findViewById(id);
      if (ivMemberEquityIcon == null) {
        break missingId;
      }

      id = R.id.iv_rights_close;
      AppCompatImageView ivRightsClose = rootView.findViewById(id);
      if (ivRightsClose == null) {
        break missingId;
      }

      id = R.id.ll_member_equity_container;
      LinearLayout llMemberEquityContainer = rootView.findViewById(id);
      if (llMemberEquityContainer == null) {
        break missingId;
      }

      id = R.id.textBadge;
      TextView textBadge = rootView.findViewById(id);
      if (textBadge == null) {
        break missingId;
      }

      id = R.id.tv_member_equity_subtitle;
      AppCompatTextView tvMemberEquitySubtitle = rootView.findViewById(id);
      if (tvMemberEquitySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_member_equity_title;
      AppCompatTextView tvMemberEquityTitle = rootView.findViewById(id);
      if (tvMemberEquityTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other type throws ClassCastException here.
      return new ItemMemberEquityBinding((MaterialCardView) rootView, ivMemberEquityIcon,
          ivRightsClose, llMemberEquityContainer, textBadge, tvMemberEquitySubtitle,
          tvMemberEquityTitle);
    }
    // Example: if only tv_member_equity_title is missing, the first five checks pass, id holds
    // that title id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
