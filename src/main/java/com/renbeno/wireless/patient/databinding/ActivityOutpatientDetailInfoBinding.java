/*
 * Applies the same pattern to a detail screen: bind finds twelve required child views by id,
 * including a map view, a RecyclerView and an expandable text view, and holds them as non-null
 * public final fields. Both inflate overloads inflate the layout and end in bind, and any missing
 * view stops construction with an exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.renbeno.wireless.patient.R;

/**
 * Holds only references: it sets up no adapter for the list and forwards no lifecycle calls to the
 * map.
 */
public final class ActivityOutpatientDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView expandIntroView;

  @NonNull
  public final ImageView ivNormalBenefitsIcon;

  @NonNull
  public final ImageView ivVipBenefitsIcon;

  /**
   * Third-party map widget; the lookup only checks that it exists, and this class calls none of
   * its methods.
   */
  @NonNull
  public final MapView outpatientMapView;

  /**
   * Found here but given no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewPolicy;

  @NonNull
  public final TextView tvNormalBenefitTime;

  @NonNull
  public final TextView tvNormalBenefitTitle;

  @NonNull
  public final TextView tvOutpatientMessage;

  @NonNull
  public final TextView tvOutpatientPhone;

  @NonNull
  public final TextView tvRideAdvice;

  @NonNull
  public final TextView tvVipBenefitTime;

  @NonNull
  public final TextView tvVipBenefitTitle;

  /**
   * Stores each view that bind has already checked for null; being private, it offers no other way
   * to create an instance.
   */
  private ActivityOutpatientDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView expandIntroView, @NonNull ImageView ivNormalBenefitsIcon,
      @NonNull ImageView ivVipBenefitsIcon, @NonNull MapView outpatientMapView,
      @NonNull RecyclerView recyclerViewPolicy, @NonNull TextView tvNormalBenefitTime,
      @NonNull TextView tvNormalBenefitTitle, @NonNull TextView tvOutpatientMessage,
      @NonNull TextView tvOutpatientPhone, @NonNull TextView tvRideAdvice,
      @NonNull TextView tvVipBenefitTime, @NonNull TextView tvVipBenefitTitle) {
    this.rootView = rootView;
    this.expandIntroView = expandIntroView;
    this.ivNormalBenefitsIcon = ivNormalBenefitsIcon;
    this.ivVipBenefitsIcon = ivVipBenefitsIcon;
    this.outpatientMapView = outpatientMapView;
    this.recyclerViewPolicy = recyclerViewPolicy;
    this.tvNormalBenefitTime = tvNormalBenefitTime;
    this.tvNormalBenefitTitle = tvNormalBenefitTitle;
    this.tvOutpatientMessage = tvOutpatientMessage;
    this.tvOutpatientPhone = tvOutpatientPhone;
    this.tvRideAdvice = tvRideAdvice;
    this.tvVipBenefitTime = tvVipBenefitTime;
    this.tvVipBenefitTitle = tvVipBenefitTitle;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityOutpatientDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which is dereferenced to add the view.
   */
  @NonNull
  public static ActivityOutpatientDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_outpatient_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first null stops the search, so if both icons are missing
   * only iv_normal_benefits_icon is named.
   */
  @NonNull
  public static ActivityOutpatientDetailInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out and is reported by that id.
    int id;
    // Every break jumps past the return below to the throw, so control leaves this block either by
    // returning a binding or by falling through to the failure path.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.expand_intro_view;
      ExpandableTextView expandIntroView = rootView.findViewById(com.renbeno.wireless.doctor.R.id.expand_intro_view);
      if (expandIntroView == null) {
        break missingId;
      }

      id = R.id.iv_normal_benefits_icon;
      ImageView ivNormalBenefitsIcon = rootView.findViewById(R.id.iv_normal_benefits_icon);
      if (ivNormalBenefitsIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_benefits_icon;
      ImageView ivVipBenefitsIcon = rootView.findViewById(R.id.iv_vip_benefits_icon);
      if (ivVipBenefitsIcon == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.outpatient_map_view;
      MapView outpatientMapView = rootView.findViewById(com.renbeno.wireless.doctor.R.id.outpatient_map_view);
      if (outpatientMapView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_policy;
      RecyclerView recyclerViewPolicy = rootView.findViewById(com.renbeno.wireless.doctor.R.id.recycler_view_policy);
      if (recyclerViewPolicy == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_normal_benefit_time;
      TextView tvNormalBenefitTime = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_normal_benefit_time);
      if (tvNormalBenefitTime == null) {
        break missingId;
      }

      id = R.id.tv_normal_benefit_title;
      TextView tvNormalBenefitTitle = rootView.findViewById(R.id.tv_normal_benefit_title);
      if (tvNormalBenefitTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_outpatient_message;
      TextView tvOutpatientMessage = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_outpatient_message);
      if (tvOutpatientMessage == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_outpatient_phone;
      TextView tvOutpatientPhone = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_outpatient_phone);
      if (tvOutpatientPhone == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_ride_advice;
      TextView tvRideAdvice = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_ride_advice);
      if (tvRideAdvice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_vip_benefit_time;
      TextView tvVipBenefitTime = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_vip_benefit_time);
      if (tvVipBenefitTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_benefit_title;
      TextView tvVipBenefitTitle = rootView.findViewById(R.id.tv_vip_benefit_title);
      if (tvVipBenefitTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast to LinearLayout fails if the
      // layout's top element is another type.
      return new ActivityOutpatientDetailInfoBinding((LinearLayout) rootView, expandIntroView,
          ivNormalBenefitsIcon, ivVipBenefitsIcon, outpatientMapView, recyclerViewPolicy,
          tvNormalBenefitTime, tvNormalBenefitTitle, tvOutpatientMessage, tvOutpatientPhone,
          tvRideAdvice, tvVipBenefitTime, tvVipBenefitTitle);
    }
    // Turns the numeric id into a package:type/entry name for the message; an id unknown to these
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a caller catching that type cannot tell a missing layout
    // view from an ordinary null dereference except by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
