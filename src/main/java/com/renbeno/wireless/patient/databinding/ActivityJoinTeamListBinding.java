/*
 * Binds the activity_join_team_list layout to final fields: a circular avatar image, a list and
 * two text views under a LinearLayout root. inflate builds the view tree, attaches it to the
 * parent only when asked, and passes the root to bind. bind checks the four ids in a fixed order
 * and returns the binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityJoinTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof.circleimageview library, so the layout must
   * declare that class under this id for the assignment to succeed.
   */
  @NonNull
  public final CircleImageView ivTeamAvatar;

  @NonNull
  public final RecyclerView recyclerViewJoinTeam;

  @NonNull
  public final TextView tvMemberNumber;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Private; bind is the only caller, after it has confirmed that each argument is non-null.
   */
  private ActivityJoinTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivTeamAvatar, @NonNull RecyclerView recyclerViewJoinTeam,
      @NonNull TextView tvMemberNumber, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamAvatar = ivTeamAvatar;
    this.recyclerViewJoinTeam = recyclerViewJoinTeam;
    this.tvMemberNumber = tvMemberNumber;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so inflate returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_join_team_list, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinTeamListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_team_avatar;
      // findViewById searches the whole subtree under rootView, including rootView itself.
      CircleImageView ivTeamAvatar = rootView.findViewById(R.id.iv_team_avatar);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_view_join_team;
      RecyclerView recyclerViewJoinTeam = rootView.findViewById(R.id.recycler_view_join_team);
      if (recyclerViewJoinTeam == null) {
        break missingId;
      }

      id = R.id.tv_member_number;
      TextView tvMemberNumber = rootView.findViewById(R.id.tv_member_number);
      if (tvMemberNumber == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(R.id.tv_team_name);
      if (tvTeamName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; binding any other root type throws
      // ClassCastException.
      return new ActivityJoinTeamListBinding((LinearLayout) rootView, ivTeamAvatar,
          recyclerViewJoinTeam, tvMemberNumber, tvTeamName);
    }
    // Reached only through a break. id is the lookup that failed, so if tvTeamName alone is
    // absent, the message names tv_team_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
