/*
 * Binds the item_special_group_selection_member layout: a LinearLayout root with a checked-state
 * ImageView, an avatar, a team chat logo, a hospital TextView and a name TextView. inflate creates
 * the row and calls bind. bind resolves the five children in a fixed order and stops at the first
 * missing one, throwing NullPointerException with that view's resource name. Only bind constructs
 * the class, so every field of a returned binding refers to a found view.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * <p>科室群号码簿子项</p>
 *
 */
public final class ItemSpecialGroupSelectionMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView teamChatLogo;

  @NonNull
  public final TextView textHospital;

  @NonNull
  public final TextView textName;

  /**
   * Called only from bind, after all five lookups have returned non-null.
   */
  private ItemSpecialGroupSelectionMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checked, @NonNull ImageView imageAvatar, @NonNull ImageView teamChatLogo,
      @NonNull TextView textHospital, @NonNull TextView textName) {
    this.rootView = rootView;
    this.checked = checked;
    this.imageAvatar = imageAvatar;
    this.teamChatLogo = teamChatLogo;
    this.textHospital = textHospital;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialGroupSelectionMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached and without parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialGroupSelectionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent is used only for LayoutParams. addView
    // then attaches, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_group_selection_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialGroupSelectionMemberBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Lookups go checked, imageAvatar, teamChatLogo, textHospital, then textName. If the first two
    // are found but teamChatLogo is not, id holds the teamChatLogo id, and the hospital and name
    // lookups never run.
    missingId: {
      id = com.renbeno.R.id.checked;
      ImageView checked = (ImageView) rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = (ImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.teamChatLogo;
      ImageView teamChatLogo = (ImageView) rootView.findViewById(id);
      if (teamChatLogo == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHospital;
      TextView textHospital = (TextView) rootView.findViewById(id);
      if (textHospital == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // Here and at each lookup, a view of an unexpected type throws ClassCastException instead of
      // the missing-view error.
      return new ItemSpecialGroupSelectionMemberBinding((LinearLayout) rootView, checked,
          imageAvatar, teamChatLogo, textHospital, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
