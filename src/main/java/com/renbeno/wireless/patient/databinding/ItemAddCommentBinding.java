/*
 * Exposes the views of the item_add_comment layout as final fields of a data-binding object. These
 * are a goods image, name, price, specification and purchase-count texts, a score row with a
 * rating bar, a comment edit box, a sortable photo grid and an intro text. Every static inflate
 * and bind overload routes to ViewDataBinding's inflateInternal or bind with this layout id and a
 * binding component. A concrete subclass collects the views and passes them to the protected
 * constructor.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.renbeno.wireless.patient.R;

public abstract class ItemAddCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText editComment;

  @NonNull
  public final AppCompatImageView ivGoods;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final BGASortableNinePhotoLayout snplAddPhotos;

  @NonNull
  public final TextView textBuyNumber;

  @NonNull
  public final TextView textIntr;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSpecification;

  /**
   * Only stores the views supplied by a subclass; the superclass keeps the component, the root
   * view and the number of observed local fields.
   */
  protected ItemAddCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editComment, AppCompatImageView ivGoods, LinearLayout llScore, RatingBar ratingBar,
      BGASortableNinePhotoLayout snplAddPhotos, TextView textBuyNumber, TextView textIntr,
      AppCompatTextView textName, TextView textPrice, TextView textSpecification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editComment = editComment;
    this.ivGoods = ivGoods;
    this.llScore = llScore;
    this.ratingBar = ratingBar;
    this.snplAddPhotos = snplAddPhotos;
    this.textBuyNumber = textBuyNumber;
    this.textIntr = textIntr;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textSpecification = textSpecification;
  }

  @NonNull
  public static ItemAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component, so both inflate
    // paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is always item_add_comment; root and attachToRoot are forwarded unchanged, so
    // attaching happens inside the inflation.
    return ViewDataBinding.<ItemAddCommentBinding>inflateInternal(inflater, R.layout.item_add_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view, and LayoutInflater then ignores
    // the layout params declared on the layout's root.
    return ViewDataBinding.<ItemAddCommentBinding>inflateInternal(inflater, R.layout.item_add_comment, null, false, component);
  }

  public static ItemAddCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view; the cast relies on the view having been
    // inflated from item_add_comment.
    return (ItemAddCommentBinding)bind(component, view, R.layout.item_add_comment);
  }
}
