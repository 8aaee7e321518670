/*
 * Holds typed references to the views of the act_marketing_list layout so screen code can reach
 * its toolbar, list and text views as fields instead of looking them up again. Both inflate
 * overloads inflate the layout and hand its root to bind; a caller with an already inflated root
 * can call bind directly. bind finds each required view under that root and builds the immutable
 * holder through the private constructor. If any required view is absent, bind throws instead of
 * returning a partial binding.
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

public final class ActMarketingListBinding implements ViewBinding {
  /**
   * Private and final, exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a layout with a different top view fails with ClassCastException before
   * this is set.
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
  public final TextView textSure;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ActMarketingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToolbarTack, @NonNull LinearLayout llVip,
      @NonNull RecyclerView recyclerView, @NonNull TextView textSure, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarTack = ivToolbarTack;
    this.llVip = llVip;
    this.recyclerView = recyclerView;
    this.textSure = textSure;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMarketingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMarketingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false because with true the inflater would return the parent
    // instead of the layout's root; attaching is done separately so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.act_marketing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMarketingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block sends every failed lookup to the single error path below while id still
    // holds the constant that failed; lookups stop at the first missing view, so only one is
    // reported even if several are absent.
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

      id = com.renbeno.wireless.doctor.R.id.textSure;
      TextView textSure = rootView.findViewById(id);
      if (textSure == null) {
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

      // Reached only when all six lookups returned a view, which is what makes every public field
      // non-null.
      return new ActMarketingListBinding((ConstraintLayout) rootView, ivToolbarTack, llVip,
          recyclerView, textSure, toolbar, tvToolbarTitle);
    }
    // For example, if ll_vip is absent, the break right after its lookup leaves id set to that
    // constant, and the message ends with its full package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
