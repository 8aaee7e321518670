/*
 * Wraps the views of layout_member_member_empty in a holder with two TextViews plus the root
 * LinearLayout. inflate creates the tree and binds its root. bind finds the children by id in the
 * order shown, reports the first missing one by resource name, and otherwise returns an
 * unchangeable binding.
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

public final class LayoutMemberMemberEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonEmpty;

  @NonNull
  public final TextView buttonLink;

  @NonNull
  public final LinearLayout emptyView;

  private LayoutMemberMemberEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonEmpty, @NonNull TextView buttonLink,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.buttonEmpty = buttonEmpty;
    this.buttonLink = buttonLink;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberMemberEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberMemberEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is a separate addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_member_member_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberMemberEmptyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This id is taken from the com.renbeno.wireless.doctor R class and buttonLink's from this
      // package's R class; both lookups search the tree below rootView.
      id = com.renbeno.wireless.doctor.R.id.buttonEmpty;
      TextView buttonEmpty = rootView.findViewById(id);
      if (buttonEmpty == null) {
        break missingId;
      }

      id = R.id.buttonLink;
      TextView buttonLink = rootView.findViewById(id);
      // Reaching this break means buttonEmpty was found, so the error will name buttonLink's
      // resource.
      if (buttonLink == null) {
        break missingId;
      }

      // The root doubles as emptyView, so both fields refer to one object, and the root must be a
      // LinearLayout or the cast throws ClassCastException.
      LinearLayout emptyView = (LinearLayout) rootView;

      return new LayoutMemberMemberEmptyBinding((LinearLayout) rootView, buttonEmpty, buttonLink,
          emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
