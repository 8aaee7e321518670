/*
 * Binds the act_logistics layout into one object holding ten child views. inflate builds the tree,
 * bind looks each view up by id and passes all of them with the LinearLayout root to the private
 * constructor, and getRoot returns that root. The fields are final and set once. After bind
 * returns none is null, because the first failed lookup aborts with a NullPointerException naming
 * the id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Layout implementation of [act_logistics.xml].
 */
public final class ActLogisticsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout; a different root type fails
   * with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView ivCover;

  public final AppCompatImageView ivToolbarBack;

  public final LinearLayout llContent;

  public final RecyclerView recyclerViewLogistics;

  /**
   * Held as a SwipeRefreshLayout, so the lookup for its id must find that class or a subclass, or
   * the assignment in bind fails.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  public final TextView tvDeliverCompany;

  public final TextView tvLogisticsStatus;

  public final AppCompatTextView tvToolbarTitle;

  public final TextView tvWaybillNumber;

  /**
   * Private so that instances only come from bind, after every lookup has succeeded.
   */
  private ActLogisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recyclerViewLogistics, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvDeliverCompany,
      @NonNull TextView tvLogisticsStatus, @NonNull AppCompatTextView tvToolbarTitle,
      @NonNull TextView tvWaybillNumber) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivToolbarBack = ivToolbarBack;
    this.llContent = llContent;
    this.recyclerViewLogistics = recyclerViewLogistics;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvDeliverCompany = tvDeliverCompany;
    this.tvLogisticsStatus = tvLogisticsStatus;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvWaybillNumber = tvWaybillNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params declared on the root are not applied until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent, if given, only supplies layout params, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.act_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLogisticsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still naming
    // the missing view.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ivToolbarBack;
      AppCompatImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // Only this id comes from the module's own R; the others are read from
      // com.renbeno.wireless.doctor.R.
      id = R.id.recyclerViewLogistics;
      RecyclerView recyclerViewLogistics = rootView.findViewById(id);
      if (recyclerViewLogistics == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvDeliverCompany;
      TextView tvDeliverCompany = rootView.findViewById(id);
      if (tvDeliverCompany == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvLogisticsStatus;
      TextView tvLogisticsStatus = rootView.findViewById(id);
      if (tvLogisticsStatus == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvWaybillNumber;
      TextView tvWaybillNumber = rootView.findViewById(id);
      if (tvWaybillNumber == null) {
        break missingId;
      }

      return new ActLogisticsBinding((LinearLayout) rootView, ivCover, ivToolbarBack, llContent,
          recyclerViewLogistics, swipeRefresh, toolbar, tvDeliverCompany, tvLogisticsStatus,
          tvToolbarTitle, tvWaybillNumber);
    }
    // Example: if the first nine views resolve but tvWaybillNumber does not, id holds its id and
    // the exception text ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
