/*
 * Wraps the twelve child views of the activity_main_hot_doctors layout in one object, with a
 * LinearLayout as its root. There are four FrameLayout filter buttons, each with a label, plus a
 * RecyclerView, a SwipeRefreshLayout, a Toolbar and a top LinearLayout. inflate inflates the
 * layout and passes the root to bind, which checks each view in a fixed order and throws for the
 * first one it cannot find. The lookup IDs come from three different R classes, so the layout's
 * views must carry exactly those integers for the binding to build. Every field of a returned
 * instance is therefore non-null.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Built only through bind, because the constructor is private; the public fields are final and
 * never reassigned.
 */
public final class ActivityMainHotDoctorsBinding implements ViewBinding {
   /**
    * Set from the root passed to bind, which must be a LinearLayout for the cast in bind to
    * succeed.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final FrameLayout buttonFilterArea;

   @NonNull
   public final FrameLayout buttonFilterDisease;

   @NonNull
   public final FrameLayout buttonFilterOutpatient;

   @NonNull
   public final FrameLayout buttonFilterSort;

   @NonNull
   public final AppCompatCheckedTextView labelFilterArea;

   /**
    * Unlike the other three labels, this one is typed as the plain CheckedTextView, so the lookup
    * accepts any CheckedTextView subclass at this ID.
    */
   @NonNull
   public final CheckedTextView labelFilterDisease;

   @NonNull
   public final AppCompatCheckedTextView labelFilterOutpatient;

   @NonNull
   public final AppCompatCheckedTextView labelFilterSort;

   /**
    * The RecyclerView from the layout; its lookup ID is the only one taken from com.renbeno.R.
    */
   @NonNull
   public final RecyclerView list;

   @NonNull
   public final SwipeRefreshLayout swipeRefresh;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final LinearLayout topContainer;

   /**
    * Assigns each view exactly as bind found it, in the same order bind looks them up.
    */
   private ActivityMainHotDoctorsBinding(@NonNull LinearLayout rootView,
       @NonNull FrameLayout buttonFilterArea, @NonNull FrameLayout buttonFilterDisease,
       @NonNull FrameLayout buttonFilterOutpatient, @NonNull FrameLayout buttonFilterSort,
       @NonNull AppCompatCheckedTextView labelFilterArea,
       @NonNull CheckedTextView labelFilterDisease,
       @NonNull AppCompatCheckedTextView labelFilterOutpatient,
       @NonNull AppCompatCheckedTextView labelFilterSort, @NonNull RecyclerView list,
       @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
       @NonNull LinearLayout topContainer) {
      this.rootView = rootView;
      this.buttonFilterArea = buttonFilterArea;
      this.buttonFilterDisease = buttonFilterDisease;
      this.buttonFilterOutpatient = buttonFilterOutpatient;
      this.buttonFilterSort = buttonFilterSort;
      this.labelFilterArea = labelFilterArea;
      this.labelFilterDisease = labelFilterDisease;
      this.labelFilterOutpatient = labelFilterOutpatient;
      this.labelFilterSort = labelFilterSort;
      this.list = list;
      this.swipeRefresh = swipeRefresh;
      this.toolbar = toolbar;
      this.topContainer = topContainer;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityMainHotDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating with no parent and no attachment.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainHotDoctorsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
      // needs; a non-null parent still supplies the layout params.
      View root = inflater.inflate(R.layout.activity_main_hot_doctors, parent, false);
      // attachToParent true requires a non-null parent, since addView is then called on it.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ActivityMainHotDoctorsBinding bind(@NonNull View rootView) {
      // Looks up each required view in turn; the first missing one is reported by its ID.
      int id;
      // Each failed lookup breaks out of this block with id set to the ID just tried; the
      // constructor call at the end runs only when all twelve views are found.
      missingId: {
        // These IDs are resolved from com.renbeno.wireless.doctor.R, not the patient package's R. A
        // lookup matches only if the layout's view carries that same integer.
        id = com.renbeno.wireless.doctor.R.id.buttonFilterArea;
        FrameLayout buttonFilterArea = rootView.findViewById(id);
        if (buttonFilterArea == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.buttonFilterDisease;
        FrameLayout buttonFilterDisease = rootView.findViewById(id);
        if (buttonFilterDisease == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.buttonFilterOutpatient;
        FrameLayout buttonFilterOutpatient = rootView.findViewById(id);
        if (buttonFilterOutpatient == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.buttonFilterSort;
        FrameLayout buttonFilterSort = rootView.findViewById(id);
        if (buttonFilterSort == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.labelFilterArea;
        AppCompatCheckedTextView labelFilterArea = rootView.findViewById(id);
        if (labelFilterArea == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.labelFilterDisease;
        // The variable type matches the field, so a view of another class at this ID fails the
        // assignment with ClassCastException rather than returning null.
        CheckedTextView labelFilterDisease = rootView.findViewById(id);
        if (labelFilterDisease == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.labelFilterOutpatient;
        AppCompatCheckedTextView labelFilterOutpatient = rootView.findViewById(id);
        if (labelFilterOutpatient == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.labelFilterSort;
        AppCompatCheckedTextView labelFilterSort = rootView.findViewById(id);
        if (labelFilterSort == null) {
          break missingId;
        }

        // list is resolved from com.renbeno.R, unlike its neighbours, under the same rule that the
        // integer must match the layout's view.
        id = com.renbeno.R.id.list;
        RecyclerView list = rootView.findViewById(id);
        if (list == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
        if (swipeRefresh == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.toolbar;
        Toolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.topContainer;
        LinearLayout topContainer = rootView.findViewById(id);
        if (topContainer == null) {
          break missingId;
        }

        // Casts the root to LinearLayout; any other root type throws ClassCastException here
        // instead of the missing-view error.
        return new ActivityMainHotDoctorsBinding((LinearLayout) rootView, buttonFilterArea,
            buttonFilterDisease, buttonFilterOutpatient, buttonFilterSort, labelFilterArea,
            labelFilterDisease, labelFilterOutpatient, labelFilterSort, list, swipeRefresh, toolbar,
            topContainer);
      }
      // For example, if swipeRefresh is absent, the nine earlier lookups passed, id holds the
      // doctor package's swipeRefresh value, and that value's resource name goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
