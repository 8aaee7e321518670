/*
 * Holds typed references to the item_center_arrange layout: a FrameLayout root, an ImageView for
 * the "more" button, and six TextViews for title, status, time, consultation way and two prices.
 * inflate builds the layout, optionally attaches it, and passes it to bind. bind resolves the
 * seven children in a fixed order inside a labelled block, and any null lookup breaks out. The
 * code after the block then turns the last id it tried into a resource name and throws, so a
 * successful return means every field is non-null.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemCenterArrangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvArrangeStatus;

  @NonNull
  public final TextView tvArrangeTime;

  @NonNull
  public final TextView tvConsultWay;

  @NonNull
  public final TextView tvOutpatientActualPrice;

  @NonNull
  public final TextView tvOutpatientPrice;

  private ItemCenterArrangeBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonMore,
      @NonNull TextView textTitle, @NonNull TextView tvArrangeStatus,
      @NonNull TextView tvArrangeTime, @NonNull TextView tvConsultWay,
      @NonNull TextView tvOutpatientActualPrice, @NonNull TextView tvOutpatientPrice) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.textTitle = textTitle;
    this.tvArrangeStatus = tvArrangeStatus;
    this.tvArrangeTime = tvArrangeTime;
    this.tvConsultWay = tvConsultWay;
    this.tvOutpatientActualPrice = tvOutpatientActualPrice;
    this.tvOutpatientPrice = tvOutpatientPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterArrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but attached separately, and
    // only when attachToParent is true; a null parent with that flag set fails at addView.
    View root = inflater.inflate(R.layout.item_center_arrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterArrangeBinding bind(@NonNull View rootView) {
    // Updated before each findViewById call; the throw after the block reads it to report which
    // view was absent.
    int id;
    missingId: {
      // These first two ids come from com.renbeno.wireless.doctor.R, not this package's R. The
      // layout must carry those exact ids, or the lookup returns null and bind throws.
      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      ImageView buttonMore = rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // This lookup and the four after it use this package's R.
      id = R.id.tv_arrange_status;
      TextView tvArrangeStatus = rootView.findViewById(id);
      if (tvArrangeStatus == null) {
        break missingId;
      }

      id = R.id.tv_arrange_time;
      TextView tvArrangeTime = rootView.findViewById(id);
      if (tvArrangeTime == null) {
        break missingId;
      }

      id = R.id.tv_consult_way;
      TextView tvConsultWay = rootView.findViewById(id);
      if (tvConsultWay == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_actual_price;
      TextView tvOutpatientActualPrice = rootView.findViewById(id);
      if (tvOutpatientActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_price;
      TextView tvOutpatientPrice = rootView.findViewById(id);
      if (tvOutpatientPrice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemCenterArrangeBinding((FrameLayout) rootView, buttonMore, textTitle,
          tvArrangeStatus, tvArrangeTime, tvConsultWay, tvOutpatientActualPrice, tvOutpatientPrice);
    }
    // If, say, tv_consult_way is missing, id still holds R.id.tv_consult_way here and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
