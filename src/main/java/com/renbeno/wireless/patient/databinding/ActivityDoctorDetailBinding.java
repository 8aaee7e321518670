/*
 * Wraps the inflated activity_doctor_detail layout with typed, final references to its twenty-five
 * id'd views and its FrameLayout root. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each view by id in a fixed order and only then calls the private
 * constructor, so an instance exists only when every view was found. The first lookup that returns
 * null ends the search, and bind throws a NullPointerException naming that id's resource.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityDoctorDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot; bind casts the
   * view it receives to FrameLayout, so a root of another type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor; the constructor runs
   * only after bind has found every id, so none of these holds null on a built instance.
   */
  @NonNull
  public final FrameLayout buttonChat;

  @NonNull
  public final TextView buttonDoctorSuggest;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final TextView buttonTeamChat;

  @NonNull
  public final CardView cardAvatar;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final FrameLayout layoutMembers;

  @NonNull
  public final LinearLayout layoutTeamDoctors;

  @NonNull
  public final LinearLayout layoutTeamDoctorsContainer;

  @NonNull
  public final RecyclerView listAllRights;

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
  public final TextView textScore;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final TextView textUserName;

  /**
   * toolbar and toolbarWhite are separate required views under separate ids; bind checks toolbar
   * first, so a layout lacking both reports toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarWhite;

  /**
   * Private so that bind is the only way to build an instance; it stores the arguments as given
   * with no checks of its own and relies on bind's null tests.
   */
  private ActivityDoctorDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonChat, @NonNull TextView buttonDoctorSuggest,
      @NonNull ImageView buttonMore, @NonNull TextView buttonTeamChat, @NonNull CardView cardAvatar,
      @NonNull ImageView imageAvatar, @NonNull ImageView imageCover,
      @NonNull FrameLayout layoutMembers, @NonNull LinearLayout layoutTeamDoctors,
      @NonNull LinearLayout layoutTeamDoctorsContainer, @NonNull RecyclerView listAllRights,
      @NonNull RecyclerView listPremiumRights, @NonNull AppCompatRatingBar ratingBar,
      @NonNull NestedScrollView scroll, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textDisease, @NonNull TextView textMemberExpired,
      @NonNull TextView textMemberPrice, @NonNull TextView textMemberType,
      @NonNull TextView textPremiumRightsLabel, @NonNull TextView textScore,
      @NonNull AppCompatTextView textTitle, @NonNull TextView textUserName, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbarWhite) {
    this.rootView = rootView;
    this.buttonChat = buttonChat;
    this.buttonDoctorSuggest = buttonDoctorSuggest;
    this.buttonMore = buttonMore;
    this.buttonTeamChat = buttonTeamChat;
    this.cardAvatar = cardAvatar;
    this.imageAvatar = imageAvatar;
    this.imageCover = imageCover;
    this.layoutMembers = layoutMembers;
    this.layoutTeamDoctors = layoutTeamDoctors;
    this.layoutTeamDoctorsContainer = layoutTeamDoctorsContainer;
    this.listAllRights = listAllRights;
    this.listPremiumRights = listPremiumRights;
    this.ratingBar = ratingBar;
    this.scroll = scroll;
    this.swipeRefresh = swipeRefresh;
    this.textDisease = textDisease;
    this.textMemberExpired = textMemberExpired;
    this.textMemberPrice = textMemberPrice;
    this.textMemberType = textMemberType;
    this.textPremiumRightsLabel = textPremiumRightsLabel;
    this.textScore = textScore;
    this.textTitle = textTitle;
    this.textUserName = textUserName;
    this.toolbar = toolbar;
    this.toolbarWhite = toolbarWhite;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout and returns the same object bind
   * received, so callers can use it as a container without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root's layout
   * attributes have no parent to resolve against and the caller must place the returned root
   * itself.
   */
  @NonNull
  public static ActivityDoctorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a non-null parent only supplies layout params
    // for the root; attaching separately below means bind gets the layout's own root rather than
    // the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_doctor_detail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // the view is added before bind runs, so a bind failure leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids; findViewById searches rootView and its
   * descendants, and a match of the wrong class throws ClassCastException at the assignment
   * instead of being reported as missing.
   */
  @NonNull
  public static ActivityDoctorDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Most ids are read from com.renbeno.wireless.doctor.R, a few from this package's R or
      // com.renbeno.R. Whichever class is used, the constant must equal the id carried by the
      // inflated layout, or the lookup returns null and bind throws.
      id = com.renbeno.wireless.doctor.R.id.buttonChat;
      // Lookups run in field order, so when several views are absent only the first in this
      // sequence is named; a layout lacking both buttonChat and toolbar reports buttonChat.
      FrameLayout buttonChat = rootView.findViewById(id);
      if (buttonChat == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonDoctorSuggest;
      TextView buttonDoctorSuggest = rootView.findViewById(id);
      if (buttonDoctorSuggest == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      ImageView buttonMore = rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonTeamChat;
      TextView buttonTeamChat = rootView.findViewById(id);
      if (buttonTeamChat == null) {
        break missingId;
      }

      id = R.id.cardAvatar;
      CardView cardAvatar = rootView.findViewById(id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageCover;
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutMembers;
      FrameLayout layoutMembers = rootView.findViewById(id);
      if (layoutMembers == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutTeamDoctors;
      LinearLayout layoutTeamDoctors = rootView.findViewById(id);
      if (layoutTeamDoctors == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutTeamDoctorsContainer;
      LinearLayout layoutTeamDoctorsContainer = rootView.findViewById(id);
      if (layoutTeamDoctorsContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listAllRights;
      RecyclerView listAllRights = rootView.findViewById(id);
      if (listAllRights == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listPremiumRights;
      RecyclerView listPremiumRights = rootView.findViewById(id);
      if (listPremiumRights == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ratingBar;
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // scroll is the only id here taken from com.renbeno.R.
      id = com.renbeno.R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDisease;
      TextView textDisease = rootView.findViewById(id);
      if (textDisease == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMemberExpired;
      TextView textMemberExpired = rootView.findViewById(id);
      if (textMemberExpired == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMemberPrice;
      TextView textMemberPrice = rootView.findViewById(id);
      if (textMemberPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMemberType;
      TextView textMemberType = rootView.findViewById(id);
      if (textMemberType == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textPremiumRightsLabel;
      TextView textPremiumRightsLabel = rootView.findViewById(id);
      if (textPremiumRightsLabel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textScore;
      TextView textScore = rootView.findViewById(id);
      if (textScore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserName;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbarWhite;
      Toolbar toolbarWhite = rootView.findViewById(id);
      if (toolbarWhite == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the root cast comes last, so a wrong
      // root type shows up only after every child was found.
      return new ActivityDoctorDetailBinding((FrameLayout) rootView, buttonChat, buttonDoctorSuggest,
          buttonMore, buttonTeamChat, cardAvatar, imageAvatar, imageCover, layoutMembers,
          layoutTeamDoctors, layoutTeamDoctorsContainer, listAllRights, listPremiumRights,
          ratingBar, scroll, swipeRefresh, textDisease, textMemberExpired, textMemberPrice,
          textMemberType, textPremiumRightsLabel, textScore, textTitle, textUserName, toolbar,
          toolbarWhite);
    }
    // id still holds the constant of the failed lookup; getResourceName turns it into a
    // package:type/name string for the message, which needs the id to be known to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
