/*
 * Binds the layout_shared_user_list_popup layout to final fields. Its LinearLayout root holds a
 * ContentLoadingProgressBar, a search EditText, a friends RecyclerView, a CheckBox and two
 * TextViews. Each inflate overload loads the layout and ends in bind. bind resolves the six
 * children in field order and constructs the binding only after every lookup returns a view. A
 * missing child stops the sequence at once and is reported by its id's resource name in a
 * NullPointerException.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutSharedUserListPopupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoading;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView listFriends;

  @NonNull
  public final CheckBox moreSectionMode;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvSelectComplete;

  private LayoutSharedUserListPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoading, @NonNull EditText editSearch,
      @NonNull RecyclerView listFriends, @NonNull CheckBox moreSectionMode,
      @NonNull TextView textTitle, @NonNull TextView tvSelectComplete) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
    this.editSearch = editSearch;
    this.listFriends = listFriends;
    this.moreSectionMode = moreSectionMode;
    this.textTitle = textTitle;
    this.tvSelectComplete = tvSelectComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent set to false, so the root has no
   * parent-derived layout params and is attached nowhere.
   */
  @NonNull
  public static LayoutSharedUserListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharedUserListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the popup root, not the parent. When attachToParent
    // is true, the root is added to parent below, and parent then must not be null.
    View root = inflater.inflate(R.layout.layout_shared_user_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharedUserListPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // All six ids come from com.renbeno.wireless.doctor.R, while the layout comes from this
      // module's R, so both must keep matching names.
      id = com.renbeno.wireless.doctor.R.id.contentLoading;
      // findViewById is generic, so a view with this id that is not a ContentLoadingProgressBar
      // fails with ClassCastException at this assignment rather than being reported as missing.
      ContentLoadingProgressBar contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listFriends;
      RecyclerView listFriends = rootView.findViewById(id);
      if (listFriends == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.moreSectionMode;
      CheckBox moreSectionMode = rootView.findViewById(id);
      if (moreSectionMode == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_select_complete;
      TextView tvSelectComplete = rootView.findViewById(id);
      if (tvSelectComplete == null) {
        break missingId;
      }

      return new LayoutSharedUserListPopupBinding((LinearLayout) rootView, contentLoading,
          editSearch, listFriends, moreSectionMode, textTitle, tvSelectComplete);
    }
    // Only breaks reach here, so id names the first failed lookup. For example, a missing
    // listFriends is reported even if textTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
