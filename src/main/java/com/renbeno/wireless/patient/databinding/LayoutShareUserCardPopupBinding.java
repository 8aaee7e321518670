/*
 * Gives typed access to the layout_share_user_card_popup layout. Its LinearLayout root contains an
 * AppBarLayout, a LinearLayout field named buttonShareToWechat, a search EditText, a friends
 * RecyclerView, a CheckBox and two TextViews. The inflate overloads load the layout from this
 * module's R and finish in bind. bind checks the seven children in a fixed order and returns a
 * binding only when each is found. The first failure stops the checks, and its id is turned into a
 * resource name for the NullPointerException message.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbeno.wireless.patient.R;

public final class LayoutShareUserCardPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayoutDoctor;

  /**
   * buttonShareToWechat is a LinearLayout rather than a TextView, so only ViewGroup and View
   * methods apply to it.
   */
  @NonNull
  public final LinearLayout buttonShareToWechat;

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

  private LayoutShareUserCardPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayoutDoctor, @NonNull LinearLayout buttonShareToWechat,
      @NonNull EditText editSearch, @NonNull RecyclerView listFriends,
      @NonNull CheckBox moreSectionMode, @NonNull TextView textTitle,
      @NonNull TextView tvSelectComplete) {
    this.rootView = rootView;
    this.appbarLayoutDoctor = appbarLayoutDoctor;
    this.buttonShareToWechat = buttonShareToWechat;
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

  @NonNull
  public static LayoutShareUserCardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareUserCardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent build the root's layout
    // params while returning the root itself. A true attachToParent then requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_share_user_card_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareUserCardPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Every id here comes from com.renbeno.wireless.doctor.R except buttonShareToWechat, which
      // comes from this module's R.
      id = com.renbeno.wireless.doctor.R.id.appbar_layout_doctor;
      AppBarLayout appbarLayoutDoctor = rootView.findViewById(id);
      if (appbarLayoutDoctor == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout, so the view with this id must be a LinearLayout
      // or a subclass. Otherwise the generic findViewById result fails here with
      // ClassCastException.
      id = R.id.buttonShareToWechat;
      LinearLayout buttonShareToWechat = rootView.findViewById(id);
      if (buttonShareToWechat == null) {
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

      // Reached only after all seven lookups return non-null views. The root is cast to
      // LinearLayout at this point.
      return new LayoutShareUserCardPopupBinding((LinearLayout) rootView, appbarLayoutDoctor,
          buttonShareToWechat, editSearch, listFriends, moreSectionMode, textTitle,
          tvSelectComplete);
    }
    // id holds the lookup that failed. For instance, a missing editSearch yields that id's name,
    // and listFriends, moreSectionMode and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
