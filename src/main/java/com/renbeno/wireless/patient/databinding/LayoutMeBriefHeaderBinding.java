/*
 * Wraps the layout_me_brief_header view tree in an object with typed references to its root
 * LinearLayout, eleven LinearLayout rows and eleven TextViews. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view to bind. Both inflate methods
 * end in bind, which looks each child up by resource id in a fixed order and calls the private
 * constructor only once all 22 lookups succeed. All fields are final and set once, so after
 * binding a caller reads the views straight from the fields.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMeBriefHeaderBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot so the ViewBinding
   * contract returns the same LinearLayout that every child below was searched under.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and never null, because bind throws before construction if any
   * one lookup fails.
   */
  @NonNull
  public final LinearLayout llBirthplace;

  @NonNull
  public final LinearLayout llGoodAt;

  @NonNull
  public final LinearLayout llGoodAt1;

  @NonNull
  public final LinearLayout llJobTitle;

  @NonNull
  public final LinearLayout llJobTitle1;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llOldWork;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final LinearLayout llWorkAddress;

  @NonNull
  public final LinearLayout llWorkNow;

  @NonNull
  public final LinearLayout llWorkYear;

  @NonNull
  public final TextView tvBirthplace;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final TextView tvGoodAt1;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvJobTitle1;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvOldWork;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvWorkAddress;

  @NonNull
  public final TextView tvWorkNow;

  @NonNull
  public final TextView tvWorkYear;

  /**
   * Private so the only way in is bind, which guarantees that every argument is a non-null view
   * found under rootView; the constructor itself only stores references and checks nothing.
   */
  private LayoutMeBriefHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBirthplace, @NonNull LinearLayout llGoodAt,
      @NonNull LinearLayout llGoodAt1, @NonNull LinearLayout llJobTitle,
      @NonNull LinearLayout llJobTitle1, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llOldWork, @NonNull LinearLayout llSchool,
      @NonNull LinearLayout llWorkAddress, @NonNull LinearLayout llWorkNow,
      @NonNull LinearLayout llWorkYear, @NonNull TextView tvBirthplace, @NonNull TextView tvGoodAt,
      @NonNull TextView tvGoodAt1, @NonNull TextView tvJobTitle, @NonNull TextView tvJobTitle1,
      @NonNull TextView tvLanguage, @NonNull TextView tvOldWork, @NonNull TextView tvSchool,
      @NonNull TextView tvWorkAddress, @NonNull TextView tvWorkNow, @NonNull TextView tvWorkYear) {
    this.rootView = rootView;
    this.llBirthplace = llBirthplace;
    this.llGoodAt = llGoodAt;
    this.llGoodAt1 = llGoodAt1;
    this.llJobTitle = llJobTitle;
    this.llJobTitle1 = llJobTitle1;
    this.llLanguage = llLanguage;
    this.llOldWork = llOldWork;
    this.llSchool = llSchool;
    this.llWorkAddress = llWorkAddress;
    this.llWorkNow = llWorkNow;
    this.llWorkYear = llWorkYear;
    this.tvBirthplace = tvBirthplace;
    this.tvGoodAt = tvGoodAt;
    this.tvGoodAt1 = tvGoodAt1;
    this.tvJobTitle = tvJobTitle;
    this.tvJobTitle1 = tvJobTitle1;
    this.tvLanguage = tvLanguage;
    this.tvOldWork = tvOldWork;
    this.tvSchool = tvSchool;
    this.tvWorkAddress = tvWorkAddress;
    this.tvWorkNow = tvWorkNow;
    this.tvWorkYear = tvWorkYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, so a caller that inflated with attachToParent false
    // must add this view to a parent itself.
    return rootView;
  }

  @NonNull
  public static LayoutMeBriefHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since the code calls parent.addView
   * directly and a null parent would throw a NullPointerException there.
   */
  @NonNull
  public static LayoutMeBriefHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to that parent's type, while
    // false keeps it from attaching, so attaching happens only in the explicit step below.
    View root = inflater.inflate(R.layout.layout_me_brief_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the root may already sit in
    // the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 22 ids, not just one made by inflate, but rootView
   * itself must be a LinearLayout or the cast at construction throws a ClassCastException.
   */
  @NonNull
  public static LayoutMeBriefHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants; a match whose class does not fit
      // the cast throws a ClassCastException instead of taking the missing-view path.
      id = com.renbeno.wireless.doctor.R.id.ll_birthplace;
      LinearLayout llBirthplace = (LinearLayout) rootView.findViewById(id);
      if (llBirthplace == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_good_at;
      LinearLayout llGoodAt = (LinearLayout) rootView.findViewById(id);
      if (llGoodAt == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_good_at1;
      LinearLayout llGoodAt1 = (LinearLayout) rootView.findViewById(id);
      if (llGoodAt1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_job_title;
      LinearLayout llJobTitle = (LinearLayout) rootView.findViewById(id);
      if (llJobTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_job_title1;
      LinearLayout llJobTitle1 = (LinearLayout) rootView.findViewById(id);
      if (llJobTitle1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_language;
      LinearLayout llLanguage = (LinearLayout) rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_old_work;
      LinearLayout llOldWork = (LinearLayout) rootView.findViewById(id);
      if (llOldWork == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_school;
      LinearLayout llSchool = (LinearLayout) rootView.findViewById(id);
      if (llSchool == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_work_address;
      LinearLayout llWorkAddress = (LinearLayout) rootView.findViewById(id);
      if (llWorkAddress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_work_now;
      LinearLayout llWorkNow = (LinearLayout) rootView.findViewById(id);
      if (llWorkNow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_work_year;
      LinearLayout llWorkYear = (LinearLayout) rootView.findViewById(id);
      if (llWorkYear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_birthplace;
      TextView tvBirthplace = (TextView) rootView.findViewById(id);
      if (tvBirthplace == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_good_at;
      TextView tvGoodAt = (TextView) rootView.findViewById(id);
      if (tvGoodAt == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_good_at1;
      TextView tvGoodAt1 = (TextView) rootView.findViewById(id);
      if (tvGoodAt1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_job_title;
      TextView tvJobTitle = (TextView) rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_job_title1;
      TextView tvJobTitle1 = (TextView) rootView.findViewById(id);
      if (tvJobTitle1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_language;
      TextView tvLanguage = (TextView) rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_old_work;
      TextView tvOldWork = (TextView) rootView.findViewById(id);
      if (tvOldWork == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_school;
      TextView tvSchool = (TextView) rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_work_address;
      TextView tvWorkAddress = (TextView) rootView.findViewById(id);
      if (tvWorkAddress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_work_now;
      TextView tvWorkNow = (TextView) rootView.findViewById(id);
      if (tvWorkNow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_work_year;
      TextView tvWorkYear = (TextView) rootView.findViewById(id);
      if (tvWorkYear == null) {
        break missingId;
      }

      // Reached only when none of the 22 lookups broke out, so every argument here is non-null.
      return new LayoutMeBriefHeaderBinding((LinearLayout) rootView, llBirthplace, llGoodAt,
          llGoodAt1, llJobTitle, llJobTitle1, llLanguage, llOldWork, llSchool, llWorkAddress,
          llWorkNow, llWorkYear, tvBirthplace, tvGoodAt, tvGoodAt1, tvJobTitle, tvJobTitle1,
          tvLanguage, tvOldWork, tvSchool, tvWorkAddress, tvWorkNow, tvWorkYear);
    }
    // The id still holds the last id tried, for example the tv_school id if the first 19 lookups
    // succeeded and that one failed, so the message names exactly the view that stopped the
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
