/*
 * Binds the views of the act_vip_buy layout to typed final fields so screen code can reach the
 * toolbar, the list and the price and open-member text views without repeated lookups. Either
 * inflate overload inflates the layout and passes its root to bind, which can also be called
 * directly on a root the caller already has. bind checks seven views in a fixed order and builds
 * the holder only if all exist; otherwise it throws a NullPointerException naming the first
 * missing one.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActVipBuyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to ConstraintLayout, so any other top
   * view type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToolbarTack;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textOpenMember;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Private so that only bind, after all of its lookups succeed, can create an instance; the two
   * TextView parameters are adjacent, so swapping them in the call would compile unnoticed.
   */
  private ActVipBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToolbarTack, @NonNull LinearLayout llVip,
      @NonNull RecyclerView recyclerView, @NonNull TextView textOpenMember,
      @NonNull TextView textPrice, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarTack = ivToolbarTack;
    this.llVip = llVip;
    this.recyclerView = recyclerView;
    this.textOpenMember = textOpenMember;
    this.textPrice = textPrice;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; with true it would return
    // the parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.act_vip_buy, parent, false);
    // A true attachToParent needs a non-null parent, and the root is added before bind, so the
    // binding is the same whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVipBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks here to the shared error path, leaving id on the constant that
    // failed, so exactly one missing view is reported even when several are absent.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ivToolbarTack;
      AppCompatImageView ivToolbarTack = rootView.findViewById(id);
      if (ivToolbarTack == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOpenMember;
      TextView textOpenMember = rootView.findViewById(id);
      if (textOpenMember == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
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

      // Only reached when all seven lookups returned views, which keeps every public field
      // non-null.
      return new ActVipBuyBinding((ConstraintLayout) rootView, ivToolbarTack, llVip, recyclerView,
          textOpenMember, textPrice, toolbar, tvToolbarTitle);
    }
    // If, say, textPrice is missing, the lookups before it succeeded, id still holds its constant,
    // and the message ends with that id's package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
