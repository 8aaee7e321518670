/*
 * Binds the activity_member_search layout, whose LinearLayout root contains an EditText, a
 * FrameLayout and a RecyclerView. Both inflate overloads feed into bind, which looks the three
 * views up in that order and builds the binding only when none of them is null.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMemberSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearchContent;

  @NonNull
  public final FrameLayout flCommonSearch;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  private ActivityMemberSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edSearchContent, @NonNull FrameLayout flCommonSearch,
      @NonNull RecyclerView recyclerViewSearch) {
    this.rootView = rootView;
    this.edSearchContent = edSearchContent;
    this.flCommonSearch = flCommonSearch;
    this.recyclerViewSearch = recyclerViewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root instead of parent, and the
    // layout root is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_member_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and skips the constructor; id then still holds the
    // ID searched last, which identifies the missing view.
    missingId: {
      id = R.id.ed_search_content;
      EditText edSearchContent = rootView.findViewById(R.id.ed_search_content);
      if (edSearchContent == null) {
        break missingId;
      }

      id = R.id.fl_common_search;
      FrameLayout flCommonSearch = rootView.findViewById(R.id.fl_common_search);
      if (flCommonSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = rootView.findViewById(R.id.recycler_view_search);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      return new ActivityMemberSearchBinding((LinearLayout) rootView, edSearchContent,
          flCommonSearch, recyclerViewSearch);
    }
    // Example: if ed_search_content and fl_common_search are found but recycler_view_search is
    // not, id is R.id.recycler_view_search and the message names that resource. A miss on
    // ed_search_content stops the search before the other two are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
