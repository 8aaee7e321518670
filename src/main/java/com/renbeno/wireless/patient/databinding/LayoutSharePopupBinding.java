/*
 * Binds the layout_share_popup layout, a ConstraintLayout root with a title TextView and three
 * invite TextViews, to final fields named after their ids. Either inflate overload loads the
 * layout and passes the root to bind. bind looks up the children in field order: buttonInviteMore,
 * buttonInviteWXSceneSession, buttonInviteWXWXSceneTimeline, then textTitle. The binding is built
 * only if all four are found. Otherwise the first missing id's resource name is put into a
 * NullPointerException.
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

public final class LayoutSharePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonInviteMore;

  @NonNull
  public final TextView buttonInviteWXSceneSession;

  @NonNull
  public final TextView buttonInviteWXWXSceneTimeline;

  @NonNull
  public final TextView textTitle;

  private LayoutSharePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonInviteMore, @NonNull TextView buttonInviteWXSceneSession,
      @NonNull TextView buttonInviteWXWXSceneTimeline, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonInviteMore = buttonInviteMore;
    this.buttonInviteWXSceneSession = buttonInviteWXSceneSession;
    this.buttonInviteWXWXSceneTimeline = buttonInviteWXWXSceneTimeline;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can create layout params for the root. Because attach is
    // false here, inflate returns the popup root that bind needs, and attachToParent is applied
    // below with addView.
    View root = inflater.inflate(R.layout.layout_share_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // All four ids come from com.renbeno.wireless.doctor.R, while the layout comes from this
      // module's R, so both must keep matching names.
      id = com.renbeno.wireless.doctor.R.id.buttonInviteMore;
      TextView buttonInviteMore = rootView.findViewById(id);
      if (buttonInviteMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonInviteWXSceneSession;
      TextView buttonInviteWXSceneSession = rootView.findViewById(id);
      if (buttonInviteWXSceneSession == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonInviteWXWXSceneTimeline;
      TextView buttonInviteWXWXSceneTimeline = rootView.findViewById(id);
      if (buttonInviteWXWXSceneTimeline == null) {
        break missingId;
      }

      // textTitle is looked up last. If both it and buttonInviteMore are missing, only
      // buttonInviteMore is reported.
      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new LayoutSharePopupBinding((ConstraintLayout) rootView, buttonInviteMore,
          buttonInviteWXSceneSession, buttonInviteWXWXSceneTimeline, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
