/*
 * Binds fragment_moments: a LinearLayout root with two TextViews, two AppCompatImageViews and a
 * ViewPager2. Callers either inflate the layout or bind an existing tree; bind checks the five
 * children in order and the private constructor stores each in a final field, so the binding is
 * all-or-nothing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renbeno.wireless.patient.R;

public final class FragmentMomentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonConcerned;

  @NonNull
  public final TextView buttonGroups;

  /**
   * AppCompatImageView type: a view of another class at this ID fails the typed assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView buttonMore;

  @NonNull
  public final AppCompatImageView buttonPublish;

  @NonNull
  public final ViewPager2 pager;

  private FragmentMomentsBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonConcerned,
      @NonNull TextView buttonGroups, @NonNull AppCompatImageView buttonMore,
      @NonNull AppCompatImageView buttonPublish, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.buttonConcerned = buttonConcerned;
    this.buttonGroups = buttonGroups;
    this.buttonMore = buttonMore;
    this.buttonPublish = buttonPublish;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moments, parent, false);
    // Attaches only when asked; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four button IDs come from com.renbeno.wireless.doctor.R and the pager ID from
    // com.renbeno.R; the order matters only for which ID is reported when more than one view
    // cannot be found.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonConcerned;
      TextView buttonConcerned = rootView.findViewById(id);
      if (buttonConcerned == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonGroups;
      TextView buttonGroups = rootView.findViewById(id);
      if (buttonGroups == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      AppCompatImageView buttonMore = rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonPublish;
      AppCompatImageView buttonPublish = rootView.findViewById(id);
      if (buttonPublish == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both buttonPublish and pager reports buttonPublish.
      id = com.renbeno.R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      return new FragmentMomentsBinding((LinearLayout) rootView, buttonConcerned, buttonGroups,
          buttonMore, buttonPublish, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
