/*
 * Wraps the views of layout_member_doctor_empty in a holder with two TextViews and the layout's
 * own root. inflate creates the tree and hands its root to bind. bind resolves each child by id in
 * order and stops at the first one it cannot find, which it reports by resource name. All fields
 * are final, so a binding is fixed once it is built.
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

public final class LayoutMemberDoctorEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonEmpty;

  @NonNull
  public final TextView buttonLink;

  @NonNull
  public final LinearLayout emptyView;

  private LayoutMemberDoctorEmptyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMemberDoctorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberDoctorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without adding the view; with
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_member_doctor_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberDoctorEmptyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This id comes from the com.renbeno.wireless.doctor R class while buttonLink's comes from
      // this package's R class; both are searched in the same view tree under rootView.
      id = com.renbeno.wireless.doctor.R.id.buttonEmpty;
      TextView buttonEmpty = rootView.findViewById(id);
      if (buttonEmpty == null) {
        break missingId;
      }

      id = R.id.buttonLink;
      TextView buttonLink = rootView.findViewById(id);
      if (buttonLink == null) {
        break missingId;
      }

      // emptyView needs no lookup because it is the root itself, so emptyView and getRoot() return
      // the same LinearLayout object.
      LinearLayout emptyView = (LinearLayout) rootView;

      return new LayoutMemberDoctorEmptyBinding((LinearLayout) rootView, buttonEmpty, buttonLink,
          emptyView);
    }
    // Only a break reaches this line. For example, when buttonEmpty is found but buttonLink is
    // not, id is buttonLink's and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
