/*
 * Binds a doctor search result row: an avatar, an inner LinearLayout and three text views, with a
 * LinearLayout root. inflate builds the row and calls bind. bind checks five ids in a fixed order
 * and throws on the first absent one. A returned binding therefore always holds five non-null
 * children.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMainIndexSearchResultDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView textHospital;

  @NonNull
  public final TextView textJoin;

  @NonNull
  public final TextView textName;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate.
   */
  private ItemMainIndexSearchResultDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageAvatar, @NonNull LinearLayout ll,
      @NonNull TextView textHospital, @NonNull TextView textJoin, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.ll = ll;
    this.textHospital = textHospital;
    this.textJoin = textJoin;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndexSearchResultDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndexSearchResultDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params. The explicit addView attaches
    // it only when requested, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_main_index_search_result_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndexSearchResultDoctorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookup order is imageAvatar, ll, textHospital, textJoin, textName. If both ll and
    // textJoin are missing, only ll is reported.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      // ll and textJoin come from this package's R, and the rest from com.renbeno.wireless.doctor.R.
      // findViewById compares only the int value.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHospital;
      TextView textHospital = rootView.findViewById(id);
      if (textHospital == null) {
        break missingId;
      }

      // textJoin is looked up after textHospital, so a missing textHospital is reported before any
      // check on textJoin.
      id = R.id.textJoin;
      TextView textJoin = rootView.findViewById(id);
      if (textJoin == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with a ClassCastException.
      return new ItemMainIndexSearchResultDoctorBinding((LinearLayout) rootView, imageAvatar, ll,
          textHospital, textJoin, textName);
    }
    // Only the first missing id reaches the message, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
