/*
 * Binds the activity_doctor_verified layout, a ConstraintLayout root holding a checkbox, a
 * RecyclerView, three TextViews, a LinearLayout and an included top bar. inflate creates the root
 * detached, optionally adds it to a parent, and calls bind. bind resolves the children in a fixed
 * order. The top bar is wrapped in its own LayoutToolBarBinding before construction, so callers
 * reach the bar's children through that nested object.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityDoctorVerifiedBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, unlike most sibling bindings. getRoot returns this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreeVerified;

  /**
   * Stored as a nested binding, not a raw View. Its inner views are reached through layoutTopBar's
   * own fields.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final LinearLayout llVerifiedProtocol;

  @NonNull
  public final RecyclerView recyclerViewVerified;

  @NonNull
  public final TextView tvSubmitVerified;

  @NonNull
  public final TextView tvVerifiedDes;

  @NonNull
  public final TextView tvVerifiedProtocol;

  /**
   * Private; bind is the only caller and passes only non-null references.
   */
  private ActivityDoctorVerifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgreeVerified, @NonNull LayoutToolBarBinding layoutTopBar,
      @NonNull LinearLayout llVerifiedProtocol, @NonNull RecyclerView recyclerViewVerified,
      @NonNull TextView tvSubmitVerified, @NonNull TextView tvVerifiedDes,
      @NonNull TextView tvVerifiedProtocol) {
    this.rootView = rootView;
    this.cbAgreeVerified = cbAgreeVerified;
    this.layoutTopBar = layoutTopBar;
    this.llVerifiedProtocol = llVerifiedProtocol;
    this.recyclerViewVerified = recyclerViewVerified;
    this.tvSubmitVerified = tvSubmitVerified;
    this.tvVerifiedDes = tvVerifiedDes;
    this.tvVerifiedProtocol = tvVerifiedProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned binding always wraps the inflated root itself.
    // Attaching, if requested, is done with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_doctor_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorVerifiedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before every lookup, so on a break it names the first failed view. For
    // example, if ll_verified_protocol and tv_verified_des were both missing, the message names
    // ll_verified_protocol.
    missingId: {
      id = R.id.cb_agree_verified;
      CheckBox cbAgreeVerified = rootView.findViewById(R.id.cb_agree_verified);
      if (cbAgreeVerified == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // Fetched as a plain View because it is handed to LayoutToolBarBinding.bind, not stored
      // directly.
      View layoutTopBar = rootView.findViewById(R.id.layout_top_bar);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutToolBarBinding.bind always receives a found
      // view. It happens before the later lookups, so it runs even if one of them then fails.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      id = R.id.ll_verified_protocol;
      LinearLayout llVerifiedProtocol = rootView.findViewById(R.id.ll_verified_protocol);
      if (llVerifiedProtocol == null) {
        break missingId;
      }

      id = R.id.recycler_view_verified;
      RecyclerView recyclerViewVerified = rootView.findViewById(R.id.recycler_view_verified);
      if (recyclerViewVerified == null) {
        break missingId;
      }

      id = R.id.tv_submit_verified;
      TextView tvSubmitVerified = rootView.findViewById(R.id.tv_submit_verified);
      if (tvSubmitVerified == null) {
        break missingId;
      }

      id = R.id.tv_verified_des;
      TextView tvVerifiedDes = rootView.findViewById(R.id.tv_verified_des);
      if (tvVerifiedDes == null) {
        break missingId;
      }

      id = R.id.tv_verified_protocol;
      TextView tvVerifiedProtocol = rootView.findViewById(R.id.tv_verified_protocol);
      if (tvVerifiedProtocol == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new ActivityDoctorVerifiedBinding((ConstraintLayout) rootView, cbAgreeVerified,
          binding_layoutTopBar, llVerifiedProtocol, recyclerViewVerified, tvSubmitVerified,
          tvVerifiedDes, tvVerifiedProtocol);
    }
    // getResourceName yields the full package:type/entry name for the id saved before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
