/*
 * Holds typed references to the views of the activity_member_details layout, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each of the
 * 23 child views by ID, in field order, and calls the private constructor only when every lookup
 * succeeds, so a returned instance never holds a null view. The first ID that is not found is
 * reported by its resource name in a NullPointerException.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMemberDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to FrameLayout;
   * bind fills it by casting the view it was given.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, so it refers to the same
   * view object for the life of this binding; bind finds every one of them under rootView.
   */
  @NonNull
  public final FrameLayout buttonChat;

  @NonNull
  public final TextView buttonDoctorSuggest;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final CardView cardAvatar;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final RecyclerView listAllRights;

  @NonNull
  public final RecyclerView listDiseases;

  @NonNull
  public final RecyclerView listPremiumRights;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textDisease;

  @NonNull
  public final TextView textMemberExpired;

  @NonNull
  public final TextView textMemberPrice;

  @NonNull
  public final TextView textMemberType;

  @NonNull
  public final TextView textPremiumRightsLabel;

  @NonNull
  public final TextView textReamrk;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarWhite;

  /**
   * Private so that bind is the only way to build an instance; it stores the arguments without
   * checking them, because bind has already rejected nulls.
   */
  private ActivityMemberDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonChat, @NonNull TextView buttonDoctorSuggest,
      @NonNull ImageView buttonMore, @NonNull CardView cardAvatar, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageCover, @NonNull RecyclerView listAllRights,
      @NonNull RecyclerView listDiseases, @NonNull RecyclerView listPremiumRights,
      @NonNull AppCompatRatingBar ratingBar, @NonNull NestedScrollView scroll,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textDisease,
      @NonNull TextView textMemberExpired, @NonNull TextView textMemberPrice,
      @NonNull TextView textMemberType, @NonNull TextView textPremiumRightsLabel,
      @NonNull TextView textReamrk, @NonNull TextView textScore,
      @NonNull AppCompatTextView textTitle, @NonNull TextView textUserName,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarWhite) {
    this.rootView = rootView;
    this.buttonChat = buttonChat;
    this.buttonDoctorSuggest = buttonDoctorSuggest;
    this.buttonMore = buttonMore;
    this.cardAvatar = cardAvatar;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.listAllRights = listAllRights;
    this.listDiseases = listDiseases;
    this.listPremiumRights = listPremiumRights;
    this.ratingBar = ratingBar;
    this.scroll = scroll;
    this.swipeRefresh = swipeRefresh;
    this.textDisease = textDisease;
    this.textMemberExpired = textMemberExpired;
    this.textMemberPrice = textMemberPrice;
    this.textMemberType = textMemberType;
    this.textPremiumRightsLabel = textPremiumRightsLabel;
    this.textReamrk = textReamrk;
    this.textScore = textScore;
    this.textTitle = textTitle;
    this.textUserName = textUserName;
    this.toolbar = toolbar;
    this.toolbarWhite = toolbarWhite;
  }

  /**
   * Returns the same root view on every call, the top of the hierarchy that all the fields were
   * found in.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached to
   * anything; the caller must add it wherever it is needed.
   */
  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView on
   * it.
   */
  @NonNull
  public static ActivityMemberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. parent still supplies layout params, and attaching is done separately just below, so
    // bind always receives the right view.
    View root = inflater.inflate(R.layout.activity_member_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out of it with id still holding the ID that was just
    // searched for, so the code after the block knows which view was missing without a separate
    // variable per view.
    missingId: {
      // id is assigned before each findViewById, so it always names the lookup in progress.
      id = R.id.buttonChat;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // ID; the null check below turns that into the error path.
      FrameLayout buttonChat = rootView.findViewById(R.id.buttonChat);
      if (buttonChat == null) {
        break missingId;
      }

      id = R.id.buttonDoctorSuggest;
      TextView buttonDoctorSuggest = rootView.findViewById(R.id.buttonDoctorSuggest);
      if (buttonDoctorSuggest == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = rootView.findViewById(R.id.buttonMore);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.cardAvatar;
      CardView cardAvatar = rootView.findViewById(R.id.cardAvatar);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(R.id.imageAvatar);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = rootView.findViewById(R.id.imageCover);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.listAllRights;
      RecyclerView listAllRights = rootView.findViewById(R.id.listAllRights);
      if (listAllRights == null) {
        break missingId;
      }

      id = R.id.listDiseases;
      RecyclerView listDiseases = rootView.findViewById(R.id.listDiseases);
      if (listDiseases == null) {
        break missingId;
      }

      id = R.id.listPremiumRights;
      RecyclerView listPremiumRights = rootView.findViewById(R.id.listPremiumRights);
      if (listPremiumRights == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = rootView.findViewById(R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textDisease;
      TextView textDisease = rootView.findViewById(R.id.textDisease);
      if (textDisease == null) {
        break missingId;
      }

      id = R.id.textMemberExpired;
      TextView textMemberExpired = rootView.findViewById(R.id.textMemberExpired);
      if (textMemberExpired == null) {
        break missingId;
      }

      id = R.id.textMemberPrice;
      TextView textMemberPrice = rootView.findViewById(R.id.textMemberPrice);
      if (textMemberPrice == null) {
        break missingId;
      }

      id = R.id.textMemberType;
      TextView textMemberType = rootView.findViewById(R.id.textMemberType);
      if (textMemberType == null) {
        break missingId;
      }

      id = R.id.textPremiumRightsLabel;
      TextView textPremiumRightsLabel = rootView.findViewById(R.id.textPremiumRightsLabel);
      if (textPremiumRightsLabel == null) {
        break missingId;
      }

      id = R.id.textReamrk;
      TextView textReamrk = rootView.findViewById(R.id.textReamrk);
      if (textReamrk == null) {
        break missingId;
      }

      id = R.id.textScore;
      TextView textScore = rootView.findViewById(R.id.textScore);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = rootView.findViewById(R.id.textUserName);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarWhite;
      Toolbar toolbarWhite = rootView.findViewById(R.id.toolbarWhite);
      if (toolbarWhite == null) {
        break missingId;
      }

      // Reached only if all 23 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a FrameLayout, even when every child was found.
      return new ActivityMemberDetailsBinding((FrameLayout) rootView, buttonChat,
          buttonDoctorSuggest, buttonMore, cardAvatar, imageAvatar, imageCover, listAllRights,
          listDiseases, listPremiumRights, ratingBar, scroll, swipeRefresh, textDisease,
          textMemberExpired, textMemberPrice, textMemberType, textPremiumRightsLabel, textReamrk,
          textScore, textTitle, textUserName, toolbar, toolbarWhite);
    }
    // Example: if buttonChat is found but buttonDoctorSuggest is not, id holds
    // R.id.buttonDoctorSuggest and getResourceName yields a string of the form
    // package:id/buttonDoctorSuggest, which is appended to the message; only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
