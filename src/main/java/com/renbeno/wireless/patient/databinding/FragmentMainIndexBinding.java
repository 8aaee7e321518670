/*
 * Holds the views of the fragment_main_index layout: a LinearLayout root with fourteen required
 * children. These include two MaterialCardViews, four AppCompatTextViews and one TextView, two
 * RecyclerViews and an AutoPlayRecyclerView, two LinearLayout sections, a
 * FixedVerticalSwipeRefreshLayout and a FixedWebView. Control runs from either inflate overload
 * into bind, which finds each child by id in a fixed order and throws on the first absent one.
 * Only a full set reaches the private constructor. The fields are final and all belong to the tree
 * returned by getRoot.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout;
import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.utils.FixedWebView;
import com.renbeno.wireless.patient.widget.AutoPlayRecyclerView;

public final class FragmentMainIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView buttonIndexQRScan;

  @NonNull
  public final MaterialCardView buttonIndexSearch;

  @NonNull
  public final AppCompatTextView buttonRecommendDoctorMore;

  @NonNull
  public final AppCompatTextView buttonRecommendGroupsMore;

  @NonNull
  public final AppCompatTextView buttonRecommendNews;

  @NonNull
  public final TextView buttonRecommendNewsMore;

  @NonNull
  public final RecyclerView indexADBanner;

  /**
   * Declared as AutoPlayRecyclerView, so the assignment in bind casts the found view to that
   * class. A layout whose indexBanner is a plain RecyclerView would fail with ClassCastException,
   * not with the missing-view message.
   */
  @NonNull
  public final AutoPlayRecyclerView indexBanner;

  @NonNull
  public final RecyclerView indexRecommendGroups;

  @NonNull
  public final LinearLayout layoutRecommendDoctors;

  @NonNull
  public final LinearLayout layoutRecommendNews;

  @NonNull
  public final FixedVerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView textCheckLabel;

  /**
   * As with indexBanner, the declared FixedWebView type is enforced by the cast in bind, not by
   * the null check.
   */
  @NonNull
  public final FixedWebView webViewCheck;

  /**
   * Private, so a holder exists only after bind has found every one of the fourteen views.
   */
  private FragmentMainIndexBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView buttonIndexQRScan, @NonNull MaterialCardView buttonIndexSearch,
      @NonNull AppCompatTextView buttonRecommendDoctorMore,
      @NonNull AppCompatTextView buttonRecommendGroupsMore,
      @NonNull AppCompatTextView buttonRecommendNews, @NonNull TextView buttonRecommendNewsMore,
      @NonNull RecyclerView indexADBanner, @NonNull AutoPlayRecyclerView indexBanner,
      @NonNull RecyclerView indexRecommendGroups, @NonNull LinearLayout layoutRecommendDoctors,
      @NonNull LinearLayout layoutRecommendNews,
      @NonNull FixedVerticalSwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView textCheckLabel, @NonNull FixedWebView webViewCheck) {
    this.rootView = rootView;
    this.buttonIndexQRScan = buttonIndexQRScan;
    this.buttonIndexSearch = buttonIndexSearch;
    this.buttonRecommendDoctorMore = buttonRecommendDoctorMore;
    this.buttonRecommendGroupsMore = buttonRecommendGroupsMore;
    this.buttonRecommendNews = buttonRecommendNews;
    this.buttonRecommendNewsMore = buttonRecommendNewsMore;
    this.indexADBanner = indexADBanner;
    this.indexBanner = indexBanner;
    this.indexRecommendGroups = indexRecommendGroups;
    this.layoutRecommendDoctors = layoutRecommendDoctors;
    this.layoutRecommendNews = layoutRecommendNews;
    this.swipeRefresh = swipeRefresh;
    this.textCheckLabel = textCheckLabel;
    this.webViewCheck = webViewCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come only from the layout itself and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root. The parent, if
    // given, is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_main_index, parent, false);
    // attachToParent true with a null parent fails at addView, so callers asking to attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainIndexBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id set for the error message.
    int id;
    // Lookups stop at the first failure. For example, if swipeRefresh is missing, textCheckLabel
    // and webViewCheck are never searched, and the message names swipeRefresh even if they are
    // missing too.
    missingId: {
      id = R.id.buttonIndexQRScan;
      MaterialCardView buttonIndexQRScan = rootView.findViewById(id);
      if (buttonIndexQRScan == null) {
        break missingId;
      }

      id = R.id.buttonIndexSearch;
      MaterialCardView buttonIndexSearch = rootView.findViewById(id);
      if (buttonIndexSearch == null) {
        break missingId;
      }

      id = R.id.buttonRecommendDoctorMore;
      AppCompatTextView buttonRecommendDoctorMore = rootView.findViewById(id);
      if (buttonRecommendDoctorMore == null) {
        break missingId;
      }

      id = R.id.buttonRecommendGroupsMore;
      AppCompatTextView buttonRecommendGroupsMore = rootView.findViewById(id);
      if (buttonRecommendGroupsMore == null) {
        break missingId;
      }

      id = R.id.buttonRecommendNews;
      AppCompatTextView buttonRecommendNews = rootView.findViewById(id);
      if (buttonRecommendNews == null) {
        break missingId;
      }

      id = R.id.buttonRecommendNewsMore;
      // Declared as TextView, unlike the AppCompatTextView lookups around it, so any TextView
      // subclass under this id is accepted.
      TextView buttonRecommendNewsMore = rootView.findViewById(id);
      if (buttonRecommendNewsMore == null) {
        break missingId;
      }

      id = R.id.indexADBanner;
      RecyclerView indexADBanner = rootView.findViewById(id);
      if (indexADBanner == null) {
        break missingId;
      }

      id = R.id.indexBanner;
      AutoPlayRecyclerView indexBanner = rootView.findViewById(id);
      if (indexBanner == null) {
        break missingId;
      }

      id = R.id.indexRecommendGroups;
      RecyclerView indexRecommendGroups = rootView.findViewById(id);
      if (indexRecommendGroups == null) {
        break missingId;
      }

      id = R.id.layoutRecommendDoctors;
      LinearLayout layoutRecommendDoctors = rootView.findViewById(id);
      if (layoutRecommendDoctors == null) {
        break missingId;
      }

      id = R.id.layoutRecommendNews;
      LinearLayout layoutRecommendNews = rootView.findViewById(id);
      if (layoutRecommendNews == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      FixedVerticalSwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textCheckLabel;
      AppCompatTextView textCheckLabel = rootView.findViewById(id);
      if (textCheckLabel == null) {
        break missingId;
      }

      id = R.id.webViewCheck;
      FixedWebView webViewCheck = rootView.findViewById(id);
      if (webViewCheck == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMainIndexBinding((LinearLayout) rootView, buttonIndexQRScan,
          buttonIndexSearch, buttonRecommendDoctorMore, buttonRecommendGroupsMore,
          buttonRecommendNews, buttonRecommendNewsMore, indexADBanner, indexBanner,
          indexRecommendGroups, layoutRecommendDoctors, layoutRecommendNews, swipeRefresh,
          textCheckLabel, webViewCheck);
    }
    // Resolves the int id back to its full resource name so the exception names the view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
