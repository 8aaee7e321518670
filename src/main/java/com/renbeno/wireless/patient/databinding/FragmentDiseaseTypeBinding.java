/*
 * Binds the fragment_disease_type layout, a NestedScrollView root holding an EmptyView, a
 * LinearLayout container, a RecyclerView and six TextViews. bind resolves these in a fixed order
 * and keeps the root both as getRoot and as scrollViewDisease. Every lookup must succeed: the
 * first absent view stops binding, and its resource name goes into a NullPointerException, so no
 * partly filled binding is built.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.widget.EmptyView;

public final class FragmentDiseaseTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llDiseaseContainer;

  @NonNull
  public final RecyclerView recyclerViewExpertReviews;

  @NonNull
  public final NestedScrollView scrollViewDisease;

  @NonNull
  public final TextView tvRankFirst;

  @NonNull
  public final TextView tvRankLast;

  @NonNull
  public final TextView tvRateLocation;

  @NonNull
  public final TextView tvRateNum;

  @NonNull
  public final TextView tvRatePoint;

  @NonNull
  public final TextView tvRateRank;

  private FragmentDiseaseTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout llDiseaseContainer,
      @NonNull RecyclerView recyclerViewExpertReviews,
      @NonNull NestedScrollView scrollViewDisease, @NonNull TextView tvRankFirst,
      @NonNull TextView tvRankLast, @NonNull TextView tvRateLocation, @NonNull TextView tvRateNum,
      @NonNull TextView tvRatePoint, @NonNull TextView tvRateRank) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llDiseaseContainer = llDiseaseContainer;
    this.recyclerViewExpertReviews = recyclerViewExpertReviews;
    this.scrollViewDisease = scrollViewDisease;
    this.tvRankFirst = tvRankFirst;
    this.tvRankLast = tvRankLast;
    this.tvRateLocation = tvRateLocation;
    this.tvRateNum = tvRateNum;
    this.tvRatePoint = tvRatePoint;
    this.tvRateRank = tvRateRank;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiseaseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiseaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for parent without adding it;
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_disease_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiseaseTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    // Lookups run in the same order as the constructor's parameters; a break leaves the block and
    // reaches the throw, skipping the return.
    missingId: {
      // The first three ids come from com.renbeno.wireless.doctor.R.
      id = com.renbeno.wireless.doctor.R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_disease_container;
      LinearLayout llDiseaseContainer = rootView.findViewById(id);
      if (llDiseaseContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_expert_reviews;
      RecyclerView recyclerViewExpertReviews = rootView.findViewById(id);
      if (recyclerViewExpertReviews == null) {
        break missingId;
      }

      // scrollViewDisease is the root itself, cast without a lookup. The cast throws
      // ClassCastException if the root is not a NestedScrollView, before any TextView is searched.
      NestedScrollView scrollViewDisease = (NestedScrollView) rootView;

      // tv_rank_first, tv_rank_last and tv_rate_point come from this package's R; the other ids
      // here come from com.renbeno.wireless.doctor.R.
      id = R.id.tv_rank_first;
      TextView tvRankFirst = rootView.findViewById(id);
      if (tvRankFirst == null) {
        break missingId;
      }

      id = R.id.tv_rank_last;
      TextView tvRankLast = rootView.findViewById(id);
      if (tvRankLast == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_rate_location;
      TextView tvRateLocation = rootView.findViewById(id);
      if (tvRateLocation == null) {
        break missingId;
      }

      // Example: if the tree lacks only tv_rate_num, the four earlier TextView lookups succeed and
      // this one breaks. tv_rate_point and tv_rate_rank are never searched, and the message names
      // tv_rate_num.
      id = com.renbeno.wireless.doctor.R.id.tv_rate_num;
      TextView tvRateNum = rootView.findViewById(id);
      if (tvRateNum == null) {
        break missingId;
      }

      id = R.id.tv_rate_point;
      TextView tvRatePoint = rootView.findViewById(id);
      if (tvRatePoint == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_rate_rank;
      TextView tvRateRank = rootView.findViewById(id);
      if (tvRateRank == null) {
        break missingId;
      }

      // All eleven references are non-null once this constructor runs, since every lookup above
      // was checked.
      return new FragmentDiseaseTypeBinding((NestedScrollView) rootView, emptyView,
          llDiseaseContainer, recyclerViewExpertReviews, scrollViewDisease, tvRankFirst, tvRankLast,
          tvRateLocation, tvRateNum, tvRatePoint, tvRateRank);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which package's
    // id was missing, which matters here because the ids come from two R classes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
