/*
 * Gives typed access to the pop_pay_vip_choose layout, a LinearLayout root containing a
 * RadioGroup, two RadioButtons and a TextView. Inflating goes through the overload with a parent
 * and an attach flag. That overload inflates detached, optionally adds the root to the parent, and
 * then calls bind. bind checks the four children by id one at a time and stops at the first that
 * is missing, throwing with its resource name.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class PopPayVipChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioAnt;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioWx;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so every instance comes from bind after all four views were found.
   */
  private PopPayVipChooseBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioAnt,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioWx, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.radioAnt = radioAnt;
    this.radioGroup = radioGroup;
    this.radioWx = radioWx;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPayVipChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are made for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPayVipChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_pay_vip_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPayVipChooseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.radio_ant;
      RadioButton radioAnt = rootView.findViewById(id);
      if (radioAnt == null) {
        break missingId;
      }

      // This id comes from com.renbeno.wireless.doctor.R, and tv_confirm's comes from com.renbeno.R.
      // Lookups compare the integer only, so the layout must use these ids.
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

      id = com.renbeno.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast still requires the root to be a LinearLayout.
      return new PopPayVipChooseBinding((LinearLayout) rootView, radioAnt, radioGroup, radioWx,
          tvConfirm);
    }
    // For example, if radio_wx is missing, id was last set to radio_wx's value, so getResourceName
    // reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
