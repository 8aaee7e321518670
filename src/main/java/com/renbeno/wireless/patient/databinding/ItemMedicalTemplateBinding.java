/*
 * Gives typed access to the item_medical_template layout: a ConstraintLayout root with an edit
 * icon, a title and a content TextView, plus an included bottom line that is wrapped in its own
 * LayoutUnderlineBinding. The inflate methods create the tree and call bind, which checks each
 * child in field order. bind binds the included view as soon as it is found, then finishes with
 * the two TextViews. If a child is missing, bind throws a NullPointerException naming its id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMedicalTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditTemplate;

  /**
   * This field holds a nested binding rather than a View, so the included layout's children are
   * reached through LayoutUnderlineBinding's own fields.
   */
  @NonNull
  public final LayoutUnderlineBinding layoutBottomLine;

  @NonNull
  public final TextView tvTemplateContent;

  @NonNull
  public final TextView tvTemplateTitle;

  private ItemMedicalTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditTemplate, @NonNull LayoutUnderlineBinding layoutBottomLine,
      @NonNull TextView tvTemplateContent, @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.ivEditTemplate = ivEditTemplate;
    this.layoutBottomLine = layoutBottomLine;
    this.tvTemplateContent = tvTemplateContent;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, because the inflater is never asked to attach;
    // the explicit addView below does that when requested.
    View root = inflater.inflate(R.layout.item_medical_template, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_edit_template;
      ImageView ivEditTemplate = rootView.findViewById(id);
      if (ivEditTemplate == null) {
        break missingId;
      }

      id = R.id.layout_bottom_line;
      View layoutBottomLine = rootView.findViewById(id);
      if (layoutBottomLine == null) {
        break missingId;
      }
      // Any exception thrown by LayoutUnderlineBinding.bind propagates from this line, before the
      // two text views are looked up.
      LayoutUnderlineBinding binding_layoutBottomLine = LayoutUnderlineBinding.bind(layoutBottomLine);

      id = R.id.tv_template_content;
      TextView tvTemplateContent = rootView.findViewById(id);
      if (tvTemplateContent == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = rootView.findViewById(id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemMedicalTemplateBinding((ConstraintLayout) rootView, ivEditTemplate,
          binding_layoutBottomLine, tvTemplateContent, tvTemplateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
