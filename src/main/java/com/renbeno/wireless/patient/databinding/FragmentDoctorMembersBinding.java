/*
 * Gives typed, one-time access to the child views of a members screen layout whose root is a
 * LinearLayout. Either inflate overload inflates the layout resource and hands the new view to
 * bind. bind looks up sixteen child views in a fixed order and then builds the binding through the
 * private constructor. After that, callers use the public final fields instead of repeated
 * lookups, and getRoot gives the top-level view for the host to display. The layout is taken from
 * the patient package's R, but the ids come from other R classes, so a lookup succeeds only if its
 * constant matches an id actually present in the inflated layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

/**
 * Every field is final and set exactly once by the private constructor, so an instance only ever
 * comes from bind and never changes which views it points at.
 */
public final class FragmentDoctorMembersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed LinearLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView buttonAssistantChat;

  @NonNull
  public final TextView buttonBuy;

  @NonNull
  public final TextView isHot;

  @NonNull
  public final LinearLayout layoutBasicRightsContainer;

  @NonNull
  public final RecyclerView listMemberPrices;

  @NonNull
  public final RecyclerView listPremiumRights;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textBuyCount;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textMemberPriceLabel;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final MaterialCardView topMemberCard;

  @NonNull
  public final AppCompatImageView topMemberCardBackground;

  @NonNull
  public final TextView topMemberContent;

  @NonNull
  public final TextView topMemberTitle;

  private FragmentDoctorMembersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView buttonAssistantChat,
      @NonNull TextView buttonBuy, @NonNull TextView isHot,
      @NonNull LinearLayout layoutBasicRightsContainer, @NonNull RecyclerView listMemberPrices,
      @NonNull RecyclerView listPremiumRights, @NonNull NestedScrollView scroll,
      @NonNull TextView textBuyCount, @NonNull TextView textDetail,
      @NonNull TextView textMemberPriceLabel, @NonNull TextView textPrice,
      @NonNull MaterialCardView topMemberCard, @NonNull AppCompatImageView topMemberCardBackground,
      @NonNull TextView topMemberContent, @NonNull TextView topMemberTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buttonAssistantChat = buttonAssistantChat;
    this.buttonBuy = buttonBuy;
    this.isHot = isHot;
    this.layoutBasicRightsContainer = layoutBasicRightsContainer;
    this.listMemberPrices = listMemberPrices;
    this.listPremiumRights = listPremiumRights;
    this.scroll = scroll;
    this.textBuyCount = textBuyCount;
    this.textDetail = textDetail;
    this.textMemberPriceLabel = textMemberPriceLabel;
    this.textPrice = textPrice;
    this.topMemberCard = topMemberCard;
    this.topMemberCardBackground = topMemberCardBackground;
    this.topMemberContent = topMemberContent;
    this.topMemberTitle = topMemberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is not attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDoctorMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params;
   * attaching is done by addView below when attachToParent is true, which means parent must be
   * non-null in that case.
   */
  @NonNull
  public static FragmentDoctorMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doctor_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are separate steps so that bind can also be used on a view that was
    // inflated elsewhere.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a LinearLayout, because the final cast
   * throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentDoctorMembersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so after a break it identifies exactly the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and only passing all
    // sixteen checks reaches the return. Because the lookups run in order, only the first absent
    // view is reported; for example, if both buttonBuy and textPrice are missing, the message
    // names buttonBuy.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.bottomContainer;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // local's type, so a view that exists with this id but has a different class throws
      // ClassCastException rather than yielding null.
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonAssistantChat;
      TextView buttonAssistantChat = rootView.findViewById(id);
      if (buttonAssistantChat == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonBuy;
      TextView buttonBuy = rootView.findViewById(id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.isHot;
      TextView isHot = rootView.findViewById(id);
      if (isHot == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutBasicRightsContainer;
      LinearLayout layoutBasicRightsContainer = rootView.findViewById(id);
      if (layoutBasicRightsContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listMemberPrices;
      RecyclerView listMemberPrices = rootView.findViewById(id);
      if (listMemberPrices == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listPremiumRights;
      RecyclerView listPremiumRights = rootView.findViewById(id);
      if (listPremiumRights == null) {
        break missingId;
      }

      // This ID is taken from com.renbeno.R, while the other lookups here use
      // com.renbeno.wireless.doctor.R.
      id = com.renbeno.R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textBuyCount;
      TextView textBuyCount = rootView.findViewById(id);
      if (textBuyCount == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDetail;
      TextView textDetail = rootView.findViewById(id);
      if (textDetail == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMemberPriceLabel;
      TextView textMemberPriceLabel = rootView.findViewById(id);
      if (textMemberPriceLabel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.topMemberCard;
      MaterialCardView topMemberCard = rootView.findViewById(id);
      if (topMemberCard == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.topMemberCardBackground;
      AppCompatImageView topMemberCardBackground = rootView.findViewById(id);
      if (topMemberCardBackground == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.topMemberContent;
      TextView topMemberContent = rootView.findViewById(id);
      if (topMemberContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.topMemberTitle;
      TextView topMemberTitle = rootView.findViewById(id);
      if (topMemberTitle == null) {
        break missingId;
      }

      // The same rootView becomes the binding's root, so getRoot() returns the exact object that
      // was passed in.
      return new FragmentDoctorMembersBinding((LinearLayout) rootView, bottomContainer,
          buttonAssistantChat, buttonBuy, isHot, layoutBasicRightsContainer, listMemberPrices,
          listPremiumRights, scroll, textBuyCount, textDetail, textMemberPriceLabel, textPrice,
          topMemberCard, topMemberCardBackground, topMemberContent, topMemberTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if the id
    // is not known to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an unchecked exception whose message ends with the resolved
    // name, so the caller gets no half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
