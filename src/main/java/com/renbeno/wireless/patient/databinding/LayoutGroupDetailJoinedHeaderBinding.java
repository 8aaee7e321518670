/*
 * Binds a joined group header rooted in a ConstraintLayout and holds references to a more image,
 * an invite text, a publish frame, a members frame and a plain View. inflate builds the tree and
 * passes it to bind. bind resolves five ids in order and constructs the binding only when all of
 * them are found. The root itself is stored twice, as rootView and as
 * layoutGroupJoinedDetailHeader.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutGroupDetailJoinedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonGroupMore;

  @NonNull
  public final AppCompatTextView buttonInvite;

  @NonNull
  public final FrameLayout buttonPublish;

  @NonNull
  public final ConstraintLayout layoutGroupJoinedDetailHeader;

  @NonNull
  public final FrameLayout layoutMembers;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View view;

  private LayoutGroupDetailJoinedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonGroupMore, @NonNull AppCompatTextView buttonInvite,
      @NonNull FrameLayout buttonPublish, @NonNull ConstraintLayout layoutGroupJoinedDetailHeader,
      @NonNull FrameLayout layoutMembers, @NonNull View view) {
    this.rootView = rootView;
    this.buttonGroupMore = buttonGroupMore;
    this.buttonInvite = buttonInvite;
    this.buttonPublish = buttonPublish;
    this.layoutGroupJoinedDetailHeader = layoutGroupJoinedDetailHeader;
    this.layoutMembers = layoutMembers;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupDetailJoinedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupDetailJoinedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. A true attachToParent with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_group_detail_joined_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupDetailJoinedHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonGroupMore;
      AppCompatImageView buttonGroupMore = rootView.findViewById(id);
      if (buttonGroupMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonInvite;
      AppCompatTextView buttonInvite = rootView.findViewById(id);
      if (buttonInvite == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonPublish;
      FrameLayout buttonPublish = rootView.findViewById(id);
      if (buttonPublish == null) {
        break missingId;
      }

      // The header field is the root itself and needs no lookup. The cast sits between lookups, so
      // a root that is not a ConstraintLayout fails here after the first three views were found.
      ConstraintLayout layoutGroupJoinedDetailHeader = (ConstraintLayout) rootView;

      id = com.renbeno.wireless.doctor.R.id.layoutMembers;
      FrameLayout layoutMembers = rootView.findViewById(id);
      if (layoutMembers == null) {
        break missingId;
      }

      // Only this id comes from the patient R class; the other four lookups use
      // com.renbeno.wireless.doctor.R.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new LayoutGroupDetailJoinedHeaderBinding((ConstraintLayout) rootView, buttonGroupMore,
          buttonInvite, buttonPublish, layoutGroupJoinedDetailHeader, layoutMembers, view);
    }
    // id holds the last id tried, so a missing members frame yields a message naming layoutMembers
    // rather than the publish button before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
