/*
 * Wraps the nine child views of the activity_main_registration_guide_diseases_filter layout under
 * a LinearLayout root. The views are cancel and confirm checked text buttons, a LinearLayout next
 * button, a MaterialCardView search area, three RecyclerViews, a title text view and a Toolbar.
 * inflate inflates the layout and passes the root to bind, which looks up each view in a fixed
 * order. bind either returns a binding with every field non-null or throws naming the first ID it
 * could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

/**
 * The constructor is private, so every instance comes from bind, and its fields are final.
 */
public final class ActivityMainRegistrationGuideDiseasesFilterBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Typed as AppCompatCheckedTextView, so bind's lookup at this ID must find a view of that class
    * or a subclass.
    */
   @NonNull
   public final AppCompatCheckedTextView buttonCancel;

   @NonNull
   public final AppCompatCheckedTextView buttonConfirm;

   @NonNull
   public final LinearLayout buttonNext;

   /**
    * Bound as a MaterialCardView from the Material components library; the layout's view at this
    * ID must be of that type.
    */
   @NonNull
   public final MaterialCardView layoutSearch;

   @NonNull
   public final RecyclerView listChildSpecials;

   @NonNull
   public final RecyclerView listDiseases;

   @NonNull
   public final RecyclerView listSpecials;

   @NonNull
   public final AppCompatTextView textTitle;

   @NonNull
   public final Toolbar toolbar;

   /**
    * Stores the views exactly as bind resolved them, in the same order as the lookups.
    */
   private ActivityMainRegistrationGuideDiseasesFilterBinding(@NonNull LinearLayout rootView,
       @NonNull AppCompatCheckedTextView buttonCancel,
       @NonNull AppCompatCheckedTextView buttonConfirm, @NonNull LinearLayout buttonNext,
       @NonNull MaterialCardView layoutSearch, @NonNull RecyclerView listChildSpecials,
       @NonNull RecyclerView listDiseases, @NonNull RecyclerView listSpecials,
       @NonNull AppCompatTextView textTitle, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.buttonCancel = buttonCancel;
      this.buttonConfirm = buttonConfirm;
      this.buttonNext = buttonNext;
      this.layoutSearch = layoutSearch;
      this.listChildSpecials = listChildSpecials;
      this.listDiseases = listDiseases;
      this.listSpecials = listSpecials;
      this.textTitle = textTitle;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityMainRegistrationGuideDiseasesFilterBinding inflate(
       @NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root gets no container layout params and is not
      // attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainRegistrationGuideDiseasesFilterBinding inflate(
       @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so the returned view is the layout's root rather than the
      // parent, which bind relies on for its cast.
      View root = inflater.inflate(R.layout.activity_main_registration_guide_diseases_filter, parent, false);
      // A true attachToParent needs a non-null parent, because addView is then called on it.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityMainRegistrationGuideDiseasesFilterBinding bind(@NonNull View rootView) {
      // Looks up each required view in turn; the first missing one is reported by its ID.
      int id;
      missingId: {
        // Every ID here comes from com.renbeno.wireless.doctor.R. The layout's views must carry
        // those same integers for the lookups to succeed.
        id = com.renbeno.wireless.doctor.R.id.buttonCancel;
        // If buttonCancel is absent, the block is left at once and no later view is looked up.
        AppCompatCheckedTextView buttonCancel = rootView.findViewById(id);
        if (buttonCancel == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.buttonConfirm;
        AppCompatCheckedTextView buttonConfirm = rootView.findViewById(id);
        if (buttonConfirm == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.buttonNext;
        LinearLayout buttonNext = rootView.findViewById(id);
        if (buttonNext == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.layoutSearch;
        MaterialCardView layoutSearch = rootView.findViewById(id);
        if (layoutSearch == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.listChildSpecials;
        RecyclerView listChildSpecials = rootView.findViewById(id);
        if (listChildSpecials == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.listDiseases;
        RecyclerView listDiseases = rootView.findViewById(id);
        if (listDiseases == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.listSpecials;
        RecyclerView listSpecials = rootView.findViewById(id);
        if (listSpecials == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.textTitle;
        AppCompatTextView textTitle = rootView.findViewById(id);
        if (textTitle == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.toolbar;
        Toolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
          break missingId;
        }

        // Runs only after all nine lookups succeed; a root that is not a LinearLayout throws
        // ClassCastException here.
        return new ActivityMainRegistrationGuideDiseasesFilterBinding((LinearLayout) rootView,
            buttonCancel, buttonConfirm, buttonNext, layoutSearch, listChildSpecials, listDiseases,
            listSpecials, textTitle, toolbar);
      }
      // For example, if listSpecials is missing, six views were found first, id holds the doctor
      // package's listSpecials value, and that value's resource name goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
