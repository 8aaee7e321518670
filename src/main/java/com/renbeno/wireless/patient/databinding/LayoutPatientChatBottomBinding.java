/*
 * Binds the chat bottom layout: inflate builds the ConstraintLayout tree and passes it to bind,
 * which resolves four required TextViews and wraps them with the root. Lookups run in a fixed
 * order, so the first absent view in that order decides the error. A successful bind yields a
 * holder whose fields are all non-null.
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

public final class LayoutPatientChatBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvWriteInfo;

  private LayoutPatientChatBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAttention, @NonNull TextView tvCancel, @NonNull TextView tvDes,
      @NonNull TextView tvWriteInfo) {
    this.rootView = rootView;
    this.tvAttention = tvAttention;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvWriteInfo = tvWriteInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatientChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to turn its layout_* attributes into
    // layout params; use the three-argument form when the view will live in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatientChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_patient_chat_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatientChatBottomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Worked case: if tv_attention exists but both tv_des and tv_write_info are missing, the
      // break happens at tv_des and the exception names only tv_des.
      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      // Unlike the other three views, tv_cancel is looked up by its com.renbeno.R ID. The layout has
      // to use that shared ID.
      id = com.renbeno.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_write_info;
      TextView tvWriteInfo = rootView.findViewById(id);
      if (tvWriteInfo == null) {
        break missingId;
      }

      return new LayoutPatientChatBottomBinding((ConstraintLayout) rootView, tvAttention, tvCancel,
          tvDes, tvWriteInfo);
    }
    // getResourceName gives the ID in package:type/entry form, which is appended to the fixed
    // message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
