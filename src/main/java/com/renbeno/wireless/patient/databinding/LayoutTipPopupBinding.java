/*
 * Binds the layout_tip_popup layout, exposing its LinearLayout root and one TextView,
 * tvBriefDoctorName. inflate builds the view tree and passes its root to bind. bind looks up the
 * TextView by id and throws, naming that id, if it is missing.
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

public final class LayoutTipPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBriefDoctorName;

  private LayoutTipPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBriefDoctorName) {
    this.rootView = rootView;
    this.tvBriefDoctorName = tvBriefDoctorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root, not parent, is bound; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_tip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Saved first so the exception below can name this id.
      id = R.id.tv_brief_doctor_name;
      TextView tvBriefDoctorName = rootView.findViewById(R.id.tv_brief_doctor_name);
      if (tvBriefDoctorName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutTipPopupBinding((LinearLayout) rootView, tvBriefDoctorName);
    }
    // Reached only when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
