/*
 * Binds the outpatient popup layout: a ConstraintLayout root with three CheckBoxes, a RangeSeekBar
 * from the jaygoo widget library, a RecyclerView, a LinearLayout and five TextViews. inflate
 * creates the root detached, adds it to parent if asked, and calls bind. bind resolves eleven
 * views one by one and fails on the first missing id. The check boxes, seek bar, list,
 * tv_clean_setting and tv_confirm_outpatient use ids from the com.renbeno.wireless.doctor R class;
 * rg_discount, tv_discount_title, tv_price_range and tv_price_title use this package's R.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.renbeno.wireless.patient.R;

public final class LayoutIndexOutpatientPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLineBelowDiagnosis;

  @NonNull
  public final CheckBox cbOfferDiscount;

  @NonNull
  public final CheckBox cbOnlineConsultation;

  /**
   * Typed as the library's RangeSeekBar, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final RangeSeekBar outpatientRangeSeekBar;

  @NonNull
  public final RecyclerView recyclerViewOutpatient;

  /**
   * Typed as LinearLayout, so only LinearLayout and ViewGroup methods are reachable through this
   * field without a further cast.
   */
  @NonNull
  public final LinearLayout rgDiscount;

  @NonNull
  public final TextView tvCleanSetting;

  @NonNull
  public final TextView tvConfirmOutpatient;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvPriceRange;

  @NonNull
  public final TextView tvPriceTitle;

  /**
   * Private; bind is the only caller and has null-checked all eleven views before calling it.
   */
  private LayoutIndexOutpatientPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLineBelowDiagnosis, @NonNull CheckBox cbOfferDiscount,
      @NonNull CheckBox cbOnlineConsultation, @NonNull RangeSeekBar outpatientRangeSeekBar,
      @NonNull RecyclerView recyclerViewOutpatient, @NonNull LinearLayout rgDiscount,
      @NonNull TextView tvCleanSetting, @NonNull TextView tvConfirmOutpatient,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvPriceRange,
      @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.cbLineBelowDiagnosis = cbLineBelowDiagnosis;
    this.cbOfferDiscount = cbOfferDiscount;
    this.cbOnlineConsultation = cbOnlineConsultation;
    this.outpatientRangeSeekBar = outpatientRangeSeekBar;
    this.recyclerViewOutpatient = recyclerViewOutpatient;
    this.rgDiscount = rgDiscount;
    this.tvCleanSetting = tvCleanSetting;
    this.tvConfirmOutpatient = tvConfirmOutpatient;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvPriceRange = tvPriceRange;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexOutpatientPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexOutpatientPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new ConstraintLayout, not parent, is what gets bound; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_index_outpatient_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexOutpatientPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a null result can break straight to the error
    // with the right id; for example, if cb_offer_discount is absent, the views after it are never
    // searched.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.cb_line_below_diagnosis;
      CheckBox cbLineBelowDiagnosis = rootView.findViewById(com.renbeno.wireless.doctor.R.id.cb_line_below_diagnosis);
      if (cbLineBelowDiagnosis == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.cb_offer_discount;
      CheckBox cbOfferDiscount = rootView.findViewById(com.renbeno.wireless.doctor.R.id.cb_offer_discount);
      if (cbOfferDiscount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.cb_online_consultation;
      CheckBox cbOnlineConsultation = rootView.findViewById(com.renbeno.wireless.doctor.R.id.cb_online_consultation);
      if (cbOnlineConsultation == null) {
        break missingId;
      }

      // findViewById's generic return is cast to RangeSeekBar at this assignment, so a different
      // view type with this id throws ClassCastException instead of yielding null.
      id = com.renbeno.wireless.doctor.R.id.outpatient_range_seek_bar;
      RangeSeekBar outpatientRangeSeekBar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.outpatient_range_seek_bar);
      if (outpatientRangeSeekBar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_outpatient;
      RecyclerView recyclerViewOutpatient = rootView.findViewById(com.renbeno.wireless.doctor.R.id.recycler_view_outpatient);
      if (recyclerViewOutpatient == null) {
        break missingId;
      }

      // Unlike the five lookups before it, this id is taken from this package's R class.
      id = R.id.rg_discount;
      LinearLayout rgDiscount = rootView.findViewById(R.id.rg_discount);
      if (rgDiscount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_clean_setting;
      TextView tvCleanSetting = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_clean_setting);
      if (tvCleanSetting == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_confirm_outpatient;
      TextView tvConfirmOutpatient = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_confirm_outpatient);
      if (tvConfirmOutpatient == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = rootView.findViewById(R.id.tv_discount_title);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_range;
      TextView tvPriceRange = rootView.findViewById(R.id.tv_price_range);
      if (tvPriceRange == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = rootView.findViewById(R.id.tv_price_title);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // All eleven views are non-null at this point; the root cast still requires the bound view
      // to be a ConstraintLayout.
      return new LayoutIndexOutpatientPopupBinding((ConstraintLayout) rootView,
          cbLineBelowDiagnosis, cbOfferDiscount, cbOnlineConsultation, outpatientRangeSeekBar,
          recyclerViewOutpatient, rgDiscount, tvCleanSetting, tvConfirmOutpatient, tvDiscountTitle,
          tvPriceRange, tvPriceTitle);
    }
    // The message ends with the missing view's resource name; for example, a missing
    // tv_price_title gives text ending in id/tv_price_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
