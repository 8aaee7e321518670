/*
 * Binds a group detail header whose root LinearLayout is exposed twice: through getRoot and
 * through the layoutGroupDetailHeader field. The two inflate overloads build the tree and pass it
 * to bind. bind looks up twelve child views by id and builds the binding only if all are present,
 * or else throws a NullPointerException naming the first one absent. The ids it searches for come
 * from three different R classes, so the inflated layout must carry matching ids from each of
 * them.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutGroupDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonRequestJoin;

  @NonNull
  public final ImageView imageAvatar;

  /**
   * Refers to the same object as the private rootView. bind assigns it straight from the root with
   * no lookup, so it is non-null whenever a binding exists.
   */
  @NonNull
  public final LinearLayout layoutGroupDetailHeader;

  @NonNull
  public final LinearLayout llMomentsRank;

  @NonNull
  public final AppCompatRatingBar ratingUserRank;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView textApplicable;

  @NonNull
  public final AppCompatTextView textCategory;

  @NonNull
  public final AppCompatTextView textCreatedTime;

  @NonNull
  public final AppCompatTextView textGroupDescription;

  @NonNull
  public final TextView textUserEntity;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textUserRank;

  /**
   * Private, so instances exist only after bind has found all twelve children and cast the root.
   */
  private LayoutGroupDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonRequestJoin, @NonNull ImageView imageAvatar,
      @NonNull LinearLayout layoutGroupDetailHeader, @NonNull LinearLayout llMomentsRank,
      @NonNull AppCompatRatingBar ratingUserRank, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView textApplicable, @NonNull AppCompatTextView textCategory,
      @NonNull AppCompatTextView textCreatedTime, @NonNull AppCompatTextView textGroupDescription,
      @NonNull TextView textUserEntity, @NonNull TextView textUserName,
      @NonNull TextView textUserRank) {
    this.rootView = rootView;
    this.buttonRequestJoin = buttonRequestJoin;
    this.imageAvatar = imageAvatar;
    this.layoutGroupDetailHeader = layoutGroupDetailHeader;
    this.llMomentsRank = llMomentsRank;
    this.ratingUserRank = ratingUserRank;
    this.text = text;
    this.textApplicable = textApplicable;
    this.textCategory = textCategory;
    this.textCreatedTime = textCreatedTime;
    this.textGroupDescription = textGroupDescription;
    this.textUserEntity = textUserEntity;
    this.textUserName = textUserName;
    this.textUserRank = textUserRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, and the parent only shapes the root's layout
    // parameters. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_group_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupDetailHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Most ids here are taken from com.renbeno.wireless.doctor.R, and one from com.renbeno.R. Each
      // must match an id present in the inflated layout, or bind throws.
      id = com.renbeno.wireless.doctor.R.id.buttonRequestJoin;
      FrameLayout buttonRequestJoin = rootView.findViewById(id);
      if (buttonRequestJoin == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      // No lookup happens here, because the header field is the root itself, so id keeps the
      // previous value and there is no missing-view case for this field. A root that is not a
      // LinearLayout throws ClassCastException at this cast, before any of the remaining lookups
      // run.
      LinearLayout layoutGroupDetailHeader = (LinearLayout) rootView;

      // Unlike the lookups around it, this id comes from the patient package's own R class,
      // imported at the top of the file.
      id = R.id.ll_moments_rank;
      LinearLayout llMomentsRank = rootView.findViewById(id);
      if (llMomentsRank == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ratingUserRank;
      AppCompatRatingBar ratingUserRank = rootView.findViewById(id);
      if (ratingUserRank == null) {
        break missingId;
      }

      // This id comes from com.renbeno.R, not from either doctor or patient R class.
      id = com.renbeno.R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textApplicable;
      AppCompatTextView textApplicable = rootView.findViewById(id);
      if (textApplicable == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textCategory;
      AppCompatTextView textCategory = rootView.findViewById(id);
      if (textCategory == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textCreatedTime;
      AppCompatTextView textCreatedTime = rootView.findViewById(id);
      if (textCreatedTime == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGroupDescription;
      AppCompatTextView textGroupDescription = rootView.findViewById(id);
      if (textGroupDescription == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserEntity;
      TextView textUserEntity = rootView.findViewById(id);
      if (textUserEntity == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserName;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserRank;
      TextView textUserRank = rootView.findViewById(id);
      if (textUserRank == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root field and layoutGroupDetailHeader
      // refer to the same LinearLayout.
      return new LayoutGroupDetailHeaderBinding((LinearLayout) rootView, buttonRequestJoin,
          imageAvatar, layoutGroupDetailHeader, llMomentsRank, ratingUserRank, text,
          textApplicable, textCategory, textCreatedTime, textGroupDescription, textUserEntity,
          textUserName, textUserRank);
    }
    // id holds the value from the last lookup attempted, so the message names the first missing
    // view in the order above, whichever R class that id came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
