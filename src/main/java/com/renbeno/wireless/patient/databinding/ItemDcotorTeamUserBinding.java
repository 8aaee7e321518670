/*
 * Binds the item_dcotor_team_user layout, whose CardView root contains an avatar image, a rating
 * bar and six text views, including a treatment field. Its flow matches the other bindings: an
 * inflate overload inflates the layout, optionally attaches it, and passes the root to bind. bind
 * resolves the eight children in a fixed order and throws a NullPointerException naming the first
 * missing id. The binding holds references only and changes no view state.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemDcotorTeamUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTeamAvatar;

  @NonNull
  public final AppCompatRatingBar ratingBarTeam;

  @NonNull
  public final TextView tvTeamBuyMember;

  @NonNull
  public final TextView tvTeamFollow;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamRank;

  @NonNull
  public final TextView tvTeamSpecial;

  @NonNull
  public final TextView tvTeamTreatment;

  private ItemDcotorTeamUserBinding(@NonNull CardView rootView, @NonNull ImageView ivTeamAvatar,
      @NonNull AppCompatRatingBar ratingBarTeam, @NonNull TextView tvTeamBuyMember,
      @NonNull TextView tvTeamFollow, @NonNull TextView tvTeamName, @NonNull TextView tvTeamRank,
      @NonNull TextView tvTeamSpecial, @NonNull TextView tvTeamTreatment) {
    this.rootView = rootView;
    this.ivTeamAvatar = ivTeamAvatar;
    this.ratingBarTeam = ratingBarTeam;
    this.tvTeamBuyMember = tvTeamBuyMember;
    this.tvTeamFollow = tvTeamFollow;
    this.tvTeamName = tvTeamName;
    this.tvTeamRank = tvTeamRank;
    this.tvTeamSpecial = tvTeamSpecial;
    this.tvTeamTreatment = tvTeamTreatment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDcotorTeamUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have no container to build params
    // against, so the caller supplies params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDcotorTeamUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The explicit addView below does the
    // attaching only when asked, and bind then receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_dcotor_team_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDcotorTeamUserBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // id is reassigned before every lookup, so after a break it holds the first id whose view was
    // not found, and that id feeds the error message.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.iv_team_avatar;
      ImageView ivTeamAvatar = rootView.findViewById(id);
      if (ivTeamAvatar == null) {
        break missingId;
      }

      id = R.id.rating_bar_team;
      AppCompatRatingBar ratingBarTeam = rootView.findViewById(id);
      if (ratingBarTeam == null) {
        break missingId;
      }

      id = R.id.tv_team_buy_member;
      TextView tvTeamBuyMember = rootView.findViewById(id);
      if (tvTeamBuyMember == null) {
        break missingId;
      }

      id = R.id.tv_team_follow;
      // tvTeamFollow is typed as TextView, so any TextView subclass in the layout, an
      // AppCompatTextView among them, is accepted here.
      TextView tvTeamFollow = rootView.findViewById(id);
      if (tvTeamFollow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_rank;
      TextView tvTeamRank = rootView.findViewById(id);
      if (tvTeamRank == null) {
        break missingId;
      }

      id = R.id.tv_team_special;
      TextView tvTeamSpecial = rootView.findViewById(id);
      if (tvTeamSpecial == null) {
        break missingId;
      }

      id = R.id.tv_team_treatment;
      TextView tvTeamTreatment = rootView.findViewById(id);
      if (tvTeamTreatment == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root to be a
      // CardView, or ClassCastException is thrown.
      return new ItemDcotorTeamUserBinding((CardView) rootView, ivTeamAvatar, ratingBarTeam,
          tvTeamBuyMember, tvTeamFollow, tvTeamName, tvTeamRank, tvTeamSpecial, tvTeamTreatment);
    }
    // getResourceName converts the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
