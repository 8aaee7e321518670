/*
 * Wraps the activity_edit_label layout in an object that holds typed, non-null references to its
 * toolbar, its two RecyclerViews, its label and history text views and its left and right views.
 * Callers get an instance only through inflate or bind. inflate builds the view tree and hands it
 * to bind, which looks up each child by id and either returns the filled object or throws naming
 * the first child it could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityEditLabelBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, so callers place the
   * whole layout without reaching its fields directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final RecyclerView recyclerLabel;

  @NonNull
  public final RecyclerView recyclerLabelHistory;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView textHistory;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftLayout, @NonNull TextView leftText,
      @NonNull RecyclerView recyclerLabel, @NonNull RecyclerView recyclerLabelHistory,
      @NonNull TextView rightText, @NonNull TextView textHistory, @NonNull TextView textLabel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.leftText = leftText;
    this.recyclerLabel = recyclerLabel;
    this.recyclerLabelHistory = recyclerLabelHistory;
    this.rightText = rightText;
    this.textHistory = textHistory;
    this.textLabel = textLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root rather than
    // parent, while still using parent, if given, to build layout params. The addView below does
    // the attaching. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_edit_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditLabelBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block and is reassigned before every lookup, so after a break
    // it still holds the id that failed. Lookups run top to bottom, so only the first absent view
    // is reported.
    int id;
    missingId: {
      id = R.id.left_layout;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_label;
      RecyclerView recyclerLabel = rootView.findViewById(id);
      if (recyclerLabel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_label_history;
      RecyclerView recyclerLabelHistory = rootView.findViewById(id);
      if (recyclerLabelHistory == null) {
        break missingId;
      }

      id = com.renbeno.R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHistory;
      TextView textHistory = rootView.findViewById(id);
      if (textHistory == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // every child was found.
      return new ActivityEditLabelBinding((ConstraintLayout) rootView, leftLayout, leftText,
          recyclerLabel, recyclerLabelHistory, rightText, textHistory, textLabel, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing left_text view yields a
    // message ending in id/left_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
