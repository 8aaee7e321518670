/*
 * Binds the home index banner layout: a ConstraintLayout root with top icons, four linear sections
 * and a RecyclerView. inflate builds the root detached, adds it to parent if asked, and calls
 * bind. bind resolves ten views by id in declaration order and takes one more,
 * layoutScrollContainer, directly from the root. The resulting object keeps final references to
 * all eleven, plus the root, for the caller to configure. If any lookup returns null, bind throws
 * with that id's name instead of returning a partly filled binding.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutIndexBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndexNoticeTop;

  @NonNull
  public final ImageView ivIndexScanTop;

  @NonNull
  public final ImageView ivIndexSearchTop;

  @NonNull
  public final ImageView ivMsgPointTop;

  /**
   * This is the same object as rootView, because bind assigns the root cast to ConstraintLayout; a
   * change made through either reference affects one view.
   */
  @NonNull
  public final ConstraintLayout layoutScrollContainer;

  @NonNull
  public final LinearLayout llIndexConsult;

  @NonNull
  public final LinearLayout llIndexFunc;

  @NonNull
  public final LinearLayout llIndexRank;

  @NonNull
  public final LinearLayout llIndexService;

  @NonNull
  public final ImageView tvRenbeno;

  /**
   * The view with id view_pager_index is typed as RecyclerView; findViewById's generic return
   * makes any other type fail with ClassCastException during bind.
   */
  @NonNull
  public final RecyclerView viewPagerIndex;

  /**
   * Private; bind is the only caller, so every argument has already passed its null check.
   */
  private LayoutIndexBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndexNoticeTop, @NonNull ImageView ivIndexScanTop,
      @NonNull ImageView ivIndexSearchTop, @NonNull ImageView ivMsgPointTop,
      @NonNull ConstraintLayout layoutScrollContainer, @NonNull LinearLayout llIndexConsult,
      @NonNull LinearLayout llIndexFunc, @NonNull LinearLayout llIndexRank,
      @NonNull LinearLayout llIndexService, @NonNull ImageView tvRenbeno,
      @NonNull RecyclerView viewPagerIndex) {
    this.rootView = rootView;
    this.ivIndexNoticeTop = ivIndexNoticeTop;
    this.ivIndexScanTop = ivIndexScanTop;
    this.ivIndexSearchTop = ivIndexSearchTop;
    this.ivMsgPointTop = ivMsgPointTop;
    this.layoutScrollContainer = layoutScrollContainer;
    this.llIndexConsult = llIndexConsult;
    this.llIndexFunc = llIndexFunc;
    this.llIndexRank = llIndexRank;
    this.llIndexService = llIndexService;
    this.tvRenbeno = tvRenbeno;
    this.viewPagerIndex = viewPagerIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build the root's layout
    // params from the parent, while attachToParent alone decides whether addView happens.
    View root = inflater.inflate(R.layout.layout_index_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and a null result breaks out with id still set; so if both
    // iv_index_scan_top and ll_index_rank are absent, only iv_index_scan_top is reported.
    missingId: {
      id = R.id.iv_index_notice_top;
      ImageView ivIndexNoticeTop = rootView.findViewById(R.id.iv_index_notice_top);
      if (ivIndexNoticeTop == null) {
        break missingId;
      }

      id = R.id.iv_index_scan_top;
      ImageView ivIndexScanTop = rootView.findViewById(R.id.iv_index_scan_top);
      if (ivIndexScanTop == null) {
        break missingId;
      }

      id = R.id.iv_index_search_top;
      ImageView ivIndexSearchTop = rootView.findViewById(R.id.iv_index_search_top);
      if (ivIndexSearchTop == null) {
        break missingId;
      }

      id = R.id.iv_msg_point_top;
      ImageView ivMsgPointTop = rootView.findViewById(R.id.iv_msg_point_top);
      if (ivMsgPointTop == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself, so it can never be missing; the
      // cast still throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutScrollContainer = (ConstraintLayout) rootView;

      id = R.id.ll_index_consult;
      LinearLayout llIndexConsult = rootView.findViewById(R.id.ll_index_consult);
      if (llIndexConsult == null) {
        break missingId;
      }

      id = R.id.ll_index_func;
      LinearLayout llIndexFunc = rootView.findViewById(R.id.ll_index_func);
      if (llIndexFunc == null) {
        break missingId;
      }

      id = R.id.ll_index_rank;
      LinearLayout llIndexRank = rootView.findViewById(R.id.ll_index_rank);
      if (llIndexRank == null) {
        break missingId;
      }

      id = R.id.ll_index_service;
      LinearLayout llIndexService = rootView.findViewById(R.id.ll_index_service);
      if (llIndexService == null) {
        break missingId;
      }

      id = R.id.tv_renbeno;
      // tvRenbeno is bound as an ImageView. The view with this id must be an ImageView, or the
      // assignment throws ClassCastException.
      ImageView tvRenbeno = rootView.findViewById(R.id.tv_renbeno);
      if (tvRenbeno == null) {
        break missingId;
      }

      id = R.id.view_pager_index;
      RecyclerView viewPagerIndex = rootView.findViewById(R.id.view_pager_index);
      if (viewPagerIndex == null) {
        break missingId;
      }

      return new LayoutIndexBannerBinding((ConstraintLayout) rootView, ivIndexNoticeTop,
          ivIndexScanTop, ivIndexSearchTop, ivMsgPointTop, layoutScrollContainer, llIndexConsult,
          llIndexFunc, llIndexRank, llIndexService, tvRenbeno, viewPagerIndex);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName converts
    // it to a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
