/*
 * Inflates or wraps the item_team_list layout and holds typed references to seven children under a
 * LinearLayout root, including a rating bar and a remove TextView. Both inflate overloads end in
 * bind, which checks the children in a fixed order and either builds the holder or throws with the
 * resource name of the first missing id. The private constructor means a holder exists only once
 * each lookup has succeeded.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivMemberAvatar;

  /**
   * A child LinearLayout found by id, separate from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final AppCompatRatingBar ratingBarMember;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberRank;

  @NonNull
  public final TextView tvMemberSpecial;

  @NonNull
  public final TextView tvRemoveMember;

  private ItemTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivMemberAvatar, @NonNull LinearLayout layoutRating,
      @NonNull AppCompatRatingBar ratingBarMember, @NonNull TextView tvMemberName,
      @NonNull TextView tvMemberRank, @NonNull TextView tvMemberSpecial,
      @NonNull TextView tvRemoveMember) {
    this.rootView = rootView;
    this.ivMemberAvatar = ivMemberAvatar;
    this.layoutRating = layoutRating;
    this.ratingBarMember = ratingBarMember;
    this.tvMemberName = tvMemberName;
    this.tvMemberRank = tvMemberRank;
    this.tvMemberSpecial = tvMemberSpecial;
    this.tvRemoveMember = tvRemoveMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamListBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing view; for
    // instance, if tv_member_name is absent, the earlier three lookups have passed and the message
    // names tv_member_name.
    missingId: {
      id = R.id.iv_member_avatar;
      CircleImageView ivMemberAvatar = rootView.findViewById(id);
      if (ivMemberAvatar == null) {
        break missingId;
      }

      // layoutRating and tv_member_name use ids from the doctor package's R class, while the other
      // five use the patient R imported above.
      id = com.renbeno.wireless.doctor.R.id.layoutRating;
      LinearLayout layoutRating = rootView.findViewById(id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.rating_bar_member;
      AppCompatRatingBar ratingBarMember = rootView.findViewById(id);
      if (ratingBarMember == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_member_name;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_rank;
      TextView tvMemberRank = rootView.findViewById(id);
      if (tvMemberRank == null) {
        break missingId;
      }

      id = R.id.tv_member_special;
      TextView tvMemberSpecial = rootView.findViewById(id);
      if (tvMemberSpecial == null) {
        break missingId;
      }

      // Last check; if it is reached and passes, every earlier child was found and the holder is
      // built.
      id = R.id.tv_remove_member;
      TextView tvRemoveMember = rootView.findViewById(id);
      if (tvRemoveMember == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type fails with ClassCastException
      // rather than with the missing-view message.
      return new ItemTeamListBinding((LinearLayout) rootView, ivMemberAvatar, layoutRating,
          ratingBarMember, tvMemberName, tvMemberRank, tvMemberSpecial, tvRemoveMember);
    }
    // getResourceName gives the id's package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
