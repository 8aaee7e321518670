/*
 * Wraps the views of the activity_main layout in one object, so callers reach them through final
 * fields instead of repeated findViewById calls. Callers normally go through inflate, which
 * inflates the layout and hands its root to bind. bind can also be called directly on a view tree
 * that is already inflated. bind looks up all seven child views and either builds the binding or
 * throws, naming the first ID it could not find, so a constructed instance never holds a null
 * field.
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
 * The constructor is private, so instances come only from bind, and the fields stay fixed for the
 * binding's lifetime.
 */
public final class ActivityMainBinding implements ViewBinding {
   /**
    * Filled from the view handed to bind after it is cast to LinearLayout, and exposed only
    * through getRoot.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final AppCompatCheckedTextView dynamicFragment;

   @NonNull
   public final FrameLayout flIndexContainer;

   @NonNull
   public final AppCompatCheckedTextView indexFragment;

   @NonNull
   public final ImageView ivDynamicPoint;

   @NonNull
   public final ImageView ivMemberPoint;

   @NonNull
   public final AppCompatCheckedTextView memberFragment;

   @NonNull
   public final AppCompatCheckedTextView mineFragment;

   /**
    * Stores the views as given; bind is its only caller and has already checked each one for null.
    */
   private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckedTextView dynamicFragment, @NonNull FrameLayout flIndexContainer, @NonNull AppCompatCheckedTextView indexFragment, @NonNull ImageView ivDynamicPoint, @NonNull ImageView ivMemberPoint, @NonNull AppCompatCheckedTextView memberFragment, @NonNull AppCompatCheckedTextView mineFragment) {
      this.rootView = rootView;
      this.dynamicFragment = dynamicFragment;
      this.flIndexContainer = flIndexContainer;
      this.indexFragment = indexFragment;
      this.ivDynamicPoint = ivDynamicPoint;
      this.ivMemberPoint = ivMemberPoint;
      this.memberFragment = memberFragment;
      this.mineFragment = mineFragment;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from a container and is
      // attached to nothing.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so the inflater returns the layout's own root rather than
      // the parent, while a non-null parent still supplies layout params; attaching is done by
      // hand below.
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      // When attachToParent is true, parent must be non-null, or addView is called on null.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
      // Looks up each required view in turn; the first missing one is reported by its ID.
      int id;
      // Any break leaves this block with id holding the ID that failed; the return below is
      // reached only when all seven lookups succeed.
      missingId: {
        id = R.id.dynamicFragment;
        AppCompatCheckedTextView dynamicFragment = rootView.findViewById(id);
        if (dynamicFragment == null) {
          break missingId;
        }

        id = R.id.fl_index_container;
        FrameLayout flIndexContainer = rootView.findViewById(id);
        if (flIndexContainer == null) {
          break missingId;
        }

        id = R.id.indexFragment;
        AppCompatCheckedTextView indexFragment = rootView.findViewById(id);
        if (indexFragment == null) {
          break missingId;
        }

        id = R.id.iv_dynamic_point;
        ImageView ivDynamicPoint = rootView.findViewById(id);
        if (ivDynamicPoint == null) {
          break missingId;
        }

        id = R.id.iv_member_point;
        ImageView ivMemberPoint = rootView.findViewById(id);
        if (ivMemberPoint == null) {
          break missingId;
        }

        id = R.id.memberFragment;
        AppCompatCheckedTextView memberFragment = rootView.findViewById(id);
        if (memberFragment == null) {
          break missingId;
        }

        id = R.id.mineFragment;
        AppCompatCheckedTextView mineFragment = rootView.findViewById(id);
        if (mineFragment == null) {
          break missingId;
        }

        // The view passed to bind must be a LinearLayout; any other root type fails this cast with
        // ClassCastException.
        return new ActivityMainBinding((LinearLayout) rootView, dynamicFragment, flIndexContainer,
            indexFragment, ivDynamicPoint, ivMemberPoint, memberFragment, mineFragment);
      }
      // Reached only after a break: for example, if indexFragment is absent, the first two lookups
      // succeeded, id is R.id.indexFragment, and the message carries its full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
