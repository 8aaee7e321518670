/*
 * Binds the item_dcotor_team layout, whose CardView root holds an avatar image, a rating bar and
 * six text views, one of which is typed as an AppCompatTextView. Both inflate overloads inflate
 * without attaching, optionally add the result to the parent, and pass the root to bind. bind
 * checks the eight children in declaration order and throws on the first one that is absent. The
 * resulting object only keeps references; it sets no text, rating or listener on the views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemDcotorTeamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTeamAvatar;

  @NonNull
  public final AppCompatRatingBar ratingBarTeam;

  @NonNull
  public final TextView tvTeamBuyMember;

  @NonNull
  public final AppCompatTextView tvTeamFollow;

  @NonNull
  public final TextView tvTeamHospital;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamRank;

  @NonNull
  public final TextView tvTeamSpecial;

  private ItemDcotorTeamBinding(@NonNull CardView rootView, @NonNull ImageView ivTeamAvatar,
      @NonNull AppCompatRatingBar ratingBarTeam, @NonNull TextView tvTeamBuyMember,
      @NonNull AppCompatTextView tvTeamFollow, @NonNull TextView tvTeamHospital,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamRank, @NonNull TextView tvTeamSpecial) {
    this.rootView = rootView;
    this.ivTeamAvatar = ivTeamAvatar;
    this.ratingBarTeam = ratingBarTeam;
    this.tvTeamBuyMember = tvTeamBuyMember;
    this.tvTeamFollow = tvTeamFollow;
    this.tvTeamHospital = tvTeamHospital;
    this.tvTeamName = tvTeamName;
    this.tvTeamRank = tvTeamRank;
    this.tvTeamSpecial = tvTeamSpecial;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDcotorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits a view that will be placed later; it behaves the same as inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDcotorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is kept out of this call so that addView
    // below is the single place where the view joins parent.
    View root = inflater.inflate(R.layout.item_dcotor_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDcotorTeamBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // findViewById searches the whole subtree of rootView, so children nested deeper inside the
    // card are still found. For example, if rating_bar_team is absent, id keeps that value and the
    // message names it, even if later views are also missing.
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
      // The declared type must match the view in the layout; a plain TextView in that slot would
      // fail the implicit cast here with ClassCastException.
      AppCompatTextView tvTeamFollow = rootView.findViewById(id);
      if (tvTeamFollow == null) {
        break missingId;
      }

      id = R.id.tv_team_hospital;
      TextView tvTeamHospital = rootView.findViewById(id);
      if (tvTeamHospital == null) {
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

      // This return is reached only after all eight lookups returned non-null, which is what
      // allows every public field to be marked NonNull.
      return new ItemDcotorTeamBinding((CardView) rootView, ivTeamAvatar, ratingBarTeam,
          tvTeamBuyMember, tvTeamFollow, tvTeamHospital, tvTeamName, tvTeamRank, tvTeamSpecial);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
