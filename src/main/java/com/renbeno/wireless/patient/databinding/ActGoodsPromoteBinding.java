/*
 * Binds the act_goods_promote layout: inflate builds the view tree, bind finds five child views by
 * id and passes them with the LinearLayout root to the private constructor, and getRoot hands the
 * root back for display. Every field is final and non-null once bind returns, since any missing id
 * ends in a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Layout implementation of [act_goods_promote.xml].
 */
public final class ActGoodsPromoteBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout, so this binding fits only a layout whose root is
   * one.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView ivToolbarTack;

  public final RecyclerView recyclerView;

  public final TextView textCommit;

  public final Toolbar toolbar;

  public final AppCompatTextView tvToolbarTitle;

  private ActGoodsPromoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivToolbarTack, @NonNull RecyclerView recyclerView,
      @NonNull TextView textCommit, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarTack = ivToolbarTack;
    this.recyclerView = recyclerView;
    this.textCommit = textCommit;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoodsPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodsPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds afterwards, so bind always gets the layout root; a true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.act_goods_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodsPromoteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a miss the break leaves it set to the id that was
    // not found.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ivToolbarTack;
      AppCompatImageView ivToolbarTack = rootView.findViewById(id);
      if (ivToolbarTack == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from com.renbeno.R rather than the doctor or
      // patient R class.
      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textCommit;
      TextView textCommit = rootView.findViewById(id);
      if (textCommit == null) {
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

      return new ActGoodsPromoteBinding((LinearLayout) rootView, ivToolbarTack, recyclerView,
          textCommit, toolbar, tvToolbarTitle);
    }
    // getResourceName turns the numeric id back into a readable package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
