/*
 * Holds typed references to the item_contract layout: a LinearLayout root with a CheckBox for
 * selection, an ImageView for the avatar, and a TextView for the name. inflate builds the layout,
 * optionally attaches it, and passes it to bind. bind resolves the three children by id and throws
 * on the first one missing, so the constructor runs only with all of them present.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectContract;

  @NonNull
  public final ImageView ivContractAvatar;

  @NonNull
  public final TextView tvContractName;

  private ItemContractBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectContract, @NonNull ImageView ivContractAvatar,
      @NonNull TextView tvContractName) {
    this.rootView = rootView;
    this.cbSelectContract = cbSelectContract;
    this.ivContractAvatar = ivContractAvatar;
    this.tvContractName = tvContractName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.item_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractBinding bind(@NonNull View rootView) {
    // Records the id currently being resolved so that the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.cb_select_contract;
      CheckBox cbSelectContract = rootView.findViewById(id);
      if (cbSelectContract == null) {
        break missingId;
      }

      id = R.id.iv_contract_avatar;
      ImageView ivContractAvatar = rootView.findViewById(id);
      if (ivContractAvatar == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = rootView.findViewById(id);
      if (tvContractName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemContractBinding((LinearLayout) rootView, cbSelectContract, ivContractAvatar,
          tvContractName);
    }
    // Each break leaves id at the lookup that failed; an absent iv_contract_avatar, for instance,
    // produces a message that ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
