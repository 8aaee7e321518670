/*
 * Maps the views of R.layout.activity_package_detail to final fields: a FrameLayout, a
 * LinearLayout card, two RecyclerViews and nine AppCompatTextViews, all under a LinearLayout root.
 * inflate builds the layout and passes its root to bind, which looks up the thirteen views by id
 * in a fixed order and hands them to the private constructor. If any id is absent, bind stops at
 * that one and throws NullPointerException naming it, so a returned binding never has a null
 * field.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Created only through bind or inflate, because the constructor is private.
 */
public final class ActivityPackageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMemberMore;

  @NonNull
  public final LinearLayout llMemberCard;

  /**
   * bind only locates the two RecyclerViews; it sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerViewMemberDetailEquity;

  @NonNull
  public final RecyclerView recyclerViewMemberPrice;

  @NonNull
  public final AppCompatTextView tvCheckMore;

  @NonNull
  public final AppCompatTextView tvMemberCaculateDes;

  @NonNull
  public final AppCompatTextView tvMemberCardDes;

  @NonNull
  public final AppCompatTextView tvMemberEquityDes;

  @NonNull
  public final AppCompatTextView tvMemberName;

  @NonNull
  public final AppCompatTextView tvMemberPrice;

  /**
   * Typed as AppCompatTextView because bind looks it up as one. findViewById's generic result is
   * cast to that type, so another view class at tv_member_price_container throws
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvMemberPriceContainer;

  @NonNull
  public final AppCompatTextView tvMemberStatus;

  @NonNull
  public final AppCompatTextView tvMemberType;

  private ActivityPackageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMemberMore, @NonNull LinearLayout llMemberCard,
      @NonNull RecyclerView recyclerViewMemberDetailEquity,
      @NonNull RecyclerView recyclerViewMemberPrice, @NonNull AppCompatTextView tvCheckMore,
      @NonNull AppCompatTextView tvMemberCaculateDes, @NonNull AppCompatTextView tvMemberCardDes,
      @NonNull AppCompatTextView tvMemberEquityDes, @NonNull AppCompatTextView tvMemberName,
      @NonNull AppCompatTextView tvMemberPrice, @NonNull AppCompatTextView tvMemberPriceContainer,
      @NonNull AppCompatTextView tvMemberStatus, @NonNull AppCompatTextView tvMemberType) {
    this.rootView = rootView;
    this.flMemberMore = flMemberMore;
    this.llMemberCard = llMemberCard;
    this.recyclerViewMemberDetailEquity = recyclerViewMemberDetailEquity;
    this.recyclerViewMemberPrice = recyclerViewMemberPrice;
    this.tvCheckMore = tvCheckMore;
    this.tvMemberCaculateDes = tvMemberCaculateDes;
    this.tvMemberCardDes = tvMemberCardDes;
    this.tvMemberEquityDes = tvMemberEquityDes;
    this.tvMemberName = tvMemberName;
    this.tvMemberPrice = tvMemberPrice;
    this.tvMemberPriceContainer = tvMemberPriceContainer;
    this.tvMemberStatus = tvMemberStatus;
    this.tvMemberType = tvMemberType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving placement of the root to the caller.
   */
  @NonNull
  public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind gets the layout's own root rather than parent. The
    // root is then added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if only tv_member_equity_des is absent, the first seven lookups succeed and id is
    // set to R.id.tv_member_equity_des. The break then skips the remaining five lookups, and the
    // message carries that name.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.fl_member_more;
      FrameLayout flMemberMore = rootView.findViewById(id);
      if (flMemberMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_member_card;
      LinearLayout llMemberCard = rootView.findViewById(id);
      if (llMemberCard == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_member_detail_equity;
      RecyclerView recyclerViewMemberDetailEquity = rootView.findViewById(id);
      if (recyclerViewMemberDetailEquity == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_member_price;
      RecyclerView recyclerViewMemberPrice = rootView.findViewById(id);
      if (recyclerViewMemberPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_check_more;
      AppCompatTextView tvCheckMore = rootView.findViewById(id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_caculate_des;
      AppCompatTextView tvMemberCaculateDes = rootView.findViewById(id);
      if (tvMemberCaculateDes == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_card_des;
      AppCompatTextView tvMemberCardDes = rootView.findViewById(id);
      if (tvMemberCardDes == null) {
        break missingId;
      }

      // This id alone comes from this package's R; the other twelve come from
      // com.renbeno.wireless.doctor.R. Each value must match the id in the inflated layout.
      id = R.id.tv_member_equity_des;
      AppCompatTextView tvMemberEquityDes = rootView.findViewById(id);
      if (tvMemberEquityDes == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_name;
      AppCompatTextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_price;
      AppCompatTextView tvMemberPrice = rootView.findViewById(id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_price_container;
      AppCompatTextView tvMemberPriceContainer = rootView.findViewById(id);
      if (tvMemberPriceContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_status;
      AppCompatTextView tvMemberStatus = rootView.findViewById(id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_type;
      AppCompatTextView tvMemberType = rootView.findViewById(id);
      if (tvMemberType == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root must be a LinearLayout or this
      // cast throws ClassCastException. The nine AppCompatTextView arguments share a type, so
      // their order must match the constructor's.
      return new ActivityPackageDetailBinding((LinearLayout) rootView, flMemberMore, llMemberCard,
          recyclerViewMemberDetailEquity, recyclerViewMemberPrice, tvCheckMore, tvMemberCaculateDes,
          tvMemberCardDes, tvMemberEquityDes, tvMemberName, tvMemberPrice, tvMemberPriceContainer,
          tvMemberStatus, tvMemberType);
    }
    // id holds the first view not found, and getResourceName gives its package-qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
