/*
 * Declares the typed view fields and the static factories for the shopping-cart row, built on the
 * data-binding library rather than plain view binding. Every inflate and bind overload ends in a
 * ViewDataBinding helper with R.layout.item_shopping_car. That helper picks the concrete subclass,
 * which fills these fields from its view-slot array. The overloads without a component pass
 * DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.widget.AmountView;

/**
 * Abstract, because only the generated subclass can map view ids to the constructor's slots;
 * callers get instances from the static methods.
 */
public abstract class ItemShoppingCarBinding extends ViewDataBinding {
  @NonNull
  public final AmountView amountView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivGoods;

  /**
   * A second image field beside ivGoods; the two are tied to different ids in the subclass's id
   * map, so they are separate views.
   */
  @NonNull
  public final AppCompatImageView ivGoods1;

  @NonNull
  public final ImageView ivSelectGoods;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSpecification;

  @NonNull
  public final TextView tvDelete;

  /**
   * Fields are assigned once here from the views the subclass found; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ItemShoppingCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountView amountView, ConstraintLayout content, ImageView ivGoods,
      AppCompatImageView ivGoods1, ImageView ivSelectGoods, AppCompatTextView textName,
      TextView textPrice, TextView textSpecification, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.content = content;
    this.ivGoods = ivGoods;
    this.ivGoods1 = ivGoods1;
    this.ivSelectGoods = ivSelectGoods;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textSpecification = textSpecification;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ItemShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflate overloads without a component resolve the default component first, so the
    // deprecated overloads do all the real work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Otherwise default is used.
   */
  @Deprecated
  @NonNull
  public static ItemShoppingCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_shopping_car and returns the binding for it; attachToRoot is
    // passed straight through.
    return ViewDataBinding.<ItemShoppingCarBinding>inflateInternal(inflater, R.layout.item_shopping_car, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Otherwise default is used.
   */
  @Deprecated
  @NonNull
  public static ItemShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching here, so layout_ attributes on the row's root have nothing to
    // resolve against.
    return ViewDataBinding.<ItemShoppingCarBinding>inflateInternal(inflater, R.layout.item_shopping_car, null, false, component);
  }

  @NonNull
  public static ItemShoppingCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Otherwise default is used.
   */
  @Deprecated
  @NonNull
  public static ItemShoppingCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind matches the view to R.layout.item_shopping_car and hands back its binding;
    // the cast assumes the view was inflated from that layout.
    return (ItemShoppingCarBinding)bind(component, view, R.layout.item_shopping_car);
  }
}
