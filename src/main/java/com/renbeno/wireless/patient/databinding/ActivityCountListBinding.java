/*
 * Binds a layout with a LinearLayout root and one RecyclerView child, so callers reach the list
 * through a field. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming the list's id when it is absent.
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

public final class ActivityCountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCount;

  private ActivityCountListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCount) {
    // Fields are set once; a binding stays tied to the tree it was built from.
    this.rootView = rootView;
    this.recyclerViewCount = recyclerViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below attaches the root when asked,
    // and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.activity_count_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With a single lookup, a failure can only ever report the recycler_view_count id.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.recycler_view_count;
      RecyclerView recyclerViewCount = rootView.findViewById(id);
      if (recyclerViewCount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCountListBinding((LinearLayout) rootView, recyclerViewCount);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown, before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
