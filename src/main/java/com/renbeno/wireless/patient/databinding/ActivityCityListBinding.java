/*
 * Exposes the views of the city list layout: the app bar and toolbar, the current-city card and
 * its text, the two city lists, the side index bar with an overlay text, and two further labels.
 * Either inflate overload inflates the layout without attaching it through the inflater and then
 * hands the root to bind. bind finds all ten views under the root in a fixed order. It stops at
 * the first one that is absent and throws a NullPointerException carrying that view's resource
 * name. Because every field is checked before the private constructor runs, a returned binding
 * holds only non-null views, all under one LinearLayout root.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.widget.SideIndexBar;

public final class ActivityCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final MaterialCardView buttonCurrentCity;

  @NonNull
  public final SideIndexBar indexBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listHotCities;

  @NonNull
  public final TextView overlay;

  @NonNull
  public final AppCompatTextView textCurrentCity;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCityListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull MaterialCardView buttonCurrentCity,
      @NonNull SideIndexBar indexBar, @NonNull RecyclerView list,
      @NonNull RecyclerView listHotCities, @NonNull TextView overlay,
      @NonNull AppCompatTextView textCurrentCity, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonCurrentCity = buttonCurrentCity;
    this.indexBar = indexBar;
    this.list = list;
    this.listHotCities = listHotCities;
    this.overlay = overlay;
    this.textCurrentCity = textCurrentCity;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; every other field is a view found inside it.
    return rootView;
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent;
    // parent, if given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_city_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that failed. For
    // example, if the first five views are found but overlay is missing, id holds overlay's id,
    // and the last four views are never searched.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonCurrentCity;
      MaterialCardView buttonCurrentCity = rootView.findViewById(id);
      if (buttonCurrentCity == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.indexBar;
      // The result is assigned straight to SideIndexBar, so the view under this id must be that
      // type or the assignment throws ClassCastException.
      SideIndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = com.renbeno.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listHotCities;
      RecyclerView listHotCities = rootView.findViewById(id);
      if (listHotCities == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.overlay;
      TextView overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textCurrentCity;
      AppCompatTextView textCurrentCity = rootView.findViewById(id);
      if (textCurrentCity == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCityListBinding((LinearLayout) rootView, appbarLayout, buttonCurrentCity,
          indexBar, list, listHotCities, overlay, textCurrentCity, textView5, textView6, toolbar);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
