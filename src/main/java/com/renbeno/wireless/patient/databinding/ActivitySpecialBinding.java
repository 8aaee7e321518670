/*
 * Holds typed references to the twenty-five child views of the activity_special layout, whose root
 * is a LinearLayout, so callers reach them as fields instead of repeated lookups. Both inflate
 * overloads end in bind, which resolves every view by id in one fixed order and hands them to the
 * private constructor; there is no other way to obtain an instance. A binding is built only when
 * every lookup succeeds, so each public field is non-null once the object exists. Fields are final
 * and never reassigned, so the binding reflects the hierarchy as it stood when bind ran.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView buttonQrCode;

  @NonNull
  public final LinearLayout emptyCover;

  @NonNull
  public final LinearLayout fans;

  @NonNull
  public final LinearLayout followers;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final AppCompatImageView imageAvatarIcon;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final LinearLayout members;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout questions;

  @NonNull
  public final AppCompatRatingBar rating;

  /**
   * A ViewStub removes itself from its parent when it is inflated, so this field keeps pointing at
   * the detached stub afterwards; the inflated header has to be reached through the view that the
   * stub's inflate returns.
   */
  @NonNull
  public final ViewStub stubPersonHeader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textDisease;

  @NonNull
  public final TextView textFans;

  @NonNull
  public final TextView textFollowers;

  @NonNull
  public final TextView textMembers;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameCenter;

  @NonNull
  public final TextView textQuestions;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySpecialBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView buttonQrCode, @NonNull LinearLayout emptyCover,
      @NonNull LinearLayout fans, @NonNull LinearLayout followers,
      @NonNull CircleImageView imageAvatar, @NonNull AppCompatImageView imageAvatarIcon,
      @NonNull ImageView imageCover, @NonNull LinearLayout members,
      @NonNull ViewPager2 pager, @NonNull LinearLayout questions, @NonNull AppCompatRatingBar rating,
      @NonNull ViewStub stubPersonHeader, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabs, @NonNull TextView textDisease, @NonNull TextView textFans,
      @NonNull TextView textFollowers, @NonNull TextView textMembers, @NonNull TextView textName,
      @NonNull TextView textNameCenter, @NonNull TextView textQuestions,
      @NonNull TextView textScore, @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonQrCode = buttonQrCode;
    this.emptyCover = emptyCover;
    this.fans = fans;
    this.followers = followers;
    this.imageAvatar = imageAvatar;
    this.imageAvatarIcon = imageAvatarIcon;
    this.imageCover = imageCover;
    this.members = members;
    this.pager = pager;
    this.questions = questions;
    this.rating = rating;
    this.stubPersonHeader = stubPersonHeader;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.textDisease = textDisease;
    this.textFans = textFans;
    this.textFollowers = textFollowers;
    this.textMembers = textMembers;
    this.textName = textName;
    this.textNameCenter = textNameCenter;
    this.textQuestions = textQuestions;
    this.textScore = textScore;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so an activity can hand it to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view; the add happens below only on request, and bind runs on the
    // root either way.
    View root = inflater.inflate(R.layout.activity_special, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null despite @Nullable; a null parent
      // here throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one that is missing.
    int id;
    // The id variable is declared outside the labelled block so that, after a break, it still
    // holds the id whose lookup returned null. Example: if both tabs and toolbar were absent, tabs
    // is checked fifteenth, the break fires there, and toolbar is never looked up.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      // findViewById searches rootView and all its descendants, and returns null when no view in
      // that tree has the id.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonQrCode;
      ImageView buttonQrCode = rootView.findViewById(id);
      if (buttonQrCode == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.emptyCover;
      LinearLayout emptyCover = rootView.findViewById(id);
      if (emptyCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.fans;
      LinearLayout fans = rootView.findViewById(id);
      if (fans == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.followers;
      LinearLayout followers = rootView.findViewById(id);
      if (followers == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatarIcon;
      AppCompatImageView imageAvatarIcon = rootView.findViewById(id);
      if (imageAvatarIcon == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageCover;
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.members;
      LinearLayout members = rootView.findViewById(id);
      if (members == null) {
        break missingId;
      }

      id = com.renbeno.R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.questions;
      LinearLayout questions = rootView.findViewById(id);
      if (questions == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rating;
      AppCompatRatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.stubPersonHeader;
      // The stub is found only while it is still in the tree; once it has been inflated it has
      // left the hierarchy, so binding such a tree fails here unless another view carries this id.
      ViewStub stubPersonHeader = rootView.findViewById(id);
      if (stubPersonHeader == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDisease;
      TextView textDisease = rootView.findViewById(id);
      if (textDisease == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textFans;
      TextView textFans = rootView.findViewById(id);
      if (textFans == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textFollowers;
      TextView textFollowers = rootView.findViewById(id);
      if (textFollowers == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMembers;
      TextView textMembers = rootView.findViewById(id);
      if (textMembers == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textNameCenter;
      TextView textNameCenter = rootView.findViewById(id);
      if (textNameCenter == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textQuestions;
      TextView textQuestions = rootView.findViewById(id);
      if (textQuestions == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textScore;
      TextView textScore = rootView.findViewById(id);
      if (textScore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException rather than the missing-view error below.
      return new ActivitySpecialBinding((LinearLayout) rootView, appbarLayout, buttonQrCode,
          emptyCover, fans, followers, imageAvatar, imageAvatarIcon, imageCover, members, pager,
          questions, rating, stubPersonHeader, swipeRefresh, tabs, textDisease, textFans,
          textFollowers, textMembers, textName, textNameCenter, textQuestions, textScore,
          textTitle, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a "package:id/entry"
    // string so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so a layout that lacks any bound view fails at
    // bind time instead of later at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
