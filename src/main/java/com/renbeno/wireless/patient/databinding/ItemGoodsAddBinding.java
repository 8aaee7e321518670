/*
 * Gives typed access to the item_goods_add layout: a head image and six text views under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds each child in
 * a fixed order and builds the holder, or throws naming the first missing id. The ids come from
 * three R classes, so each lookup uses the constant of its own class.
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

public final class ItemGoodsAddBinding implements ViewBinding {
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
  public final TextView tvShop;

  @NonNull
  public final TextView tvValue;

  /**
   * Six parameters are TextViews, so only the argument order in bind keeps text, textAdd,
   * textName, tvEarn, tvShop and tvValue on their right views.
   */
  private ItemGoodsAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView text, @NonNull TextView textAdd, @NonNull TextView textName,
      @NonNull TextView tvEarn, @NonNull TextView tvShop, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.text = text;
    this.textAdd = textAdd;
    this.textName = textName;
    this.tvEarn = tvEarn;
    this.tvShop = tvShop;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from the root's layout_ attributes and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_goods_add, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup records its id and leaves the block. For example, if text is missing,
    // ivHead is found, id becomes the com.renbeno constant, and the five later lookups never run.
    missingId: {
      ImageView ivHead = rootView.findViewById(R.id.ivHead);
      if (ivHead == null) {
        id = R.id.ivHead;
        break missingId;
      }

      // This id is read from com.renbeno.R. The error path stores the same constant, so the
      // message resolves that number.
      TextView text = rootView.findViewById(com.renbeno.R.id.text);
      if (text == null) {
        id = com.renbeno.R.id.text;
        break missingId;
      }

      TextView textAdd = rootView.findViewById(R.id.textAdd);
      if (textAdd == null) {
        id = R.id.textAdd;
        break missingId;
      }

      // textName is read from the doctor R class; the other ids here, apart from text, come from
      // this package's R.
      TextView textName = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textName);
      if (textName == null) {
        id = com.renbeno.wireless.doctor.R.id.textName;
        break missingId;
      }

      TextView tvEarn = rootView.findViewById(R.id.tvEarn);
      if (tvEarn == null) {
        id = R.id.tvEarn;
        break missingId;
      }

      TextView tvShop = rootView.findViewById(R.id.tvShop);
      if (tvShop == null) {
        id = R.id.tvShop;
        break missingId;
      }

      TextView tvValue = rootView.findViewById(R.id.tvValue);
      if (tvValue == null) {
        id = R.id.tvValue;
        break missingId;
      }

      // Runs only when all seven views exist; the root must be a ConstraintLayout for this cast.
      return new ItemGoodsAddBinding((ConstraintLayout) rootView, ivHead, text, textAdd, textName,
          tvEarn, tvShop, tvValue);
    }
    // getResourceName produces the package:type/entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
