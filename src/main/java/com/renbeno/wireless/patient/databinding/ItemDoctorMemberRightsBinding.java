/*
 * Exposes the nine child views of the item_doctor_member_rights layout, rooted at a
 * ConstraintLayout, as public final fields: a FrameLayout named container, an ImageView and seven
 * AppCompatTextViews. Inflation and binding follow one path. inflate builds the tree, and bind
 * checks in a fixed order that all nine ids are present. It then returns the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemDoctorMemberRightsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot hands callers the concrete layout class without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageDetail;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView textPagePosition;

  @NonNull
  public final AppCompatTextView textRightsContent;

  @NonNull
  public final AppCompatTextView textRightsObject;

  @NonNull
  public final AppCompatTextView textRightsPager;

  @NonNull
  public final AppCompatTextView textRightsTitle;

  /**
   * Only bind calls this, after all nine lookups succeeded, so none of the fields can be null.
   */
  private ItemDoctorMemberRightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imageDetail,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2,
      @NonNull AppCompatTextView textPagePosition, @NonNull AppCompatTextView textRightsContent,
      @NonNull AppCompatTextView textRightsObject, @NonNull AppCompatTextView textRightsPager,
      @NonNull AppCompatTextView textRightsTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imageDetail = imageDetail;
    this.label1 = label1;
    this.label2 = label2;
    this.textPagePosition = textPagePosition;
    this.textRightsContent = textRightsContent;
    this.textRightsObject = textRightsObject;
    this.textRightsPager = textRightsPager;
    this.textRightsTitle = textRightsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorMemberRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so it is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorMemberRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false yields layout params suited to the parent
    // while still returning this layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.item_doctor_member_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorMemberRightsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in declaration order, and on the first null the break leaves id at that
    // view's id. For instance, if label1 and label2 exist but textPagePosition does not, the
    // message names textPagePosition and the four later ids go unchecked.
    missingId: {
      id = R.id.container;
      // findViewById searches the root and its descendants, so each child may sit at any depth
      // inside the ConstraintLayout.
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageDetail;
      ImageView imageDetail = rootView.findViewById(R.id.imageDetail);
      if (imageDetail == null) {
        break missingId;
      }

      id = R.id.label1;
      AppCompatTextView label1 = rootView.findViewById(R.id.label1);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      AppCompatTextView label2 = rootView.findViewById(R.id.label2);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.textPagePosition;
      AppCompatTextView textPagePosition = rootView.findViewById(R.id.textPagePosition);
      if (textPagePosition == null) {
        break missingId;
      }

      id = R.id.textRightsContent;
      AppCompatTextView textRightsContent = rootView.findViewById(R.id.textRightsContent);
      if (textRightsContent == null) {
        break missingId;
      }

      id = R.id.textRightsObject;
      AppCompatTextView textRightsObject = rootView.findViewById(R.id.textRightsObject);
      if (textRightsObject == null) {
        break missingId;
      }

      id = R.id.textRightsPager;
      AppCompatTextView textRightsPager = rootView.findViewById(R.id.textRightsPager);
      if (textRightsPager == null) {
        break missingId;
      }

      id = R.id.textRightsTitle;
      AppCompatTextView textRightsTitle = rootView.findViewById(R.id.textRightsTitle);
      if (textRightsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemDoctorMemberRightsBinding((ConstraintLayout) rootView, container, imageDetail,
          label1, label2, textPagePosition, textRightsContent, textRightsObject, textRightsPager,
          textRightsTitle);
    }
    // getResourceName maps the int id back to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
