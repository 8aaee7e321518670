/*
 * Binds a marketing list item: a ShadowLayout root containing four LinearLayouts (ll1, ll2, ll3,
 * llremark), a RecyclerView and sixteen TextViews. inflate builds the tree and passes its root to
 * bind. bind finds all twenty-one children one by one and either returns a binding holding them or
 * throws, naming the first id it could not find. The binding holds references only and exposes
 * them through public final fields, so callers fill and wire the views themselves.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.renbeno.wireless.patient.R;

public final class ItemMarketingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type must match the layout's root element for
   * the cast in bind to succeed.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * ll1, ll2 and ll3 are public so callers can change them directly. The binding itself never
   * reads them after construction.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llremark;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCancle;

  @NonNull
  public final TextView textCustomerService;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textDeliveryPeriod;

  @NonNull
  public final TextView textDepositAmount;

  @NonNull
  public final TextView textLaunchDate;

  @NonNull
  public final TextView textNumberFollowers;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView textOrderNumberType;

  @NonNull
  public final TextView textPay;

  @NonNull
  public final TextView textRecommend;

  @NonNull
  public final TextView textRemark;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStop;

  @NonNull
  public final TextView textTurnover;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies every view after checking it was
   * found. The parameter order must match the call in bind.
   */
  private ItemMarketingBinding(@NonNull ShadowLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout llremark,
      @NonNull RecyclerView recyclerView, @NonNull TextView textCancle,
      @NonNull TextView textCustomerService, @NonNull TextView textDelete,
      @NonNull TextView textDeliveryPeriod, @NonNull TextView textDepositAmount,
      @NonNull TextView textLaunchDate, @NonNull TextView textNumberFollowers,
      @NonNull TextView textOrderNumber, @NonNull TextView textOrderNumberType,
      @NonNull TextView textPay, @NonNull TextView textRecommend, @NonNull TextView textRemark,
      @NonNull TextView textStatus, @NonNull TextView textStop, @NonNull TextView textTurnover,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llremark = llremark;
    this.recyclerView = recyclerView;
    this.textCancle = textCancle;
    this.textCustomerService = textCustomerService;
    this.textDelete = textDelete;
    this.textDeliveryPeriod = textDeliveryPeriod;
    this.textDepositAmount = textDepositAmount;
    this.textLaunchDate = textLaunchDate;
    this.textNumberFollowers = textNumberFollowers;
    this.textOrderNumber = textOrderNumber;
    this.textOrderNumberType = textOrderNumberType;
    this.textPay = textPay;
    this.textRecommend = textRecommend;
    this.textRemark = textRemark;
    this.textStatus = textStatus;
    this.textStop = textStop;
    this.textTurnover = textTurnover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here. Attaching is done by addView when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the first missing child. With ll2 absent, the error names ll2 even if later
    // views are also absent.
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      // llremark, textOrderNumber, textStatus and tvTitle resolve through
      // com.renbeno.wireless.doctor.R, and recyclerView through com.renbeno.R. The other ids use the
      // patient R. Each must still be present in the inflated layout.
      id = com.renbeno.wireless.doctor.R.id.llremark;
      LinearLayout llremark = rootView.findViewById(id);
      if (llremark == null) {
        break missingId;
      }

      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookups continue in the same pattern. Changing their order changes which id is reported
      // when more than one is missing, but not which views are required.
      id = R.id.textCancle;
      TextView textCancle = rootView.findViewById(id);
      if (textCancle == null) {
        break missingId;
      }

      id = R.id.textCustomerService;
      TextView textCustomerService = rootView.findViewById(id);
      if (textCustomerService == null) {
        break missingId;
      }

      id = R.id.textDelete;
      TextView textDelete = rootView.findViewById(id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textDeliveryPeriod;
      TextView textDeliveryPeriod = rootView.findViewById(id);
      if (textDeliveryPeriod == null) {
        break missingId;
      }

      id = R.id.textDepositAmount;
      TextView textDepositAmount = rootView.findViewById(id);
      if (textDepositAmount == null) {
        break missingId;
      }

      id = R.id.textLaunchDate;
      TextView textLaunchDate = rootView.findViewById(id);
      if (textLaunchDate == null) {
        break missingId;
      }

      id = R.id.textNumberFollowers;
      TextView textNumberFollowers = rootView.findViewById(id);
      if (textNumberFollowers == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOrderNumber;
      TextView textOrderNumber = rootView.findViewById(id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.textOrderNumberType;
      TextView textOrderNumberType = rootView.findViewById(id);
      if (textOrderNumberType == null) {
        break missingId;
      }

      id = R.id.textPay;
      TextView textPay = rootView.findViewById(id);
      if (textPay == null) {
        break missingId;
      }

      id = R.id.textRecommend;
      TextView textRecommend = rootView.findViewById(id);
      if (textRecommend == null) {
        break missingId;
      }

      id = R.id.textRemark;
      TextView textRemark = rootView.findViewById(id);
      if (textRemark == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textStatus;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textStop;
      TextView textStop = rootView.findViewById(id);
      if (textStop == null) {
        break missingId;
      }

      id = R.id.textTurnover;
      TextView textTurnover = rootView.findViewById(id);
      if (textTurnover == null) {
        break missingId;
      }

      // tvTitle is the last required view. If every earlier lookup succeeded and it is missing,
      // the error names tvTitle.
      id = com.renbeno.wireless.doctor.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-one views are found. The ShadowLayout cast fails with
      // ClassCastException for any other root type.
      return new ItemMarketingBinding((ShadowLayout) rootView, ll1, ll2, ll3, llremark, recyclerView,
          textCancle, textCustomerService, textDelete, textDeliveryPeriod, textDepositAmount,
          textLaunchDate, textNumberFollowers, textOrderNumber, textOrderNumberType, textPay,
          textRecommend, textRemark, textStatus, textStop, textTurnover, tvTitle);
    }
    // The failing id is turned into its resource name for the message, and the exception thrown is
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
