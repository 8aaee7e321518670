/*
 * Wraps the view tree of the activity_goods_order layout so its views can be reached as typed
 * fields instead of repeated lookups. Callers either use one of the two inflate methods, which
 * build the tree and pass it to bind, or call bind directly on a tree that already exists. bind
 * finds each required view by id and hands them all to the private constructor. If any view is
 * absent, bind throws a NullPointerException naming the first missing id, so a returned binding
 * has every field set.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityGoodsOrderBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed through getRoot; its ConstraintLayout
   * type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView buttonMessageSearch;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final AppCompatTextView textAddresMangage;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final AppCompatTextView textOrder;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final ImageView textShoppCar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Receives only views that bind has already found to be non-null, so it stores them without
   * checking again.
   */
  private ActivityGoodsOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView buttonMessageSearch, @NonNull LinearLayout ll,
      @NonNull RelativeLayout rlOrder, @NonNull TabLayout tab,
      @NonNull AppCompatTextView textAddresMangage, @NonNull TextView textNumber,
      @NonNull AppCompatTextView textOrder, @NonNull TextView textSearch,
      @NonNull ImageView textShoppCar, @NonNull Toolbar toolbar, @NonNull TextView tvCarNum,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.buttonMessageSearch = buttonMessageSearch;
    this.ll = ll;
    this.rlOrder = rlOrder;
    this.tab = tab;
    this.textAddresMangage = textAddresMangage;
    this.textNumber = textNumber;
    this.textOrder = textOrder;
    this.textSearch = textSearch;
    this.textShoppCar = textShoppCar;
    this.toolbar = toolbar;
    this.tvCarNum = tvCarNum;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from a container are not applied and
   * the view is left detached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when a parent is given, means the parent only supplies layout
    // params and inflate returns the layout's own root rather than the parent; attaching happens
    // in the addView step below, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_goods_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both ll and tab were absent,
      // the block would break at ll and only that name would appear in the message.
      id = R.id.buttonMessageSearch;
      MaterialCardView buttonMessageSearch = rootView.findViewById(R.id.buttonMessageSearch);
      if (buttonMessageSearch == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(R.id.ll);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rlOrder;
      RelativeLayout rlOrder = rootView.findViewById(R.id.rlOrder);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(R.id.tab);
      if (tab == null) {
        break missingId;
      }

      id = R.id.textAddresMangage;
      AppCompatTextView textAddresMangage = rootView.findViewById(R.id.textAddresMangage);
      if (textAddresMangage == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = rootView.findViewById(R.id.textNumber);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textOrder;
      AppCompatTextView textOrder = rootView.findViewById(R.id.textOrder);
      if (textOrder == null) {
        break missingId;
      }

      id = R.id.textSearch;
      TextView textSearch = rootView.findViewById(R.id.textSearch);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.textShoppCar;
      ImageView textShoppCar = rootView.findViewById(R.id.textShoppCar);
      if (textShoppCar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCarNum;
      TextView tvCarNum = rootView.findViewById(R.id.tvCarNum);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = rootView.findViewById(R.id.viewPage);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast throws ClassCastException
      // if the given root is not a ConstraintLayout.
      return new ActivityGoodsOrderBinding((ConstraintLayout) rootView, buttonMessageSearch, ll,
          rlOrder, tab, textAddresMangage, textNumber, textOrder, textSearch, textShoppCar, toolbar,
          tvCarNum, viewPage);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names the view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
