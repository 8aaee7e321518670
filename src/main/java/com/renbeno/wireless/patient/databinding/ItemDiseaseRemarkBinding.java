/*
 * Wraps the item_disease_remark layout, whose root is a lone TextView that doubles as the
 * tvDiseaseName field. Each inflate overload ends in bind, which only checks for null and casts,
 * with no id lookup. As a result, getRoot and tvDiseaseName always refer to one object.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemDiseaseRemarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDiseaseName;

  private ItemDiseaseRemarkBinding(@NonNull TextView rootView, @NonNull TextView tvDiseaseName) {
    this.rootView = rootView;
    this.tvDiseaseName = tvDiseaseName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disease_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseRemarkBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly here, since nothing else in bind would dereference it
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the text view, so it is cast rather than found by id; a root of another
    // type throws ClassCastException.
    TextView tvDiseaseName = (TextView) rootView;

    return new ItemDiseaseRemarkBinding((TextView) rootView, tvDiseaseName);
  }
}
