/*
 * Holds typed references to the views of the fragment_profile layout, whose root is a
 * CoordinatorLayout. The two inflate methods inflate that layout and pass the result to bind. bind
 * can also be called directly on an existing view tree. bind searches the tree for each of 26 ids
 * in a fixed order, stops at the first one it cannot find and throws, and otherwise passes every
 * reference to the private constructor. An instance therefore exists only when all referenced
 * views were present, and it keeps nothing but those final references.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renbeno.wireless.patient.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The exact view given to bind, returned unchanged by getRoot; all child lookups were made
   * beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Banner banner;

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
  public final LabelsView labelView;

  @NonNull
  public final LinearLayout llremark;

  @NonNull
  public final LinearLayout members;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout questions;

  @NonNull
  public final AppCompatRatingBar rating;

  /**
   * A reference to the ViewStub itself. After ViewStub.inflate runs, the stub removes itself from
   * its parent and is replaced by the inflated layout, so the views it brings in must be reached
   * through the View that inflate returns, not through this field.
   */
  @NonNull
  public final ViewStub stubPersonHeader;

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
  public final TextView textReamrk;

  @NonNull
  public final TextView textScore;

  /**
   * The field name tvArrangeDes maps to the layout id tv_arrange_des, so search the layout XML by
   * that id rather than by the field name.
   */
  @NonNull
  public final ExpandableTextView tvArrangeDes;

  /**
   * Only bind calls this, with arguments in this exact order. Many parameters are TextView or
   * LinearLayout, so a swapped pair in the call, such as textFans and textFollowers, would compile
   * but point each field at the other view.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Banner banner,
      @NonNull ImageView buttonQrCode, @NonNull LinearLayout emptyCover,
      @NonNull LinearLayout fans, @NonNull LinearLayout followers,
      @NonNull CircleImageView imageAvatar, @NonNull AppCompatImageView imageAvatarIcon,
      @NonNull LabelsView labelView, @NonNull LinearLayout llremark,
      @NonNull LinearLayout members, @NonNull ViewPager2 pager,
      @NonNull LinearLayout questions, @NonNull AppCompatRatingBar rating,
      @NonNull ViewStub stubPersonHeader, @NonNull TabLayout tabs,
      @NonNull TextView textDisease, @NonNull TextView textFans,
      @NonNull TextView textFollowers, @NonNull TextView textMembers,
      @NonNull TextView textName, @NonNull TextView textNameCenter,
      @NonNull TextView textQuestions, @NonNull TextView textReamrk,
      @NonNull TextView textScore, @NonNull ExpandableTextView tvArrangeDes) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.buttonQrCode = buttonQrCode;
    this.emptyCover = emptyCover;
    this.fans = fans;
    this.followers = followers;
    this.imageAvatar = imageAvatar;
    this.imageAvatarIcon = imageAvatarIcon;
    this.labelView = labelView;
    this.llremark = llremark;
    this.members = members;
    this.pager = pager;
    this.questions = questions;
    this.rating = rating;
    this.stubPersonHeader = stubPersonHeader;
    this.tabs = tabs;
    this.textDisease = textDisease;
    this.textFans = textFans;
    this.textFollowers = textFollowers;
    this.textMembers = textMembers;
    this.textName = textName;
    this.textNameCenter = textNameCenter;
    this.textQuestions = textQuestions;
    this.textReamrk = textReamrk;
    this.textScore = textScore;
    this.tvArrangeDes = tvArrangeDes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that was cast in bind, so a caller can put it straight
    // into a fragment or activity.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved until the view is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the call returns the layout root instead of parent; parent still
    // serves to create LayoutParams from the root's layout attributes.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true flag with a null parent cannot work, because addView is called on parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search only the new root's own tree, so attaching first does not change what
    // bind finds.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Set before each search so the error path can report which view was missing. If pager were
    // absent, the first eleven lookups would succeed and id would hold the pager value taken from
    // com.renbeno.R.
    int id;
    // A break from any check jumps straight to the code after this block; the return inside is
    // reached only when all 26 lookups succeed.
    missingId: {
      // findViewById matches by integer only, so each id constant must have the same value as the
      // id the layout assigns to that view.
      id = com.renbeno.wireless.doctor.R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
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

      id = com.renbeno.wireless.doctor.R.id.labelView;
      LabelsView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.llremark;
      LinearLayout llremark = rootView.findViewById(id);
      if (llremark == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.members;
      LinearLayout members = rootView.findViewById(id);
      if (members == null) {
        break missingId;
      }

      // This id comes from com.renbeno.R, unlike its neighbours. The layout's pager must carry that
      // same numeric value or this lookup fails.
      id = com.renbeno.R.id.pager;
      // Stored as a ViewPager2 with no other checks, so whichever view matches the id is what the
      // pager field receives.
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
      // The stub can be found only while it is still in the tree. Calling bind on a tree where it
      // was already inflated would fail here and throw.
      ViewStub stubPersonHeader = rootView.findViewById(id);
      if (stubPersonHeader == null) {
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

      id = com.renbeno.wireless.doctor.R.id.textReamrk;
      TextView textReamrk = rootView.findViewById(id);
      if (textReamrk == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textScore;
      TextView textScore = rootView.findViewById(id);
      if (textScore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_arrange_des;
      ExpandableTextView tvArrangeDes = rootView.findViewById(id);
      if (tvArrangeDes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; a different root type would
      // fail with ClassCastException after all lookups succeed.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appbarLayout, banner,
          buttonQrCode, emptyCover, fans, followers, imageAvatar, imageAvatarIcon, labelView,
          llremark, members, pager, questions, rating, stubPersonHeader, tabs, textDisease,
          textFans, textFollowers, textMembers, textName, textNameCenter, textQuestions,
          textReamrk, textScore, tvArrangeDes);
    }
    // The saved id becomes a readable package:type/name string; getResourceName throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout missing a view fails as soon as bind runs, and the
    // message names only the first missing view, not all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
