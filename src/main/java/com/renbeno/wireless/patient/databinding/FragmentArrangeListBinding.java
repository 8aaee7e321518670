/*
 * Binds the fragment_arrange_list layout, a RelativeLayout root holding a RecyclerView and an
 * AppCompatTextView. The inflate overloads build the tree and pass it to bind. bind looks up both
 * children with findViewById, which searches the root and its descendants, then either returns a
 * binding with the three references or throws when a child is absent.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentArrangeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewArrangeList;

  @NonNull
  public final AppCompatTextView tvAddArrange;

  private FragmentArrangeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewArrangeList, @NonNull AppCompatTextView tvAddArrange) {
    this.rootView = rootView;
    this.recyclerViewArrangeList = recyclerViewArrangeList;
    this.tvAddArrange = tvAddArrange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArrangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArrangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though attach is false here; only the addView that
    // follows makes the attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_arrange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArrangeListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    // Example: if recycler_view_arrange_list is found but tv_add_arrange is not, the second break
    // leaves id at tv_add_arrange, and the exception message ends with that resource's full name.
    missingId: {
      // Both ids come from com.renbeno.wireless.doctor.R; the first one not found in the tree is the
      // one reported.
      id = com.renbeno.wireless.doctor.R.id.recycler_view_arrange_list;
      RecyclerView recyclerViewArrangeList = rootView.findViewById(id);
      if (recyclerViewArrangeList == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_add_arrange;
      AppCompatTextView tvAddArrange = rootView.findViewById(id);
      if (tvAddArrange == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new FragmentArrangeListBinding((RelativeLayout) rootView, recyclerViewArrangeList,
          tvAddArrange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
