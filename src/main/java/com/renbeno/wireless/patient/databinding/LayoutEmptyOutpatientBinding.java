/*
 * Binds layout_empty_outpatient, a LinearLayout root holding one AppCompatTextView looked up by
 * id. The inflate overloads build the tree, optionally attach it and pass it to bind, which throws
 * with the resource name if the text view is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutEmptyOutpatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvEmptyAddArrange;

  private LayoutEmptyOutpatientBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvEmptyAddArrange) {
    this.rootView = rootView;
    this.tvEmptyAddArrange = tvEmptyAddArrange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyOutpatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with layout params from the XML only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyOutpatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params; with attachToParent true it must also be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_empty_outpatient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyOutpatientBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // This id comes from com.renbeno.wireless.doctor.R, not from this package's R.
      id = com.renbeno.wireless.doctor.R.id.tv_empty_add_arrange;
      AppCompatTextView tvEmptyAddArrange = rootView.findViewById(id);
      if (tvEmptyAddArrange == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutEmptyOutpatientBinding((LinearLayout) rootView, tvEmptyAddArrange);
    }
    // Only the tvEmptyAddArrange lookup can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
