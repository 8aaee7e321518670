/*
 * Binds the index disease popup layout, a LinearLayout root holding three RecyclerViews. inflate
 * creates it detached, adds it to parent if asked, and calls bind. bind checks the lists in the
 * order one, three, two and throws for the first id it cannot find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutIndexDiseasePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three list fields are looked up with ids from the com.renbeno.wireless.doctor R class,
   * while the layout is inflated from this package's R.
   */
  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewThree;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  private LayoutIndexDiseasePopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewOne, @NonNull RecyclerView recyclerViewThree,
      @NonNull RecyclerView recyclerViewTwo) {
    this.rootView = rootView;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewThree = recyclerViewThree;
    this.recyclerViewTwo = recyclerViewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexDiseasePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexDiseasePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned root is the new LinearLayout; when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_index_disease_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexDiseasePopupBinding bind(@NonNull View rootView) {
    int id;
    // The order one, three, two decides the error: if all three lists are missing, the message
    // names recycler_view_one and the other two are never searched.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.recycler_view_one;
      RecyclerView recyclerViewOne = rootView.findViewById(com.renbeno.wireless.doctor.R.id.recycler_view_one);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_three;
      RecyclerView recyclerViewThree = rootView.findViewById(com.renbeno.wireless.doctor.R.id.recycler_view_three);
      if (recyclerViewThree == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_two;
      RecyclerView recyclerViewTwo = rootView.findViewById(com.renbeno.wireless.doctor.R.id.recycler_view_two);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's LinearLayout root; passing a child
      // view instead throws ClassCastException.
      return new LayoutIndexDiseasePopupBinding((LinearLayout) rootView, recyclerViewOne,
          recyclerViewThree, recyclerViewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
