/*
 * Holds typed references to eight views inside one inflated layout whose root is a LinearLayout:
 * two images, three text views and three views typed only as View. The inflate overloads inflate
 * the layout and pass its root to bind, which can also be used on a view inflated elsewhere. bind
 * looks up the eight children by id in a fixed order and throws a NullPointerException naming the
 * first id whose lookup returns null. An instance is built only when every child is present.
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
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivOld;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * This and the next two fields are typed as plain View, so bind accepts any view type under
   * these ids without a cast failure.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vLongLine;

  @NonNull
  public final View vShortLine;

  private ItemLogisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNew,
      @NonNull ImageView ivOld, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvStatus, @NonNull View vBottomLine, @NonNull View vLongLine,
      @NonNull View vShortLine) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.ivOld = ivOld;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.vBottomLine = vBottomLine;
    this.vLongLine = vLongLine;
    this.vShortLine = vShortLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root rather than the parent. A parent, if
    // given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_logistics, parent, false);
    // True with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Lookups run images, then text views, then the three plain views. When several are missing,
      // the error names the earliest of them in that order.
      id = R.id.iv_new;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_old;
      ImageView ivOld = rootView.findViewById(id);
      if (ivOld == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_long_line;
      View vLongLine = rootView.findViewById(id);
      if (vLongLine == null) {
        break missingId;
      }

      id = R.id.v_short_line;
      View vShortLine = rootView.findViewById(id);
      if (vShortLine == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemLogisticsBinding((LinearLayout) rootView, ivNew, ivOld, tvContent, tvDate,
          tvStatus, vBottomLine, vLongLine, vShortLine);
    }
    // If v_short_line is the first missing view, for example, the message ends in id/v_short_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
