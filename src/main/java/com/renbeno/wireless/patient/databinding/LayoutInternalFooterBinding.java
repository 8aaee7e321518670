/*
 * Binds the internal footer layout, whose LinearLayout root doubles as llExpandMoreReplay and
 * contains one required TextView, tvExpandMore. The inflate overloads feed their new root into
 * bind. bind casts the root, finds the text view and throws a NullPointerException naming the id
 * if it is absent.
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

/**
 * This class contains references to the views in the layout file, allowing for type-safe access
 * instead of using {@link View#findViewById}.
 */
public final class LayoutInternalFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, so a listener or visibility change set through it applies to the
   * whole footer.
   */
  @NonNull
  public final LinearLayout llExpandMoreReplay;

  @NonNull
  public final TextView tvExpandMore;

  private LayoutInternalFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExpandMoreReplay, @NonNull TextView tvExpandMore) {
    this.rootView = rootView;
    this.llExpandMoreReplay = llExpandMoreReplay;
    this.tvExpandMore = tvExpandMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInternalFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInternalFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps bind working on the footer root itself; attaching, if asked for, is done by
    // addView with a non-null parent.
    View root = inflater.inflate(R.layout.layout_internal_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInternalFooterBinding bind(@NonNull View rootView) {
    // The root layout itself is the llExpandMoreReplay view.
    LinearLayout llExpandMoreReplay = (LinearLayout) rootView;

    // The id comes from the doctor-package R class and must match the id in
    // layout_internal_footer. A null rootView passes the cast above and fails here with a plain
    // NullPointerException.
    TextView tvExpandMore = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_expand_more);
    if (tvExpandMore == null) {
      // The id is resolved to its full resource name only on this failure path.
      String missingId = rootView.getResources().getResourceName(com.renbeno.wireless.doctor.R.id.tv_expand_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed twice, once as root and once as llExpandMoreReplay.
    return new LayoutInternalFooterBinding((LinearLayout) rootView, llExpandMoreReplay,
        tvExpandMore);
  }
}
