/*
 * Binds a layout whose root is a MaterialCardView with one text view inside. The inflate methods
 * create the card and pass it to bind, and bind can also take an existing card view. bind finds
 * the text child and returns the binding, or throws a NullPointerException naming the missing ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemMainIndexSearchTreatmentMethodsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView text;

  private ItemMainIndexSearchTreatmentMethodsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndexSearchTreatmentMethodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndexSearchTreatmentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below attaches at most once, only when
    // requested.
    View root = inflater.inflate(R.layout.item_main_index_search_treatment_methods, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndexSearchTreatmentMethodsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this labeled block early, so the return is skipped and id still holds
    // the missing view's ID.
    missingId: {
      id = com.renbeno.R.id.text;
      AppCompatTextView text = (AppCompatTextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so binding a view with any other root type throws
      // ClassCastException.
      return new ItemMainIndexSearchTreatmentMethodsBinding((MaterialCardView) rootView, text);
    }
    // getResourceName produces the package:type/entry form of the ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
