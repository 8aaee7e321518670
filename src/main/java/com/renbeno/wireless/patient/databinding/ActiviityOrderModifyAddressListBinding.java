/*
 * Gives typed, non-null access to the seven required views of the
 * activiity_order_modify_address_list layout. The two inflate overloads create the view tree and
 * then call bind, and bind can also wrap a tree the caller already has. bind searches the tree in
 * a fixed order, starting with iv_bg and ending with tv_toolbar_title. If any lookup returns null
 * it throws right away, so a half-filled binding is never returned.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActiviityOrderModifyAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivToolbarTack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ActiviityOrderModifyAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull AppCompatImageView ivToolbarTack,
      @NonNull RecyclerView recyclerView, @NonNull TextView textNotice, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddAddress, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivToolbarTack = ivToolbarTack;
    this.recyclerView = recyclerView;
    this.textNotice = textNotice;
    this.toolbar = toolbar;
    this.tvAddAddress = tvAddAddress;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviityOrderModifyAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as passing a null parent and false, giving a detached root
    // with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviityOrderModifyAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflate call on purpose: the parent only supplies layout
    // params here, and the separate addView does the attaching.
    View root = inflater.inflate(R.layout.activiity_order_modify_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviityOrderModifyAddressListBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the lookup that failed. For example, if iv_bg and
    // ivToolbarTack both exist but recyclerView does not, the break comes from the recyclerView
    // check, and that name appears in the message. Views listed after it are never searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ivToolbarTack;
      AppCompatImageView ivToolbarTack = (AppCompatImageView) rootView.findViewById(id);
      if (ivToolbarTack == null) {
        break missingId;
      }

      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textNotice;
      TextView textNotice = (TextView) rootView.findViewById(id);
      if (textNotice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvAddAddress;
      TextView tvAddAddress = (TextView) rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast needs the inflated root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActiviityOrderModifyAddressListBinding((ConstraintLayout) rootView, ivBg,
          ivToolbarTack, recyclerView, textNotice, toolbar, tvAddAddress, tvToolbarTitle);
    }
    // getResourceName resolves the numeric id left over from the failed lookup into a readable
    // resource name, which becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
