/*
 * Holds typed references to the eight child views of the goods-list layout under a LinearLayout
 * root. These are a search field with its clear and search buttons, a toolbar with an image and a
 * title, and a TabLayout over a ViewPager2. Each inflate method inflates the layout and passes its
 * root to bind. bind finds every child by id and throws on the first one absent; otherwise it
 * builds the holder through the private constructor.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityGoodsListBinding implements ViewBinding {
  /**
   * Private; getRoot returns it narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClear;

  @NonNull
  public final MaterialCardView buttonMessageSearch;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final AppCompatImageView ivToolbarTack;

  /**
   * tab and viewPage are only stored side by side; nothing here connects the tabs to the pages, so
   * that link is up to the caller.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Called only from bind once all eight lookups succeed; it keeps the references without checks.
   */
  private ActivityGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonClear, @NonNull MaterialCardView buttonMessageSearch,
      @NonNull AppCompatEditText editSearch, @NonNull AppCompatImageView ivToolbarTack,
      @NonNull TabLayout tab, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvToolbarTitle,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonMessageSearch = buttonMessageSearch;
    this.editSearch = editSearch;
    this.ivToolbarTack = ivToolbarTack;
    this.tab = tab;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout params from a container.
   */
  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done in the branch below. That way bind gets the layout
    // root rather than the parent, while a given parent still provides layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, keeping its id.
    int id;
    // The label shares the name missingId with the String below, which Java allows. Lookups run in
    // the written order, so when several views are absent, the earliest one is named.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonClear;
      AppCompatImageView buttonClear = rootView.findViewById(id);
      if (buttonClear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMessageSearch;
      MaterialCardView buttonMessageSearch = rootView.findViewById(id);
      if (buttonMessageSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editSearch;
      AppCompatEditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ivToolbarTack;
      AppCompatImageView ivToolbarTack = rootView.findViewById(id);
      if (ivToolbarTack == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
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

      id = com.renbeno.wireless.doctor.R.id.viewPage;
      ViewPager2 viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here.
      return new ActivityGoodsListBinding((LinearLayout) rootView, buttonClear, buttonMessageSearch,
          editSearch, ivToolbarTack, tab, toolbar, tvToolbarTitle, viewPage);
    }
    // Converts the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
