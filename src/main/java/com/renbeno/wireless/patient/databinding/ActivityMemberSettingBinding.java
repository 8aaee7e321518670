/*
 * Binds the activity_member_setting layout, whose LinearLayout root holds three RecyclerViews, a
 * RelativeLayout and two AppCompatTextViews. Callers get an instance from inflate or bind. bind
 * resolves the six IDs in declaration order and constructs the binding once all of them exist;
 * otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMemberSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBasicBenefit;

  @NonNull
  public final RecyclerView recyclerViewPrices;

  @NonNull
  public final RecyclerView recyclerViewRights;

  @NonNull
  public final RelativeLayout rlRightsContainer;

  @NonNull
  public final AppCompatTextView tvMarketPenetrating;

  @NonNull
  public final AppCompatTextView tvMoreRights;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private ActivityMemberSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewBasicBenefit, @NonNull RecyclerView recyclerViewPrices,
      @NonNull RecyclerView recyclerViewRights, @NonNull RelativeLayout rlRightsContainer,
      @NonNull AppCompatTextView tvMarketPenetrating, @NonNull AppCompatTextView tvMoreRights) {
    this.rootView = rootView;
    this.recyclerViewBasicBenefit = recyclerViewBasicBenefit;
    this.recyclerViewPrices = recyclerViewPrices;
    this.recyclerViewRights = recyclerViewRights;
    this.rlRightsContainer = rlRightsContainer;
    this.tvMarketPenetrating = tvMarketPenetrating;
    this.tvMoreRights = tvMoreRights;
  }

  /**
   * Returns the LinearLayout that bind received and cast, the top of this binding's view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached; the
   * caller must add it somewhere.
   */
  @NonNull
  public static ActivityMemberSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent. parent is
    // used only for layout params, and the addView call below attaches the root when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, and a null result breaks out of the block,
    // so id then names exactly the view that was missing.
    missingId: {
      id = R.id.recycler_view_basic_benefit;
      RecyclerView recyclerViewBasicBenefit = rootView.findViewById(R.id.recycler_view_basic_benefit);
      if (recyclerViewBasicBenefit == null) {
        break missingId;
      }

      id = R.id.recycler_view_prices;
      RecyclerView recyclerViewPrices = rootView.findViewById(R.id.recycler_view_prices);
      if (recyclerViewPrices == null) {
        break missingId;
      }

      id = R.id.recycler_view_rights;
      RecyclerView recyclerViewRights = rootView.findViewById(R.id.recycler_view_rights);
      if (recyclerViewRights == null) {
        break missingId;
      }

      id = R.id.rl_rights_container;
      RelativeLayout rlRightsContainer = rootView.findViewById(R.id.rl_rights_container);
      if (rlRightsContainer == null) {
        break missingId;
      }

      id = R.id.tv_market_penetrating;
      AppCompatTextView tvMarketPenetrating = rootView.findViewById(R.id.tv_market_penetrating);
      if (tvMarketPenetrating == null) {
        break missingId;
      }

      id = R.id.tv_more_rights;
      AppCompatTextView tvMoreRights = rootView.findViewById(R.id.tv_more_rights);
      if (tvMoreRights == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; casting rootView throws ClassCastException if
      // it is not a LinearLayout.
      return new ActivityMemberSettingBinding((LinearLayout) rootView, recyclerViewBasicBenefit,
          recyclerViewPrices, recyclerViewRights, rlRightsContainer, tvMarketPenetrating,
          tvMoreRights);
    }
    // Example: if the three RecyclerViews are found but rl_rights_container is not, id is
    // R.id.rl_rights_container, and the message carries its full name in the form
    // package:id/rl_rights_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
