/*
 * Inflates or wraps item_refund_process, a LinearLayout-rooted layout, and exposes an image, three
 * text views and a plain View as typed fields. Both inflate overloads end in bind, which resolves
 * each child by id in field order. It either builds the binding or throws NullPointerException
 * naming the first id not found.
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
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemRefundProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefundPot;

  @NonNull
  public final TextView tvRefundContent;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRefundTitle;

  /**
   * Typed as a plain View, so the layout element may be any view type and no cast can fail on this
   * lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemRefundProcessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefundPot,
      @NonNull TextView tvRefundContent, @NonNull TextView tvRefundTime,
      @NonNull TextView tvRefundTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRefundPot = ivRefundPot;
    this.tvRefundContent = tvRefundContent;
    this.tvRefundTime = tvRefundTime;
    this.tvRefundTitle = tvRefundTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes layout params. When attachToParent is
    // true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProcessBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. For example, if iv_refund_pot and
    // tv_refund_content resolve but tv_refund_time does not, the break leaves id at that doctor-R
    // value and the message names it.
    missingId: {
      id = R.id.iv_refund_pot;
      ImageView ivRefundPot = rootView.findViewById(R.id.iv_refund_pot);
      if (ivRefundPot == null) {
        break missingId;
      }

      id = R.id.tv_refund_content;
      TextView tvRefundContent = rootView.findViewById(R.id.tv_refund_content);
      if (tvRefundContent == null) {
        break missingId;
      }

      // tv_refund_time comes from com.renbeno.wireless.doctor.R while the rest use the patient R.
      // The layout's view must carry that exact integer id.
      id = com.renbeno.wireless.doctor.R.id.tv_refund_time;
      TextView tvRefundTime = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_refund_time);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_title;
      TextView tvRefundTitle = rootView.findViewById(R.id.tv_refund_title);
      if (tvRefundTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only now, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      return new ItemRefundProcessBinding((LinearLayout) rootView, ivRefundPot, tvRefundContent,
          tvRefundTime, tvRefundTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
