/*
 * Inflates or wraps the item_stock_rights layout and holds typed references to eight of its child
 * views, with the MaterialCardView root returned by getRoot. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order and either builds the holder or throws with the
 * first id it could not find. The constructor is private, so instances come only from bind. Every
 * field is final, so the references stay tied to the one view tree they were found in.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemStockRightsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivMemberRightsIcon;

  @NonNull
  public final AppCompatImageView ivRightsClose;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final AppCompatTextView tvAvatarTimes;

  @NonNull
  public final AppCompatTextView tvClockTimes;

  @NonNull
  public final AppCompatTextView tvMemberRightsSubtitle;

  @NonNull
  public final AppCompatTextView tvMemberRightsTitle;

  @NonNull
  public final AppCompatTextView tvTotalTimes;

  private ItemStockRightsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivMemberRightsIcon, @NonNull AppCompatImageView ivRightsClose,
      @NonNull TextView textBadge, @NonNull AppCompatTextView tvAvatarTimes,
      @NonNull AppCompatTextView tvClockTimes, @NonNull AppCompatTextView tvMemberRightsSubtitle,
      @NonNull AppCompatTextView tvMemberRightsTitle, @NonNull AppCompatTextView tvTotalTimes) {
    this.rootView = rootView;
    this.ivMemberRightsIcon = ivMemberRightsIcon;
    this.ivRightsClose = ivRightsClose;
    this.textBadge = textBadge;
    this.tvAvatarTimes = tvAvatarTimes;
    this.tvClockTimes = tvClockTimes;
    this.tvMemberRightsSubtitle = tvMemberRightsSubtitle;
    this.tvMemberRightsTitle = tvMemberRightsTitle;
    this.tvTotalTimes = tvTotalTimes;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not
    // attached; the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false and the view is added by hand below,
    // so the call returns the layout's own root rather than the parent, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.item_stock_rights, parent, false);
    if (attachToParent) {
      // When a parent is given, the inflater has already set the root's layout params from it, so
      // addView attaches it with those params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockRightsBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before searching, so breaking out of the labeled block leaves
    // id naming exactly the view that was missing; for example, if the two image views are found
    // but textBadge is not, id is R.id.textBadge when the exception is built.
    missingId: {
      id = R.id.iv_member_rights_icon;
      AppCompatImageView ivMemberRightsIcon = rootView.findViewById(id);
      if (ivMemberRightsIcon == null) {
        break missingId;
      }

      id = R.id.iv_rights_close;
      AppCompatImageView ivRightsClose = rootView.findViewById(id);
      if (ivRightsClose == null) {
        break missingId;
      }

      id = R.id.textBadge;
      TextView textBadge = rootView.findViewById(id);
      if (textBadge == null) {
        break missingId;
      }

      id = R.id.tv_avatar_times;
      AppCompatTextView tvAvatarTimes = rootView.findViewById(id);
      if (tvAvatarTimes == null) {
        break missingId;
      }

      id = R.id.tv_clock_times;
      AppCompatTextView tvClockTimes = rootView.findViewById(id);
      if (tvClockTimes == null) {
        break missingId;
      }

      id = R.id.tv_member_rights_subtitle;
      AppCompatTextView tvMemberRightsSubtitle = rootView.findViewById(id);
      if (tvMemberRightsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_member_rights_title;
      AppCompatTextView tvMemberRightsTitle = rootView.findViewById(id);
      if (tvMemberRightsTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_times;
      AppCompatTextView tvTotalTimes = rootView.findViewById(id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new ItemStockRightsBinding((MaterialCardView) rootView, ivMemberRightsIcon,
          ivRightsClose, textBadge, tvAvatarTimes, tvClockTimes, tvMemberRightsSubtitle,
          tvMemberRightsTitle, tvTotalTimes);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
