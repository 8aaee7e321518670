/*
 * Binds the views of the doctor registration guide layout to typed fields, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up seven child views by id in a fixed order and stops at the first one that
 * is absent. Only when all seven are found does the private constructor store the root and the
 * children in final fields, so a binding never holds a null view.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityMainRegistrationGuideDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CardView buttonFilterDiseases;

  @NonNull
  public final AppCompatTextView buttonNext;

  @NonNull
  public final AppCompatTextView buttonSearch;

  @NonNull
  public final FrameLayout layoutFakeSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView list;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityMainRegistrationGuideDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CardView buttonFilterDiseases,
      @NonNull AppCompatTextView buttonNext, @NonNull AppCompatTextView buttonSearch,
      @NonNull FrameLayout layoutFakeSearch, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonFilterDiseases = buttonFilterDiseases;
    this.buttonNext = buttonNext;
    this.buttonSearch = buttonSearch;
    this.layoutFakeSearch = layoutFakeSearch;
    this.layoutSearch = layoutSearch;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRegistrationGuideDoctorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRegistrationGuideDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and
    // attaching is done below, so bind always receives the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_main_registration_guide_doctor, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRegistrationGuideDoctorBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // missing view. Finishing the block returns, so the code after it runs only on a miss.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonFilterDiseases;
      CardView buttonFilterDiseases = rootView.findViewById(id);
      if (buttonFilterDiseases == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonNext;
      AppCompatTextView buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonSearch;
      AppCompatTextView buttonSearch = rootView.findViewById(id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutFakeSearch;
      FrameLayout layoutFakeSearch = rootView.findViewById(id);
      if (layoutFakeSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutSearch;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = com.renbeno.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new ActivityMainRegistrationGuideDoctorBinding((LinearLayout) rootView, appbarLayout,
          buttonFilterDiseases, buttonNext, buttonSearch, layoutFakeSearch, layoutSearch, list);
    }
    // Example: if appbarLayout and buttonFilterDiseases are found but buttonNext is not, id still
    // holds the buttonNext id. getResourceName turns it into a package:id/buttonNext style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
