/*
 * Binds the item_pay_type layout, a LinearLayout root with a radio group and two radio buttons, to
 * typed fields. inflate builds the view tree and hands its root to bind. bind looks up each child
 * in the order radio_ant, radio_group, radio_wx, and it constructs the binding only after all
 * three are found. A missing child aborts with a NullPointerException naming the first id that
 * failed.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioAnt;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWx;

  private ItemPayTypeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioAnt,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioWx) {
    this.rootView = rootView;
    this.radioAnt = radioAnt;
    this.radioGroup = radioGroup;
    this.radioWx = radioWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.radio_ant;
      RadioButton radioAnt = rootView.findViewById(id);
      if (radioAnt == null) {
        break missingId;
      }

      // This id is taken from com.renbeno.wireless.doctor.R rather than this package's R. The lookup
      // succeeds only if that value matches an id in the inflated tree.
      id = com.renbeno.wireless.doctor.R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_wx;
      RadioButton radioWx = rootView.findViewById(id);
      if (radioWx == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root must be a LinearLayout or
      // the cast fails.
      return new ItemPayTypeBinding((LinearLayout) rootView, radioAnt, radioGroup, radioWx);
    }
    // The message names only the first missing view, because the block is left at the first null
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
