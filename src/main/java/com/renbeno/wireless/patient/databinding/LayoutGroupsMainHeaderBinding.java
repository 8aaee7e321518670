/*
 * Binds the views of the groups main header layout, which is inflated straight into a parent
 * supplied by the caller, so the parent itself acts as the root. inflate adds the layout's content
 * to the parent and then hands the parent to bind. bind looks up seven views by id in a fixed
 * order and stops at the first one that is absent. When all seven are found, it builds a holder
 * whose final public fields give typed access to them; otherwise it throws with the resource name
 * of the missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

import java.util.Objects;

public final class LayoutGroupsMainHeaderBinding implements ViewBinding {
  /**
   * Holds the View passed to bind; after inflate, this is the caller's parent group, not a view
   * this class created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView buttonMomentsUnread;

  @NonNull
  public final AppCompatTextView buttonRecommendGroupsMore;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView listMyGroups;

  @NonNull
  public final RecyclerView listRecommendGroups;

  @NonNull
  public final AppCompatTextView textUnreadMessage;

  @NonNull
  public final ImageView unreadMessageAvatar;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private LayoutGroupsMainHeaderBinding(@NonNull View rootView,
      @NonNull MaterialCardView buttonMomentsUnread,
      @NonNull AppCompatTextView buttonRecommendGroupsMore, @NonNull View divider,
      @NonNull RecyclerView listMyGroups, @NonNull RecyclerView listRecommendGroups,
      @NonNull AppCompatTextView textUnreadMessage, @NonNull ImageView unreadMessageAvatar) {
    this.rootView = rootView;
    this.buttonMomentsUnread = buttonMomentsUnread;
    this.buttonRecommendGroupsMore = buttonRecommendGroupsMore;
    this.divider = divider;
    this.listMyGroups = listMyGroups;
    this.listRecommendGroups = listRecommendGroups;
    this.textUnreadMessage = textUnreadMessage;
    this.unreadMessageAvatar = unreadMessageAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupsMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views go into it and it then becomes the root; a
    // null parent fails here with the message "parent" before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, so bind(parent) below searches the
    // parent's whole subtree, including any views the parent already held.
    inflater.inflate(R.layout.layout_groups_main_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGroupsMainHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, and break missingId leaves the block with that
    // value, so the error names the first absent view; for example, a missing listMyGroups stops
    // the search before listRecommendGroups is checked.
    missingId: {
      // Six of these ids come from the com.renbeno.wireless.doctor R class, and divider comes from
      // com.renbeno.R; none comes from this package's R.
      id = com.renbeno.wireless.doctor.R.id.buttonMomentsUnread;
      MaterialCardView buttonMomentsUnread = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonMomentsUnread);
      if (buttonMomentsUnread == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonRecommendGroupsMore;
      AppCompatTextView buttonRecommendGroupsMore = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonRecommendGroupsMore);
      if (buttonRecommendGroupsMore == null) {
        break missingId;
      }

      id = com.renbeno.R.id.divider;
      View divider = rootView.findViewById(com.renbeno.R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listMyGroups;
      RecyclerView listMyGroups = rootView.findViewById(com.renbeno.wireless.doctor.R.id.listMyGroups);
      if (listMyGroups == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listRecommendGroups;
      RecyclerView listRecommendGroups = rootView.findViewById(com.renbeno.wireless.doctor.R.id.listRecommendGroups);
      if (listRecommendGroups == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUnreadMessage;
      AppCompatTextView textUnreadMessage = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textUnreadMessage);
      if (textUnreadMessage == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.unreadMessageAvatar;
      ImageView unreadMessageAvatar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.unreadMessageAvatar);
      if (unreadMessageAvatar == null) {
        break missingId;
      }

      return new LayoutGroupsMainHeaderBinding(rootView, buttonMomentsUnread,
          buttonRecommendGroupsMore, divider, listMyGroups, listRecommendGroups, textUnreadMessage,
          unreadMessageAvatar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
