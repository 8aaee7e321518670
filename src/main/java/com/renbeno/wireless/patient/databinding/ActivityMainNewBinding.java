/*
 * Wraps the activity_main_new layout, a LinearLayout root holding a navigation bar and a
 * FrameLayout pager. The bar has five checked text items, each followed by an ImageView badge
 * field. inflate inflates the layout and passes the root to bind. bind looks up all twelve child
 * views in declaration order and builds the binding only if every one is present; otherwise it
 * throws with the resource name of the first missing ID. The IDs come from three R classes, and
 * each must match the integer on the layout's view, so a returned binding never has a null field.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Only bind can build an instance, because the constructor is private; the public fields are
 * final.
 */
public final class ActivityMainNewBinding implements ViewBinding {
   /**
    * Taken from the view passed to bind, cast to LinearLayout, and returned by getRoot.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Its lookup ID is the only one taken from the patient package's R.
    */
   @NonNull
   public final LinearLayout navigationBar;

   @NonNull
   public final AppCompatCheckedTextView navigationIndex;

   /**
    * Each item field is followed by its ImageView badge field, both here and in the constructor
    * and the lookup order in bind.
    */
   @NonNull
   public final ImageView navigationIndexBadge;

   @NonNull
   public final AppCompatCheckedTextView navigationMember;

   @NonNull
   public final ImageView navigationMemberBadge;

   @NonNull
   public final AppCompatCheckedTextView navigationMessages;

   @NonNull
   public final ImageView navigationMessagesBadge;

   @NonNull
   public final AppCompatCheckedTextView navigationMoments;

   @NonNull
   public final ImageView navigationMomentsBadge;

   @NonNull
   public final AppCompatCheckedTextView navigationProfile;

   /**
    * Declared and looked up directly after navigationProfile, in the same item-then-badge order as
    * the other four pairs.
    */
   @NonNull
   public final ImageView navigationUserBadge;

   @NonNull
   public final FrameLayout pager;

   /**
    * Receives the views from bind in declaration order, each already checked for null.
    */
   private ActivityMainNewBinding(@NonNull LinearLayout rootView,
       @NonNull LinearLayout navigationBar, @NonNull AppCompatCheckedTextView navigationIndex,
       @NonNull ImageView navigationIndexBadge, @NonNull AppCompatCheckedTextView navigationMember,
       @NonNull ImageView navigationMemberBadge,
       @NonNull AppCompatCheckedTextView navigationMessages,
       @NonNull ImageView navigationMessagesBadge,
       @NonNull AppCompatCheckedTextView navigationMoments, @NonNull ImageView navigationMomentsBadge,
       @NonNull AppCompatCheckedTextView navigationProfile,
       @NonNull ImageView navigationUserBadge, @NonNull FrameLayout pager) {
      this.rootView = rootView;
      this.navigationBar = navigationBar;
      this.navigationIndex = navigationIndex;
      this.navigationIndexBadge = navigationIndexBadge;
      this.navigationMember = navigationMember;
      this.navigationMemberBadge = navigationMemberBadge;
      this.navigationMessages = navigationMessages;
      this.navigationMessagesBadge = navigationMessagesBadge;
      this.navigationMoments = navigationMoments;
      this.navigationMomentsBadge = navigationMomentsBadge;
      this.navigationProfile = navigationProfile;
      this.navigationUserBadge = navigationUserBadge;
      this.pager = pager;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no container layout params and is not attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so root is the layout's own LinearLayout rather than the
      // parent; a non-null parent still supplies the layout params.
      View root = inflater.inflate(R.layout.activity_main_new, parent, false);
      // Attaches by hand only when asked; a true attachToParent with a null parent would call
      // addView on null.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityMainNewBinding bind(@NonNull View rootView) {
      // Looks up each required view in turn; the first missing one is reported by its ID.
      int id;
      // A break from any check jumps past the return with id holding the last ID tried, so no
      // later lookup runs.
      missingId: {
        // Only this ID comes from the patient package's R. The others come from
        // com.renbeno.wireless.doctor.R or com.renbeno.R, and each must equal the integer ID on the
        // layout's view.
        id = R.id.navigationBar;
        LinearLayout navigationBar = rootView.findViewById(id);
        if (navigationBar == null) {
          break missingId;
        }

        // From here through navigationUserBadge, each ID is taken from
        // com.renbeno.wireless.doctor.R.
        id = com.renbeno.wireless.doctor.R.id.navigationIndex;
        AppCompatCheckedTextView navigationIndex = rootView.findViewById(id);
        if (navigationIndex == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.navigationIndexBadge;
        ImageView navigationIndexBadge = rootView.findViewById(id);
        if (navigationIndexBadge == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.navigationMember;
        AppCompatCheckedTextView navigationMember = rootView.findViewById(id);
        if (navigationMember == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.navigationMemberBadge;
        ImageView navigationMemberBadge = rootView.findViewById(id);
        if (navigationMemberBadge == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.navigationMessages;
        AppCompatCheckedTextView navigationMessages = rootView.findViewById(id);
        if (navigationMessages == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.navigationMessagesBadge;
        ImageView navigationMessagesBadge = rootView.findViewById(id);
        if (navigationMessagesBadge == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.navigationMoments;
        AppCompatCheckedTextView navigationMoments = rootView.findViewById(id);
        if (navigationMoments == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.navigationMomentsBadge;
        ImageView navigationMomentsBadge = rootView.findViewById(id);
        if (navigationMomentsBadge == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.navigationProfile;
        AppCompatCheckedTextView navigationProfile = rootView.findViewById(id);
        if (navigationProfile == null) {
          break missingId;
        }

        id = com.renbeno.wireless.doctor.R.id.navigationUserBadge;
        ImageView navigationUserBadge = rootView.findViewById(id);
        if (navigationUserBadge == null) {
          break missingId;
        }

        // pager is bound as a plain FrameLayout and its ID comes from com.renbeno.R.
        id = com.renbeno.R.id.pager;
        FrameLayout pager = rootView.findViewById(id);
        if (pager == null) {
          break missingId;
        }

        // Requires the root to be a LinearLayout; any other type throws ClassCastException at this
        // cast.
        return new ActivityMainNewBinding((LinearLayout) rootView, navigationBar, navigationIndex,
            navigationIndexBadge, navigationMember, navigationMemberBadge, navigationMessages,
            navigationMessagesBadge, navigationMoments, navigationMomentsBadge, navigationProfile,
            navigationUserBadge, pager);
      }
      // For example, when pager is missing, all eleven earlier lookups passed, id is
      // com.renbeno.R.id.pager, and its resource name is reported.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
