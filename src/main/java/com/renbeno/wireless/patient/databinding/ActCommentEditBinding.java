/*
 * Maps the act_comment_edit layout onto typed fields: toolbar parts, two LinearLayouts, two
 * RatingBars, a RecyclerView and two TextViews. inflate builds the view tree and passes its root
 * to bind. bind checks the ten children one by one in a fixed order. If all of them are present,
 * it returns the binding. Otherwise it throws with the resource name of the first one missing. The
 * binding holds only references to these views; getRoot returns the ConstraintLayout to attach or
 * display.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActCommentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RatingBar ratingBarLogic;

  @NonNull
  public final RatingBar ratingBarShop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAnonymous;

  @NonNull
  public final TextView tvSubmitCommit;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Private; instances come only from bind, after each of the ten lookups has succeeded, so every
   * public field is non-null.
   */
  private ActCommentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull LinearLayout ll,
      @NonNull LinearLayout llBottom, @NonNull RatingBar ratingBarLogic,
      @NonNull RatingBar ratingBarShop, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvAnonymous, @NonNull TextView tvSubmitCommit,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.ll = ll;
    this.llBottom = llBottom;
    this.ratingBarLogic = ratingBarLogic;
    this.ratingBarShop = ratingBarShop;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAnonymous = tvAnonymous;
    this.tvSubmitCommit = tvSubmitCommit;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attaching on, inflate would return the parent;
    // the parent, if any, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.act_comment_edit, parent, false);
    // parent is dereferenced when attachToParent is true, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommentEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null jumps out of this block. For example, if
    // ratingBarShop and tvAnonymous are both absent, id holds the ratingBarShop id when the block
    // exits, and only that view is reported.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ratingBarLogic;
      RatingBar ratingBarLogic = rootView.findViewById(id);
      if (ratingBarLogic == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ratingBarShop;
      RatingBar ratingBarShop = rootView.findViewById(id);
      if (ratingBarShop == null) {
        break missingId;
      }

      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvAnonymous;
      TextView tvAnonymous = rootView.findViewById(id);
      if (tvAnonymous == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvSubmitCommit;
      TextView tvSubmitCommit = rootView.findViewById(id);
      if (tvSubmitCommit == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block. The root has to be a ConstraintLayout for
      // this cast to succeed.
      return new ActCommentEditBinding((ConstraintLayout) rootView, ivToolbarBack, ll, llBottom,
          ratingBarLogic, ratingBarShop, recyclerView, toolbar, tvAnonymous, tvSubmitCommit,
          tvToolbarTitle);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
