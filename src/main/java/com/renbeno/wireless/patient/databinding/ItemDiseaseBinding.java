/*
 * Wraps the item_disease layout, whose root is itself the only bound view, a TextView. inflate
 * produces that root and bind casts it, so getRoot and tvDiseaseContent return the same object. No
 * child lookups happen, so bind fails only on a null root or a root that is not a TextView.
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

public final class ItemDiseaseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDiseaseContent;

  private ItemDiseaseBinding(@NonNull TextView rootView, @NonNull TextView tvDiseaseContent) {
    this.rootView = rootView;
    this.tvDiseaseContent = tvDiseaseContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseBinding bind(@NonNull View rootView) {
    // Because no child lookup would touch rootView first, a null root is rejected here explicitly
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the layout's root is the text view itself; a root of
    // another type throws ClassCastException.
    TextView tvDiseaseContent = (TextView) rootView;

    return new ItemDiseaseBinding((TextView) rootView, tvDiseaseContent);
  }
}
