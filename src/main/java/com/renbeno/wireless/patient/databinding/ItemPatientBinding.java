/*
 * Binds the item_patient layout: inflate creates the tree and bind finds a checkbox, a title
 * container, a RecyclerView and a date TextView under the LinearLayout root. The binding exists
 * only if all four are found; the first missing id ends bind with a NullPointerException that
 * names it. The class keeps no state beyond these final view references.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbTitle;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final RecyclerView recyclerViewPatientItem;

  @NonNull
  public final TextView tvPatientDate;

  private ItemPatientBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbTitle,
      @NonNull LinearLayout llTitleContainer, @NonNull RecyclerView recyclerViewPatientItem,
      @NonNull TextView tvPatientDate) {
    this.rootView = rootView;
    this.cbTitle = cbTitle;
    this.llTitleContainer = llTitleContainer;
    this.recyclerViewPatientItem = recyclerViewPatientItem;
    this.tvPatientDate = tvPatientDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; a true attachToParent with a null parent throws
    // NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.item_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so reaching the code after it always
    // means the id last assigned was not found.
    missingId: {
      id = R.id.cb_title;
      // The cast requires this id to resolve to an AppCompatCheckBox; a plain view of another type
      // throws ClassCastException instead of the missing-view error.
      AppCompatCheckBox cbTitle = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = (LinearLayout) rootView.findViewById(id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_patient_item;
      RecyclerView recyclerViewPatientItem = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewPatientItem == null) {
        break missingId;
      }

      id = R.id.tv_patient_date;
      TextView tvPatientDate = (TextView) rootView.findViewById(id);
      if (tvPatientDate == null) {
        break missingId;
      }

      // All four children were found; the root cast still throws ClassCastException if the passed
      // view is not a LinearLayout.
      return new ItemPatientBinding((LinearLayout) rootView, cbTitle, llTitleContainer,
          recyclerViewPatientItem, tvPatientDate);
    }
    // For example, with cb_title and ll_title_container present but recycler_view_patient_item
    // absent, id holds R.id.recycler_view_patient_item, and the message gives its full resource
    // name; tv_patient_date is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
