/*
 * Binds the activity_about layout: a logo image, an app version text and an included toolbar. The
 * toolbar is wrapped in its own LayoutToolBarBinding rather than held as a plain view. inflate
 * delegates to bind, which resolves the views in order and throws, naming the first id it cannot
 * find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A nested binding for the included toolbar layout, so its child views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final TextView tvAppVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LayoutToolBarBinding layoutTopBar, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutTopBar = layoutTopBar;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // Fetched as a plain View with no cast, because it is only handed to
      // LayoutToolBarBinding.bind. Any exception from that call propagates before tv_app_version
      // is looked up.
      View layoutTopBar = rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      id = com.renbeno.wireless.doctor.R.id.tv_app_version;
      TextView tvAppVersion = (TextView) rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityAboutBinding((ConstraintLayout) rootView, ivLogo, binding_layoutTopBar,
          tvAppVersion);
    }
    // id still holds the id of whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
