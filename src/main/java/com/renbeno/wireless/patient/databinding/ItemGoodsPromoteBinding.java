/*
 * Gives typed access to one image view and five text views inside the item_goods_promote layout,
 * so callers skip repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each child by id and only then calls the private constructor, and
 * since bind is its only caller, every instance holds non-null views. getRoot returns the
 * ConstraintLayout that bind received.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemGoodsPromoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvValue;

  private ItemGoodsPromoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView text, @NonNull TextView textAdd, @NonNull TextView textName,
      @NonNull TextView tvEarn, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.text = text;
    this.textAdd = textAdd;
    this.textName = textName;
    this.tvEarn = tvEarn;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent passed on is null, so the root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemGoodsPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach off still sizes the root's layout params for that
    // container, and the add happens below; asking to attach with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsPromoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, so if textAdd and tvEarn are both absent, the break leaves id at
    // R.id.textAdd and only that name is reported.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textAdd;
      TextView textAdd = rootView.findViewById(id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tvEarn;
      TextView tvEarn = rootView.findViewById(id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ItemGoodsPromoteBinding((ConstraintLayout) rootView, ivHead, text, textAdd,
          textName, tvEarn, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
