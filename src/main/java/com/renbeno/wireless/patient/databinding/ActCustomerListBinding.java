/*
 * Maps the act_customer_list layout onto four typed fields: toolbar, toolbar title, ivToolbarTack
 * and a RecyclerView. Callers inflate through one of the two inflate overloads, or bind an
 * existing root directly. bind looks up each child in turn and either builds the binding or
 * throws, naming the first absent id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActCustomerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarTack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Only bind constructs this, after confirming that all four views exist.
   */
  private ActCustomerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToolbarTack, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarTack = ivToolbarTack;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.act_customer_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCustomerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out here with id still set to the failed id; later
    // lookups are skipped.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ivToolbarTack;
      AppCompatImageView ivToolbarTack = rootView.findViewById(id);
      if (ivToolbarTack == null) {
        break missingId;
      }

      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new ActCustomerListBinding((ConstraintLayout) rootView, ivToolbarTack, recyclerView,
          toolbar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with the resource name of the first missing view instead of returning a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
