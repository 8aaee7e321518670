/*
 * Gives typed access to the views of the team list screen so callers need no lookups of their own.
 * inflate builds the tree from R.layout.activity_team_list and passes it to bind. bind can also
 * wrap a tree inflated elsewhere. It finds seven required child views by id and stores them with
 * the root in an instance whose fields never change. If any of them is absent, no instance is made
 * and a NullPointerException names the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTeamListBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonMore;

  @NonNull
  public final CircleImageView ivLeaderAvatar;

  @NonNull
  public final RecyclerView recyclerViewTeam;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTeamIntroInfo;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNum;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonMore, @NonNull CircleImageView ivLeaderAvatar,
      @NonNull RecyclerView recyclerViewTeam, @NonNull Toolbar toolbar,
      @NonNull TextView tvTeamIntroInfo, @NonNull TextView tvTeamName,
      @NonNull TextView tvTeamNum) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.ivLeaderAvatar = ivLeaderAvatar;
    this.recyclerViewTeam = recyclerViewTeam;
    this.toolbar = toolbar;
    this.tvTeamIntroInfo = tvTeamIntroInfo;
    this.tvTeamName = tvTeamName;
    this.tvTeamNum = tvTeamNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // adding root; the add happens below only on request. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // All ids here except tv_team_num come from com.renbeno.wireless.doctor.R. A lookup finds a
      // view only if the layout carries that same id value.
      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      AppCompatImageView buttonMore = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonMore);
      // A missing view leaves the labeled block at once, so later views are not checked and only
      // the first missing id is reported.
      if (buttonMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_leader_avatar;
      CircleImageView ivLeaderAvatar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.iv_leader_avatar);
      if (ivLeaderAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_team;
      RecyclerView recyclerViewTeam = rootView.findViewById(com.renbeno.wireless.doctor.R.id.recycler_view_team);
      if (recyclerViewTeam == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_team_introInfo;
      TextView tvTeamIntroInfo = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_team_introInfo);
      if (tvTeamIntroInfo == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_team_name);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_num;
      TextView tvTeamNum = rootView.findViewById(R.id.tv_team_num);
      if (tvTeamNum == null) {
        break missingId;
      }

      // The only normal exit. Reaching it means all seven lookups returned views of the declared
      // types.
      return new ActivityTeamListBinding((LinearLayout) rootView, buttonMore, ivLeaderAvatar,
          recyclerViewTeam, toolbar, tvTeamIntroInfo, tvTeamName, tvTeamNum);
    }
    // getResourceName turns the recorded int into a package:id/name string. For example, a missing
    // toolbar gives "Missing required view with ID: " followed by that package's id/toolbar name.
    // If the id is unknown to these resources, this call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
