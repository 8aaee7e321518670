/*
 * Wraps the item_disease_one layout, whose root is a single CheckedTextView that also serves as
 * the one bound field. Both inflate overloads end in bind, which casts the root instead of
 * searching for children. As a result, getRoot and cbDiseaseName always return the same
 * CheckedTextView instance.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemDiseaseOneBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView cbDiseaseName;

  private ItemDiseaseOneBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView cbDiseaseName) {
    this.rootView = rootView;
    this.cbDiseaseName = cbDiseaseName;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disease_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseOneBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is caught here and reported as "rootView" rather
    // than surfacing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view, so passing any view other than a CheckedTextView throws
    // ClassCastException at this cast.
    CheckedTextView cbDiseaseName = (CheckedTextView) rootView;

    return new ItemDiseaseOneBinding((CheckedTextView) rootView, cbDiseaseName);
  }
}
