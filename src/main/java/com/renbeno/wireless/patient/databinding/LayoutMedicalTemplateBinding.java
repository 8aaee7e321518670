/*
 * Binds the layout_medical_template tree to an object holding its root ConstraintLayout, a nested
 * LayoutUnderlineBinding, a RecyclerView and three TextViews. The inflate methods create the view
 * and hand it to bind, which finds the children by id in a fixed order. The layout_line child is
 * itself wrapped through LayoutUnderlineBinding.bind, so this binding contains another binding
 * rather than a bare view. If any lookup comes back null, bind throws a NullPointerException
 * naming the id it was looking for.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutMedicalTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a View; reach the underline's own views through this
   * object's fields.
   */
  @NonNull
  public final LayoutUnderlineBinding layoutLine;

  @NonNull
  public final RecyclerView recyclerViewTemplate;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMedicalTemplate;

  private LayoutMedicalTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutUnderlineBinding layoutLine, @NonNull RecyclerView recyclerViewTemplate,
      @NonNull TextView tvAdd, @NonNull TextView tvCancel, @NonNull TextView tvMedicalTemplate) {
    this.rootView = rootView;
    this.layoutLine = layoutLine;
    this.recyclerViewTemplate = recyclerViewTemplate;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvMedicalTemplate = tvMedicalTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicalTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicalTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it receives addView directly.
    View root = inflater.inflate(R.layout.layout_medical_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicalTemplateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.layout_line;
      // Looked up as a plain View with no cast, since it is only passed on to
      // LayoutUnderlineBinding.bind.
      View layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // this method's own checks on later views.
      LayoutUnderlineBinding binding_layoutLine = LayoutUnderlineBinding.bind(layoutLine);

      id = com.renbeno.wireless.doctor.R.id.recycler_view_template;
      RecyclerView recyclerViewTemplate = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewTemplate == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // This id comes from com.renbeno.R, a third R class, while its neighbours use this file's R
      // or com.renbeno.wireless.doctor.R.
      id = com.renbeno.R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_medical_template;
      TextView tvMedicalTemplate = (TextView) rootView.findViewById(id);
      if (tvMedicalTemplate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, not LinearLayout as in the other bindings, so a root
      // of any other type throws a ClassCastException here.
      return new LayoutMedicalTemplateBinding((ConstraintLayout) rootView, binding_layoutLine,
          recyclerViewTemplate, tvAdd, tvCancel, tvMedicalTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
