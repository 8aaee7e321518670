/*
 * Gives typed references to the views of the activity_vip_service layout, so callers need no
 * repeated id lookups. Both inflate overloads build the view tree and then call bind, and a caller
 * that already holds a tree can call bind directly. bind looks up each required view by id in a
 * fixed order, then either builds the holder or throws naming the first view it could not find.
 * All references are final and set once in the private constructor, so a holder keeps pointing at
 * the tree it was bound to.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Implementing ViewBinding lets shared code reach the root through getRoot without knowing this
 * layout's individual views.
 */
public final class ActivityVipServiceBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveTime;

  /**
   * The four time-offset buttons and their group rgTimeOffset are bound separately, so a caller
   * can check one button or read the group's checked id.
   */
  @NonNull
  public final AppCompatRadioButton rbTimeOffsetDefine;

  @NonNull
  public final AppCompatRadioButton rbTimeOffsetOne;

  @NonNull
  public final AppCompatRadioButton rbTimeOffsetThree;

  @NonNull
  public final AppCompatRadioButton rbTimeOffsetTwo;

  /**
   * The four workday buttons pair with rgWorkday in the same way as the time-offset set.
   */
  @NonNull
  public final AppCompatRadioButton rbWorkdayDefine;

  @NonNull
  public final AppCompatRadioButton rbWorkdayEveryDay;

  @NonNull
  public final AppCompatRadioButton rbWorkdayMonFri;

  @NonNull
  public final AppCompatRadioButton rbWorkdayOnlySun;

  @NonNull
  public final RadioGroup rgTimeOffset;

  @NonNull
  public final RadioGroup rgWorkday;

  @NonNull
  public final AppCompatTextView tvVipServiceTile;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityVipServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSaveTime, @NonNull AppCompatRadioButton rbTimeOffsetDefine,
      @NonNull AppCompatRadioButton rbTimeOffsetOne, @NonNull AppCompatRadioButton rbTimeOffsetThree,
      @NonNull AppCompatRadioButton rbTimeOffsetTwo, @NonNull AppCompatRadioButton rbWorkdayDefine,
      @NonNull AppCompatRadioButton rbWorkdayEveryDay, @NonNull AppCompatRadioButton rbWorkdayMonFri,
      @NonNull AppCompatRadioButton rbWorkdayOnlySun, @NonNull RadioGroup rgTimeOffset,
      @NonNull RadioGroup rgWorkday, @NonNull AppCompatTextView tvVipServiceTile) {
    this.rootView = rootView;
    this.btnSaveTime = btnSaveTime;
    this.rbTimeOffsetDefine = rbTimeOffsetDefine;
    this.rbTimeOffsetOne = rbTimeOffsetOne;
    this.rbTimeOffsetThree = rbTimeOffsetThree;
    this.rbTimeOffsetTwo = rbTimeOffsetTwo;
    this.rbWorkdayDefine = rbWorkdayDefine;
    this.rbWorkdayEveryDay = rbWorkdayEveryDay;
    this.rbWorkdayMonFri = rbWorkdayMonFri;
    this.rbWorkdayOnlySun = rbWorkdayOnlySun;
    this.rgTimeOffset = rgTimeOffset;
    this.rgWorkday = rgWorkday;
    this.tvVipServiceTile = tvVipServiceTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container; the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: passing parent still lets the inflater build layout
    // params suited to it, and attaching separately below keeps root as the layout's own root
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_vip_service, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the return, with id holding the last id tried. For
    // example, if btn_save_time and rb_time_offset_define are found but rb_time_offset_one is not,
    // id equals R.id.rb_time_offset_one at the break, and the later views are never looked up.
    missingId: {
      id = R.id.btn_save_time;
      AppCompatButton btnSaveTime = rootView.findViewById(R.id.btn_save_time);
      if (btnSaveTime == null) {
        break missingId;
      }

      id = R.id.rb_time_offset_define;
      AppCompatRadioButton rbTimeOffsetDefine = rootView.findViewById(R.id.rb_time_offset_define);
      if (rbTimeOffsetDefine == null) {
        break missingId;
      }

      id = R.id.rb_time_offset_one;
      AppCompatRadioButton rbTimeOffsetOne = rootView.findViewById(R.id.rb_time_offset_one);
      if (rbTimeOffsetOne == null) {
        break missingId;
      }

      id = R.id.rb_time_offset_three;
      AppCompatRadioButton rbTimeOffsetThree = rootView.findViewById(R.id.rb_time_offset_three);
      if (rbTimeOffsetThree == null) {
        break missingId;
      }

      id = R.id.rb_time_offset_two;
      AppCompatRadioButton rbTimeOffsetTwo = rootView.findViewById(R.id.rb_time_offset_two);
      if (rbTimeOffsetTwo == null) {
        break missingId;
      }

      id = R.id.rb_workday_define;
      AppCompatRadioButton rbWorkdayDefine = rootView.findViewById(R.id.rb_workday_define);
      if (rbWorkdayDefine == null) {
        break missingId;
      }

      id = R.id.rb_workday_every_day;
      AppCompatRadioButton rbWorkdayEveryDay = rootView.findViewById(R.id.rb_workday_every_day);
      if (rbWorkdayEveryDay == null) {
        break missingId;
      }

      id = R.id.rb_workday_mon_fri;
      AppCompatRadioButton rbWorkdayMonFri = rootView.findViewById(R.id.rb_workday_mon_fri);
      if (rbWorkdayMonFri == null) {
        break missingId;
      }

      id = R.id.rb_workday_only_sun;
      AppCompatRadioButton rbWorkdayOnlySun = rootView.findViewById(R.id.rb_workday_only_sun);
      if (rbWorkdayOnlySun == null) {
        break missingId;
      }

      id = R.id.rg_time_offset;
      RadioGroup rgTimeOffset = rootView.findViewById(R.id.rg_time_offset);
      if (rgTimeOffset == null) {
        break missingId;
      }

      id = R.id.rg_workday;
      RadioGroup rgWorkday = rootView.findViewById(R.id.rg_workday);
      if (rgWorkday == null) {
        break missingId;
      }

      id = R.id.tv_vip_service_tile;
      AppCompatTextView tvVipServiceTile = rootView.findViewById(R.id.tv_vip_service_tile);
      if (tvVipServiceTile == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the given root is not a LinearLayout, even after
      // every child view was found.
      return new ActivityVipServiceBinding((LinearLayout) rootView, btnSaveTime,
          rbTimeOffsetDefine, rbTimeOffsetOne, rbTimeOffsetThree, rbTimeOffsetTwo, rbWorkdayDefine,
          rbWorkdayEveryDay, rbWorkdayMonFri, rbWorkdayOnlySun, rgTimeOffset, rgWorkday,
          tvVipServiceTile);
    }
    // Turns the numeric id into its full resource name for a readable message; getResourceName
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
