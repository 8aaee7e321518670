/*
 * Holds typed references to the twenty child views of the goods-detail layout under a LinearLayout
 * root. These include an image banner, two RecyclerView lists, a SwipeRefreshLayout, and the
 * price, cart and bottom-bar text views. Either inflate method inflates the layout and passes its
 * root to bind. bind looks up each child by id and throws on the first one missing; otherwise it
 * builds the holder through the private constructor. Callers then read the final fields directly
 * and use getRoot to obtain the top of the tree.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.youth.banner.Banner;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which narrows the type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView customerServiceText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout lPriceContainer;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * recyclerView and recyclerViewOtherGoods are separate lists under different ids; the holder
   * only stores them, and nothing here sets an adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewOtherGoods;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textAddShoppCar;

  @NonNull
  public final TextView textMemberBuy;

  @NonNull
  public final TextView textOtherGoods;

  @NonNull
  public final AppCompatTextView textShoppCar;

  @NonNull
  public final AppCompatTextView textSpecial;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final AppCompatTextView tvMemberPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; the arguments are stored as given,
   * with no checks.
   */
  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView customerServiceText,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull LinearLayout lPriceContainer,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewOtherGoods,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textAddShoppCar,
      @NonNull TextView textMemberBuy, @NonNull TextView textOtherGoods,
      @NonNull AppCompatTextView textShoppCar, @NonNull AppCompatTextView textSpecial,
      @NonNull TextView tvCarNum, @NonNull AppCompatTextView tvMemberPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvSaler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.customerServiceText = customerServiceText;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.lPriceContainer = lPriceContainer;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.recyclerViewOtherGoods = recyclerViewOtherGoods;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textAddShoppCar = textAddShoppCar;
    this.textMemberBuy = textMemberBuy;
    this.textOtherGoods = textOtherGoods;
    this.textShoppCar = textShoppCar;
    this.textSpecial = textSpecial;
    this.tvCarNum = tvCarNum;
    this.tvMemberPrice = tvMemberPrice;
    this.tvPrice = tvPrice;
    this.tvSaler = tvSaler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below. A given parent still supplies layout params here.
    // bind always receives the inflated LinearLayout root, not the parent that inflating with
    // attach set would return.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // A true attachToParent needs a non-null parent; with null, this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, keeping its id.
    int id;
    // missingId names both this label and the String below; Java keeps labels apart from
    // variables, so the two do not clash.
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both tvPrice and
      // tvTitle were absent, the error would name tvPrice, since it is checked first and the break
      // skips the rest.
      id = com.renbeno.wireless.doctor.R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.customerServiceText;
      AppCompatTextView customerServiceText = rootView.findViewById(id);
      if (customerServiceText == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lPriceContainer;
      LinearLayout lPriceContainer = rootView.findViewById(id);
      if (lPriceContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recyclerViewOtherGoods;
      RecyclerView recyclerViewOtherGoods = rootView.findViewById(id);
      if (recyclerViewOtherGoods == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textAddShoppCar;
      TextView textAddShoppCar = rootView.findViewById(id);
      if (textAddShoppCar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMemberBuy;
      TextView textMemberBuy = rootView.findViewById(id);
      if (textMemberBuy == null) {
        break missingId;
      }

      id = R.id.textOtherGoods;
      TextView textOtherGoods = rootView.findViewById(id);
      if (textOtherGoods == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textShoppCar;
      AppCompatTextView textShoppCar = rootView.findViewById(id);
      if (textShoppCar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textSpecial;
      AppCompatTextView textSpecial = rootView.findViewById(id);
      if (textSpecial == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvCarNum;
      TextView tvCarNum = rootView.findViewById(id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvMemberPrice;
      AppCompatTextView tvMemberPrice = rootView.findViewById(id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvSaler;
      TextView tvSaler = rootView.findViewById(id);
      if (tvSaler == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the cast then requires the root itself
      // to be a LinearLayout, otherwise ClassCastException is thrown here.
      return new ActivityGoodsDetailBinding((LinearLayout) rootView, banner, contentLayout,
          customerServiceText, ivBack, ivShare, lPriceContainer, llBottom, recyclerView,
          recyclerViewOtherGoods, swipeRefreshLayout, textAddShoppCar, textMemberBuy,
          textOtherGoods, textShoppCar, textSpecial, tvCarNum, tvMemberPrice, tvPrice, tvSaler,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the absent
    // view by name instead of by an integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without one of these views is rejected at bind time, so the
    // NonNull fields are never left null for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
