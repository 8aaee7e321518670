/*
 * Holds typed references to the views of the pop_commit_person layout, a LinearLayout root with
 * two EditText fields and two TextViews. Both inflate overloads build the view tree and end in
 * bind, which can also be called directly on a tree inflated elsewhere. bind resolves the four
 * children by id in a fixed order. It either returns a holder or throws, naming the first id it
 * could not find. The references are final, so each instance stays tied to the one tree it was
 * built from.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class PopCommitPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView textSure;

  @NonNull
  public final TextView tvGetPhone;

  private PopCommitPersonBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull TextView textSure, @NonNull TextView tvGetPhone) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.textSure = textSure;
    this.tvGetPhone = tvGetPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommitPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommitPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_commit_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommitPersonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // This id comes from com.renbeno.wireless.doctor.R. findViewById matches the integer only, so
      // the layout's view must carry this same id.
      id = com.renbeno.wireless.doctor.R.id.textSure;
      TextView textSure = rootView.findViewById(id);
      if (textSure == null) {
        break missingId;
      }

      id = R.id.tv_get_phone;
      TextView tvGetPhone = rootView.findViewById(id);
      if (tvGetPhone == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though every
      // child was found.
      return new PopCommitPersonBinding((LinearLayout) rootView, etName, etPhone, textSure,
          tvGetPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
