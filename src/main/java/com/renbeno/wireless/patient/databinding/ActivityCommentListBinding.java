/*
 * Exposes the comment list layout's labels view, its two recycler views and a title text under a
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing view to bind. Both paths end in bind, which searches the root's subtree for
 * each view in a fixed order and throws a NullPointerException naming the first missing one. A
 * returned instance therefore never holds a null field.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.labels.LabelsView;
import com.renbeno.wireless.patient.R;

public final class ActivityCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCommmentLable;

  @NonNull
  public final TextView textTitle;

  private ActivityCommentListBinding(@NonNull LinearLayout rootView, @NonNull LabelsView labels,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewCommmentLable,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.labels = labels;
    this.recyclerView = recyclerView;
    this.recyclerViewCommmentLable = recyclerViewCommmentLable;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // the branch below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so after a break it holds the failing id. If labels
    // and recyclerView are found but recyclerViewCommmentLable is not, the message names that
    // third id and textTitle is never searched.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.labels;
      // The found view must be a LabelsView, or the assignment throws ClassCastException.
      LabelsView labels = rootView.findViewById(id);
      if (labels == null) {
        break missingId;
      }

      id = com.renbeno.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recyclerViewCommmentLable;
      RecyclerView recyclerViewCommmentLable = rootView.findViewById(id);
      if (recyclerViewCommmentLable == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCommentListBinding((LinearLayout) rootView, labels, recyclerView,
          recyclerViewCommmentLable, textTitle);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
