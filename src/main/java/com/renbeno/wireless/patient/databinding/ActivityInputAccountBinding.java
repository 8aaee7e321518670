/*
 * Wraps the activity_input_account layout in a binding that holds an edit field, two text views
 * and the included toolbar as a nested LayoutToolBarBinding. inflate creates the tree and passes
 * its root to bind. bind checks each id in order, wraps the toolbar view through
 * LayoutToolBarBinding.bind, and then builds the instance or throws, naming the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityInputAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edInputAccount;

  /**
   * Holds the nested binding produced from the included toolbar view, not that view itself.
   */
  @NonNull
  public final LayoutToolBarBinding layoutInputBar;

  @NonNull
  public final TextView tvInputAccount;

  @NonNull
  public final TextView tvNextStep;

  private ActivityInputAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edInputAccount, @NonNull LayoutToolBarBinding layoutInputBar,
      @NonNull TextView tvInputAccount, @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.edInputAccount = edInputAccount;
    this.layoutInputBar = layoutInputBar;
    this.tvInputAccount = tvInputAccount;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so that the
    // method works on the layout root.
    View root = inflater.inflate(R.layout.activity_input_account, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_input_account;
      EditText edInputAccount = rootView.findViewById(R.id.ed_input_account);
      if (edInputAccount == null) {
        break missingId;
      }

      id = R.id.layout_input_bar;
      // Looked up as a plain View because it is the root of the included layout. It is wrapped
      // only after the null check, so the nested bind never receives null.
      View layoutInputBar = rootView.findViewById(R.id.layout_input_bar);
      if (layoutInputBar == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method as it is and skips the message
      // built below.
      LayoutToolBarBinding binding_layoutInputBar = LayoutToolBarBinding.bind(layoutInputBar);

      id = R.id.tv_input_account;
      TextView tvInputAccount = rootView.findViewById(R.id.tv_input_account);
      if (tvInputAccount == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = rootView.findViewById(R.id.tv_next_step);
      if (tvNextStep == null) {
        break missingId;
      }

      // The cast assumes that the layout root is a ConstraintLayout.
      return new ActivityInputAccountBinding((ConstraintLayout) rootView, edInputAccount,
          binding_layoutInputBar, tvInputAccount, tvNextStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
