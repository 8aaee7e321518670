/*
 * Holds typed references to the views of the item_balance_list layout: a ConstraintLayout root and
 * three TextViews for date, spend and title. An instance comes either from inflate, which builds
 * the layout and then hands it to bind, or from bind on a view that already exists. Both paths end
 * in the private constructor, so each public field is set once and never changes. bind looks the
 * children up by id and throws if any one is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemBalanceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBalanceDate;

  @NonNull
  public final TextView tvBalanceSpend;

  @NonNull
  public final TextView tvBalanceTitle;

  private ItemBalanceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBalanceDate, @NonNull TextView tvBalanceSpend,
      @NonNull TextView tvBalanceTitle) {
    this.rootView = rootView;
    this.tvBalanceDate = tvBalanceDate;
    this.tvBalanceSpend = tvBalanceSpend;
    this.tvBalanceTitle = tvBalanceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving the attach to the next step; with attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_balance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceListBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it names the view that was missing; if
    // tv_balance_spend is absent, id is left at R.id.tv_balance_spend and the message carries that
    // resource name.
    int id;
    missingId: {
      id = R.id.tv_balance_date;
      TextView tvBalanceDate = rootView.findViewById(id);
      if (tvBalanceDate == null) {
        break missingId;
      }

      id = R.id.tv_balance_spend;
      TextView tvBalanceSpend = rootView.findViewById(id);
      if (tvBalanceSpend == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = rootView.findViewById(id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a ConstraintLayout.
      return new ItemBalanceListBinding((ConstraintLayout) rootView, tvBalanceDate, tvBalanceSpend,
          tvBalanceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
