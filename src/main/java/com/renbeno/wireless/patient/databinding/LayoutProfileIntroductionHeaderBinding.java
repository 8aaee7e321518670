/*
 * Binds the profile introduction header's eleven LinearLayout containers and eleven TextViews,
 * whose names pair each ll_ container with a tv_ view of the same suffix. inflate adds the
 * layout's content into the supplied parent and binds that parent, so the parent is the root and
 * getRoot returns it. bind looks up all twenty-two children in a fixed order, containers first and
 * text views second. It throws on the first child it cannot find and otherwise builds the binding
 * through the private constructor.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import java.util.Objects;

public final class LayoutProfileIntroductionHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed to inflate or bind, with no
   * cast applied.
   */
  @NonNull
  private final View rootView;

  /**
   * Each LinearLayout field has a TextView counterpart further down with the same suffix. The
   * constructor takes all containers before all text views, matching the lookup order in bind.
   */
  @NonNull
  public final LinearLayout llBirthplace;

  @NonNull
  public final LinearLayout llGoodAt;

  /**
   * The fields ending in 1 are separate views with their own IDs, ll_good_at1 and ll_job_title1,
   * not aliases of llGoodAt or llJobTitle.
   */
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
   * Twenty-two children plus the root are passed by position. Containers share one type and text
   * views another, so swapping two arguments of the same type would still compile and bind the
   * wrong view. Keep this order in step with bind.
   */
  private LayoutProfileIntroductionHeaderBinding(@NonNull View rootView,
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

  /**
   * Returns the parent given to inflate or the view given to bind, not a separately inflated
   * child.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileIntroductionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException carrying the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's content to parent, so parent is what bind
    // receives.
    inflater.inflate(R.layout.layout_profile_introduction_header, parent);
    // bind searches the whole parent subtree, and findViewById returns the first match it finds. A
    // view elsewhere in parent that shares one of these IDs can therefore be bound instead of the
    // one just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutProfileIntroductionHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Every ID in this class comes from com.renbeno.wireless.doctor.R, not the patient R imported
      // above. The layout's views must carry those values.
      id = com.renbeno.wireless.doctor.R.id.ll_birthplace;
      LinearLayout llBirthplace = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ll_birthplace);
      if (llBirthplace == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_good_at;
      LinearLayout llGoodAt = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ll_good_at);
      if (llGoodAt == null) {
        break missingId;
      }

      // ll_good_at1 is looked up only after ll_good_at succeeds, so a layout missing both reports
      // ll_good_at.
      id = com.renbeno.wireless.doctor.R.id.ll_good_at1;
      LinearLayout llGoodAt1 = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ll_good_at1);
      if (llGoodAt1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_job_title;
      LinearLayout llJobTitle = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ll_job_title);
      if (llJobTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_job_title1;
      LinearLayout llJobTitle1 = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ll_job_title1);
      if (llJobTitle1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_language;
      LinearLayout llLanguage = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ll_language);
      if (llLanguage == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_old_work;
      LinearLayout llOldWork = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ll_old_work);
      if (llOldWork == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_school;
      LinearLayout llSchool = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ll_school);
      if (llSchool == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_work_address;
      LinearLayout llWorkAddress = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ll_work_address);
      if (llWorkAddress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_work_now;
      LinearLayout llWorkNow = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ll_work_now);
      if (llWorkNow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_work_year;
      LinearLayout llWorkYear = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ll_work_year);
      if (llWorkYear == null) {
        break missingId;
      }

      // From here the text views are looked up in the same suffix order as the containers above.
      id = com.renbeno.wireless.doctor.R.id.tv_birthplace;
      TextView tvBirthplace = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_birthplace);
      if (tvBirthplace == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_good_at;
      TextView tvGoodAt = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_good_at);
      if (tvGoodAt == null) {
        break missingId;
      }

      // tv_good_at1, like tv_job_title1 below, is a distinct ID checked on its own.
      id = com.renbeno.wireless.doctor.R.id.tv_good_at1;
      TextView tvGoodAt1 = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_good_at1);
      if (tvGoodAt1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_job_title;
      TextView tvJobTitle = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_job_title);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_job_title1;
      TextView tvJobTitle1 = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_job_title1);
      if (tvJobTitle1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_language);
      if (tvLanguage == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_old_work;
      TextView tvOldWork = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_old_work);
      if (tvOldWork == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_school;
      TextView tvSchool = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_school);
      if (tvSchool == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_work_address;
      TextView tvWorkAddress = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_work_address);
      if (tvWorkAddress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_work_now;
      TextView tvWorkNow = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_work_now);
      if (tvWorkNow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_work_year;
      TextView tvWorkYear = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_work_year);
      if (tvWorkYear == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null, which is what lets every field
      // be marked NonNull.
      return new LayoutProfileIntroductionHeaderBinding(rootView, llBirthplace, llGoodAt, llGoodAt1,
          llJobTitle, llJobTitle1, llLanguage, llOldWork, llSchool, llWorkAddress, llWorkNow,
          llWorkYear, tvBirthplace, tvGoodAt, tvGoodAt1, tvJobTitle, tvJobTitle1, tvLanguage,
          tvOldWork, tvSchool, tvWorkAddress, tvWorkNow, tvWorkYear);
    }
    // id still holds the value assigned just before the failing lookup. For example, if ll_school
    // is missing, the first seven containers have been found, id is ll_school's value, and the
    // message ends in :id/ll_school. The name is resolved against rootView's resources, so the ID
    // must be known to them, or getResourceName throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
