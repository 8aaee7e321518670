/*
 * Binds layout_controller_cover_list, whose RelativeLayout root carries one required current-time
 * TextView. Both inflate overloads funnel into bind, which checks that view and wraps it with the
 * root, or throws naming the missing ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutControllerCoverListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coverPlayerControllerTextViewCurrTime;

  private LayoutControllerCoverListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coverPlayerControllerTextViewCurrTime) {
    this.rootView = rootView;
    this.coverPlayerControllerTextViewCurrTime = coverPlayerControllerTextViewCurrTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControllerCoverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControllerCoverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_controller_cover_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControllerCoverListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same R entry the full controller cover binding uses for its current-time view,
      // so both layouts resolve that view through one shared ID.
      id = R.id.cover_player_controller_text_view_curr_time;
      TextView coverPlayerControllerTextViewCurrTime = rootView.findViewById(id);
      if (coverPlayerControllerTextViewCurrTime == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException here.
      return new LayoutControllerCoverListBinding((RelativeLayout) rootView,
          coverPlayerControllerTextViewCurrTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
