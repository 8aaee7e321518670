/*
 * Gives typed access to the item_goods_assure layout: three text views under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind finds each view and returns the holder, or
 * throws for the first view it cannot find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemGoodsAssureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvLogisticsText;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three text views share one type, so the argument order in bind decides which view lands in
   * which field.
   */
  private ItemGoodsAssureBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExplain,
      @NonNull TextView tvLogisticsText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvExplain = tvExplain;
    this.tvLogisticsText = tvLogisticsText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAssureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAssureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params; the branch below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_goods_assure, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAssureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order and stop at the first missing view, so if tvExplain is absent the other
    // two are never searched.
    missingId: {
      TextView tvExplain = rootView.findViewById(R.id.tvExplain);
      if (tvExplain == null) {
        id = R.id.tvExplain;
        break missingId;
      }

      TextView tvLogisticsText = rootView.findViewById(R.id.tvLogisticsText);
      if (tvLogisticsText == null) {
        id = R.id.tvLogisticsText;
        break missingId;
      }

      // tvTitle is read from the doctor R class, unlike the two ids above; the lookup and the
      // error use the same constant.
      TextView tvTitle = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tvTitle);
      if (tvTitle == null) {
        id = com.renbeno.wireless.doctor.R.id.tvTitle;
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a LinearLayout root.
      return new ItemGoodsAssureBinding((LinearLayout) rootView, tvExplain, tvLogisticsText, tvTitle);
    }
    // The numeric id becomes a package:type/entry name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
