/*
 * Binds the item_doctor_detail_team_doctor layout: a MaterialCardView root containing a checkable
 * text view, a LinearLayout container, an avatar image and three text views. Either inflate
 * overload inflates the layout without attaching, attaches it to parent on request, and passes the
 * root to bind. bind resolves the six children in declaration order and throws with the resource
 * name of the first one not found. The binding keeps only references and leaves every view's state
 * untouched.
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
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemDoctorDetailTeamDoctorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckedTextView checkedFollow;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textDisease;

  @NonNull
  public final TextView textHospital;

  @NonNull
  public final TextView textUserName;

  private ItemDoctorDetailTeamDoctorBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckedTextView checkedFollow, @NonNull LinearLayout container,
      @NonNull ImageView imageAvatar, @NonNull TextView textDisease, @NonNull TextView textHospital,
      @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.checkedFollow = checkedFollow;
    this.container = container;
    this.imageAvatar = imageAvatar;
    this.textDisease = textDisease;
    this.textHospital = textHospital;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorDetailTeamDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root carries no container layout params; the caller
    // provides those when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorDetailTeamDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of inflation so that the addView below is the only place
    // the view joins parent, and bind receives the card root.
    View root = inflater.inflate(R.layout.item_doctor_detail_team_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorDetailTeamDoctorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Every lookup first stores its id, so a break leaves id on the first view that was not found.
    // findViewById searches the whole subtree of the card, so nested children count.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.checkedFollow;
      AppCompatCheckedTextView checkedFollow = rootView.findViewById(id);
      if (checkedFollow == null) {
        break missingId;
      }

      // The container lookup resolves its id from com.renbeno.R, so the layout must use that same
      // resource id for this lookup to succeed.
      id = com.renbeno.R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDisease;
      TextView textDisease = rootView.findViewById(id);
      if (textDisease == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHospital;
      TextView textHospital = rootView.findViewById(id);
      if (textHospital == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserName;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The root must be a MaterialCardView,
      // or this cast throws ClassCastException.
      return new ItemDoctorDetailTeamDoctorBinding((MaterialCardView) rootView, checkedFollow,
          container, imageAvatar, textDisease, textHospital, textUserName);
    }
    // getResourceName turns the stored numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
