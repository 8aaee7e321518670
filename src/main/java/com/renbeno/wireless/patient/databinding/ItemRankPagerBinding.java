/*
 * Inflates or wraps item_rank_pager, a CardView-rooted layout, and exposes the card plus nine
 * child views as typed fields. Both inflate overloads call bind. bind resolves each child in a
 * fixed order, taking ids from two R classes, and either builds the binding or throws naming the
 * first id not found. The root itself serves as cardRankContainer.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.renbeno.wireless.patient.R;

/**
 * Binding for item_rank_pager. Its ids come from two R classes: the patient one and
 * com.renbeno.wireless.doctor.R.
 */
public final class ItemRankPagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, set from the cast at the start of bind.
   */
  @NonNull
  public final CardView cardRankContainer;

  @NonNull
  public final RCImageView ivRankThumb;

  @NonNull
  public final LinearLayout llOutpatientContainer;

  /**
   * Typed as a HorizontalScrollView and looked up under its own id, independent of
   * llOutpatientContainer. Both must exist in the layout.
   */
  @NonNull
  public final HorizontalScrollView llOutpatientContainerScroll;

  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final TextView tvDoctorDisease;

  @NonNull
  public final TextView tvDoctorDistance;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorRank;

  @NonNull
  public final TextView tvDoctorScore;

  private ItemRankPagerBinding(@NonNull CardView rootView, @NonNull CardView cardRankContainer,
      @NonNull RCImageView ivRankThumb, @NonNull LinearLayout llOutpatientContainer,
      @NonNull HorizontalScrollView llOutpatientContainerScroll,
      @NonNull AppCompatRatingBar ratingBarDoctor, @NonNull TextView tvDoctorDisease,
      @NonNull TextView tvDoctorDistance, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorRank, @NonNull TextView tvDoctorScore) {
    this.rootView = rootView;
    this.cardRankContainer = cardRankContainer;
    this.ivRankThumb = ivRankThumb;
    this.llOutpatientContainer = llOutpatientContainer;
    this.llOutpatientContainerScroll = llOutpatientContainerScroll;
    this.ratingBarDoctor = ratingBarDoctor;
    this.tvDoctorDisease = tvDoctorDisease;
    this.tvDoctorDistance = tvDoctorDistance;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorRank = tvDoctorRank;
    this.tvDoctorScore = tvDoctorScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; parent only feeds layout params. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankPagerBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. So a root that is not a CardView fails with
    // ClassCastException even if every child id is present.
    CardView cardRankContainer = (CardView) rootView;

    int id;
    // Each step assigns id before its lookup and breaks on null, leaving id at the first missing
    // view. The nine checks stop at the first miss, so any later missing ids go unreported in the
    // same call.
    missingId: {
      id = R.id.iv_rank_thumb;
      RCImageView ivRankThumb = rootView.findViewById(R.id.iv_rank_thumb);
      if (ivRankThumb == null) {
        break missingId;
      }

      id = R.id.ll_outpatient_container;
      LinearLayout llOutpatientContainer = rootView.findViewById(R.id.ll_outpatient_container);
      if (llOutpatientContainer == null) {
        break missingId;
      }

      id = R.id.ll_outpatient_container_scroll;
      HorizontalScrollView llOutpatientContainerScroll = rootView.findViewById(R.id.ll_outpatient_container_scroll);
      if (llOutpatientContainerScroll == null) {
        break missingId;
      }

      // From here the lookups alternate between com.renbeno.wireless.doctor.R and the patient R.
      // The getResourceName call below resolves whichever package's id was stored, so the message
      // shows that package's qualified name.
      id = com.renbeno.wireless.doctor.R.id.rating_bar_doctor;
      AppCompatRatingBar ratingBarDoctor = rootView.findViewById(com.renbeno.wireless.doctor.R.id.rating_bar_doctor);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_disease;
      TextView tvDoctorDisease = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_doctor_disease);
      if (tvDoctorDisease == null) {
        break missingId;
      }

      // Unlike the lookups around it, this id comes from the patient R. The layout's view must
      // carry the patient package's integer for it to be found.
      id = R.id.tv_doctor_distance;
      TextView tvDoctorDistance = rootView.findViewById(R.id.tv_doctor_distance);
      if (tvDoctorDistance == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_doctor_name);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_rank;
      TextView tvDoctorRank = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_doctor_rank);
      if (tvDoctorRank == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_score;
      TextView tvDoctorScore = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_doctor_score);
      if (tvDoctorScore == null) {
        break missingId;
      }

      // The root is cast again rather than reusing cardRankContainer; both refer to the same
      // CardView.
      return new ItemRankPagerBinding((CardView) rootView, cardRankContainer, ivRankThumb,
          llOutpatientContainer, llOutpatientContainerScroll, ratingBarDoctor, tvDoctorDisease,
          tvDoctorDistance, tvDoctorName, tvDoctorRank, tvDoctorScore);
    }
    // Reached only through a break, so id holds the id whose lookup just returned null.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
