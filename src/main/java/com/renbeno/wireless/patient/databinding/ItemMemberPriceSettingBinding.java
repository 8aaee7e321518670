/*
 * Wraps the inflated item_member_price_setting card as typed references to six child views. Both
 * inflate overloads build the view tree and then hand the card to bind. bind looks up each child
 * by id, casts it, and stores it in a final field. A binding holds nothing but these references,
 * and bind throws as soon as a required child is missing.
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

public final class ItemMemberPriceSettingBinding implements ViewBinding {
  /**
   * The card passed to bind. getRoot returns it so a caller can place it in a layout or hand it to
   * an adapter.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed TextView because bind casts the found view to TextView. A different widget type at that
   * id would fail with ClassCastException.
   */
  @NonNull
  public final TextView ivMemberPriceRecommend;

  @NonNull
  public final AppCompatImageView ivPriceClose;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final AppCompatTextView tvActualPrice;

  @NonNull
  public final AppCompatTextView tvMemberPrice;

  @NonNull
  public final AppCompatTextView tvPriceDate;

  private ItemMemberPriceSettingBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView ivMemberPriceRecommend, @NonNull AppCompatImageView ivPriceClose,
      @NonNull LinearLayout llPriceContainer, @NonNull AppCompatTextView tvActualPrice,
      @NonNull AppCompatTextView tvMemberPrice, @NonNull AppCompatTextView tvPriceDate) {
    this.rootView = rootView;
    this.ivMemberPriceRecommend = ivMemberPriceRecommend;
    this.ivPriceClose = ivPriceClose;
    this.llPriceContainer = llPriceContainer;
    this.tvActualPrice = tvActualPrice;
    this.tvMemberPrice = tvMemberPrice;
    this.tvPriceDate = tvPriceDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card takes no layout params from any container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so inflate returns the
    // card rather than the parent and bind gets the right root. A non-null parent still supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_member_price_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call, so
      // callers that ask to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPriceSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the labeled block is left and
    // this value names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.iv_member_price_recommend;
      TextView ivMemberPriceRecommend = (TextView) rootView.findViewById(id);
      if (ivMemberPriceRecommend == null) {
        break missingId;
      }

      id = R.id.iv_price_close;
      AppCompatImageView ivPriceClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivPriceClose == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = (LinearLayout) rootView.findViewById(id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      AppCompatTextView tvActualPrice = (AppCompatTextView) rootView.findViewById(id);
      if (tvActualPrice == null) {
        break missingId;
      }

      // This id is read from com.renbeno.wireless.doctor.R, not from this package's R. The lookup
      // finds the view only if that value equals the id used in the layout.
      id = com.renbeno.wireless.doctor.R.id.tv_member_price;
      AppCompatTextView tvMemberPrice = (AppCompatTextView) rootView.findViewById(id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_date;
      AppCompatTextView tvPriceDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvPriceDate == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The cast requires the layout's top
      // view to be a MaterialCardView.
      return new ItemMemberPriceSettingBinding((MaterialCardView) rootView, ivMemberPriceRecommend,
          ivPriceClose, llPriceContainer, tvActualPrice, tvMemberPrice, tvPriceDate);
    }
    // Turns the failing id into its resource name, which has the form package:type/entry. For
    // example, a missing close icon gives a message ending in id/iv_price_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
