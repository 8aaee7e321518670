/*
 * Inflates or wraps item_search_result_pathology, a LinearLayout-rooted layout, and exposes one
 * LinearLayout and two AppCompatTextView children. Both inflate overloads call bind, which
 * resolves the three children by id in order. It then either builds the binding or throws naming
 * the first id not found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemSearchResultPathologyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView textDescription;

  private ItemSearchResultPathologyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView textDescription) {
    this.rootView = rootView;
    this.ll = ll;
    this.text = text;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultPathologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultPathologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. When attachToParent is true, the
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_result_pathology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultPathologyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById checks the view itself as well as its descendants. So if the root carried
      // this id, ll would be the root object.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(R.id.ll);
      if (ll == null) {
        break missingId;
      }

      // text uses an id from com.renbeno.R, textDescription one from com.renbeno.wireless.doctor.R,
      // and ll the patient R. Each must match the integer id in the layout.
      id = com.renbeno.R.id.text;
      AppCompatTextView text = rootView.findViewById(com.renbeno.R.id.text);
      if (text == null) {
        break missingId;
      }

      // If ll and text resolve but this lookup fails, id holds the doctor-R textDescription id and
      // getResourceName reports that package's name.
      id = com.renbeno.wireless.doctor.R.id.textDescription;
      AppCompatTextView textDescription = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textDescription);
      if (textDescription == null) {
        break missingId;
      }

      // The LinearLayout root cast happens only after all three children resolve.
      return new ItemSearchResultPathologyBinding((LinearLayout) rootView, ll, text,
          textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
