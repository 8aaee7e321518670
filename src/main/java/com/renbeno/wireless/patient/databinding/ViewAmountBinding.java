/*
 * Binds the view_amount layout: a LinearLayout with decrease and increase image buttons and an
 * amount text view. Both inflate overloads end in bind. bind looks up the three children in order
 * and returns the binding only if each is present. A missing one produces a NullPointerException
 * carrying its resource name. The fields and lookups are the same as in ViewAmount2Binding; only
 * the layout resource differs.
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

public final class ViewAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final TextView etAmount;

  private ViewAmountBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDecrease,
      @NonNull ImageView btnIncrease, @NonNull TextView etAmount) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etAmount = etAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. Attaching happens through
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check breaks out with id holding the view just searched, so the exception always names
    // the first absent child, not a later one.
    missingId: {
      id = R.id.btnDecrease;
      ImageView btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      ImageView btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextView etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other type throws ClassCastException.
      return new ViewAmountBinding((LinearLayout) rootView, btnDecrease, btnIncrease, etAmount);
    }
    // Maps the failed id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
