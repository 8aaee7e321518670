/*
 * Binds the selected groups layout to final fields: a LinearLayout root with a search field, a
 * group list, a SwipeRefreshLayout and a toolbar. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up the four ids in order and either returns the binding or
 * throws for the first id it cannot find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityGroupsSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The search field is the first lookup in bind, so a layout missing it is reported before any
   * other gap.
   */
  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final RecyclerView listGroups;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGroupsSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editSearch, @NonNull RecyclerView listGroups,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.listGroups = listGroups;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a parent passed here only provides layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_groups_selected, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, which lets the code after the block report the exact
      // id that failed.
      id = com.renbeno.wireless.doctor.R.id.editSearch;
      AppCompatEditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listGroups;
      RecyclerView listGroups = rootView.findViewById(id);
      if (listGroups == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityGroupsSelectedBinding((LinearLayout) rootView, editSearch, listGroups,
          swipeRefresh, toolbar);
    }
    // id is whichever of the four ids failed first; for example, a layout with editSearch and
    // listGroups but no swipeRefresh reports swipeRefresh's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
