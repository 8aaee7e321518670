/*
 * Binds the item_benefit_area layout, whose LinearLayout root holds a single title TextView.
 * inflate builds the layout, attaching it to the parent only on request, and then calls bind. bind
 * finds the title by id, and it either returns a binding with both fields set or throws.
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

public final class ItemBenefitAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBenefitTitle;

  private ItemBenefitAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBenefitTitle) {
    this.rootView = rootView;
    this.tvBenefitTitle = tvBenefitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_benefit_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitAreaBinding bind(@NonNull View rootView) {
    // With only one child to find, the lookup is checked inline instead of going through a
    // labelled block.
    TextView tvBenefitTitle = rootView.findViewById(R.id.tv_benefit_title);
    if (tvBenefitTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tv_benefit_title)));
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ItemBenefitAreaBinding((LinearLayout) rootView, tvBenefitTitle);
  }
}
