/*
 * Binds a result header whose root is a ConstraintLayout holding a RecyclerView and two
 * AppCompatTextViews. inflate builds the header and calls bind. bind looks up the list first and
 * then the two texts, throwing with the resource name of the first id it cannot find. The binding
 * only holds the RecyclerView; it sets no adapter or layout manager, so callers must do that.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMainIndexSearchResultHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView shows nothing until it has both an adapter and a layout manager, and neither is
   * set here.
   */
  @NonNull
  public final RecyclerView listTreatmentMethods;

  @NonNull
  public final AppCompatTextView textDisease;

  @NonNull
  public final AppCompatTextView textSpecial;

  private ItemMainIndexSearchResultHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listTreatmentMethods, @NonNull AppCompatTextView textDisease,
      @NonNull AppCompatTextView textSpecial) {
    this.rootView = rootView;
    this.listTreatmentMethods = listTreatmentMethods;
    this.textDisease = textDisease;
    this.textSpecial = textSpecial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndexSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone header, not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndexSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches when asked, and fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_main_index_search_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndexSearchResultHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // This id is from this package's R, and the two text ids are from
      // com.renbeno.wireless.doctor.R.
      id = R.id.listTreatmentMethods;
      RecyclerView listTreatmentMethods = rootView.findViewById(id);
      if (listTreatmentMethods == null) {
        break missingId;
      }

      // Reached only after listTreatmentMethods was found, so a missing list is always reported
      // before either text.
      id = com.renbeno.wireless.doctor.R.id.textDisease;
      AppCompatTextView textDisease = rootView.findViewById(id);
      if (textDisease == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textSpecial;
      AppCompatTextView textSpecial = rootView.findViewById(id);
      if (textSpecial == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted items in this package, this root must be a
      // ConstraintLayout, or the cast throws a ClassCastException.
      return new ItemMainIndexSearchResultHeaderBinding((ConstraintLayout) rootView,
          listTreatmentMethods, textDisease, textSpecial);
    }
    // id holds whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
