/*
 * Binds the item_disease_three layout: a LinearLayout root holding a CheckedTextView and an
 * ImageView. The inflate overloads inflate without attaching, add the result to parent when asked,
 * and pass the root to bind. bind finds cb_disease_name and then iv_disease_checked. If either is
 * absent, it throws a NullPointerException naming the first one it failed on. Only when both are
 * found does it return a binding whose fields are all non-null.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemDiseaseThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView cbDiseaseName;

  @NonNull
  public final ImageView ivDiseaseChecked;

  private ItemDiseaseThreeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView cbDiseaseName, @NonNull ImageView ivDiseaseChecked) {
    this.rootView = rootView;
    this.cbDiseaseName = cbDiseaseName;
    this.ivDiseaseChecked = ivDiseaseChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; the explicit addView below attaches, and bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.item_disease_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseThreeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // id is set just before each lookup. For example, if cb_disease_name is present but
    // iv_disease_checked is not, id ends on iv_disease_checked and that name appears in the
    // message.
    missingId: {
      id = R.id.cb_disease_name;
      CheckedTextView cbDiseaseName = rootView.findViewById(id);
      if (cbDiseaseName == null) {
        break missingId;
      }

      id = R.id.iv_disease_checked;
      ImageView ivDiseaseChecked = rootView.findViewById(id);
      if (ivDiseaseChecked == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a LinearLayout,
      // or ClassCastException is thrown.
      return new ItemDiseaseThreeBinding((LinearLayout) rootView, cbDiseaseName, ivDiseaseChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
