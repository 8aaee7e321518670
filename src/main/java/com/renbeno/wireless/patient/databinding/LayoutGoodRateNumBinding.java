/*
 * Binds a rating summary layout rooted in a LinearLayout, which holds five progress bars, five
 * rating bars and one rating count text, named by the words one to five. inflate turns the layout
 * resource into a tree and passes it to bind. bind looks up the eleven children and builds the
 * holder only when all are present; otherwise it throws a NullPointerException naming the first id
 * that was not found. getRoot returns the root that bind received.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutGoodRateNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarFive;

  @NonNull
  public final ProgressBar progressBarFour;

  @NonNull
  public final ProgressBar progressBarOne;

  @NonNull
  public final ProgressBar progressBarThree;

  @NonNull
  public final ProgressBar progressBarTwo;

  @NonNull
  public final RatingBar ratingBarFive;

  @NonNull
  public final RatingBar ratingBarFour;

  @NonNull
  public final RatingBar ratingBarOne;

  @NonNull
  public final RatingBar ratingBarThree;

  @NonNull
  public final RatingBar ratingBarTwo;

  @NonNull
  public final TextView tvRatingCount;

  /**
   * Private, so the only way to get an instance is through bind after all eleven lookups succeed.
   * The references are kept exactly as passed.
   */
  private LayoutGoodRateNumBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarFive, @NonNull ProgressBar progressBarFour,
      @NonNull ProgressBar progressBarOne, @NonNull ProgressBar progressBarThree,
      @NonNull ProgressBar progressBarTwo, @NonNull RatingBar ratingBarFive,
      @NonNull RatingBar ratingBarFour, @NonNull RatingBar ratingBarOne,
      @NonNull RatingBar ratingBarThree, @NonNull RatingBar ratingBarTwo,
      @NonNull TextView tvRatingCount) {
    this.rootView = rootView;
    this.progressBarFive = progressBarFive;
    this.progressBarFour = progressBarFour;
    this.progressBarOne = progressBarOne;
    this.progressBarThree = progressBarThree;
    this.progressBarTwo = progressBarTwo;
    this.ratingBarFive = ratingBarFive;
    this.ratingBarFour = ratingBarFour;
    this.ratingBarOne = ratingBarOne;
    this.ratingBarThree = ratingBarThree;
    this.ratingBarTwo = ratingBarTwo;
    this.tvRatingCount = tvRatingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodRateNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodRateNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps the inflater build layout parameters here. Attaching is a separate
    // step, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_good_rate_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodRateNumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names, not one to five: progress bars
      // five, four, one, three and two, then the rating bars in the same order, then the count
      // text. If both progress_bar_four and rating_bar_one were missing, the message would name
      // progress_bar_four, since it is checked first.
      id = R.id.progress_bar_five;
      ProgressBar progressBarFive = rootView.findViewById(id);
      if (progressBarFive == null) {
        break missingId;
      }

      id = R.id.progress_bar_four;
      ProgressBar progressBarFour = rootView.findViewById(id);
      if (progressBarFour == null) {
        break missingId;
      }

      id = R.id.progress_bar_one;
      ProgressBar progressBarOne = rootView.findViewById(id);
      if (progressBarOne == null) {
        break missingId;
      }

      id = R.id.progress_bar_three;
      ProgressBar progressBarThree = rootView.findViewById(id);
      if (progressBarThree == null) {
        break missingId;
      }

      id = R.id.progress_bar_two;
      ProgressBar progressBarTwo = rootView.findViewById(id);
      if (progressBarTwo == null) {
        break missingId;
      }

      id = R.id.rating_bar_five;
      RatingBar ratingBarFive = rootView.findViewById(id);
      if (ratingBarFive == null) {
        break missingId;
      }

      id = R.id.rating_bar_four;
      RatingBar ratingBarFour = rootView.findViewById(id);
      if (ratingBarFour == null) {
        break missingId;
      }

      id = R.id.rating_bar_one;
      RatingBar ratingBarOne = rootView.findViewById(id);
      if (ratingBarOne == null) {
        break missingId;
      }

      id = R.id.rating_bar_three;
      RatingBar ratingBarThree = rootView.findViewById(id);
      if (ratingBarThree == null) {
        break missingId;
      }

      id = R.id.rating_bar_two;
      RatingBar ratingBarTwo = rootView.findViewById(id);
      if (ratingBarTwo == null) {
        break missingId;
      }

      id = R.id.tv_rating_count;
      TextView tvRatingCount = rootView.findViewById(id);
      if (tvRatingCount == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException only
      // after all eleven lookups have passed.
      return new LayoutGoodRateNumBinding((LinearLayout) rootView, progressBarFive, progressBarFour,
          progressBarOne, progressBarThree, progressBarTwo, ratingBarFive, ratingBarFour,
          ratingBarOne, ratingBarThree, ratingBarTwo, tvRatingCount);
    }
    // id was last set to the lookup that returned null, so the resource name resolved here always
    // matches the view that stopped the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
