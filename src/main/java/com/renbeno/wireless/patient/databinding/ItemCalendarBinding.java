/*
 * Binds the item_calendar layout: a LinearLayout root plus two CheckedTextViews for the date and
 * the weekday. inflate creates the layout, attaches it to parent only when asked, and then
 * delegates to bind. bind resolves both children by id, throws a NullPointerException that names
 * the first one missing, and otherwise builds an immutable binding.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCalendarContainer;

  @NonNull
  public final CheckedTextView tvCalendarDate;

  @NonNull
  public final CheckedTextView tvCalendarWeek;

  private ItemCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCalendarContainer, @NonNull CheckedTextView tvCalendarDate,
      @NonNull CheckedTextView tvCalendarWeek) {
    this.rootView = rootView;
    this.llCalendarContainer = llCalendarContainer;
    this.tvCalendarDate = tvCalendarDate;
    this.tvCalendarWeek = tvCalendarWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the block can name whichever view
    // broke out.
    int id;
    missingId: {
      // The container is the root view itself, not a child found by id, so it cannot be missing
      // and needs no check.
      LinearLayout llCalendarContainer = (LinearLayout) rootView;

      id = R.id.tv_calendar_date;
      CheckedTextView tvCalendarDate = rootView.findViewById(id);
      if (tvCalendarDate == null) {
        break missingId;
      }

      id = R.id.tv_calendar_week;
      CheckedTextView tvCalendarWeek = rootView.findViewById(id);
      if (tvCalendarWeek == null) {
        break missingId;
      }

      // rootView and llCalendarContainer refer to the same object; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemCalendarBinding((LinearLayout) rootView, llCalendarContainer, tvCalendarDate,
          tvCalendarWeek);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
