/*
 * Binds the activity_benenfit_detail layout to typed fields: two edit texts, four linear
 * containers, three radio groups with eleven radio buttons, a team recycler list and five text
 * views. Inflation or a caller hands the view tree to bind. bind looks up all twenty-six child
 * views in a fixed order and constructs the binding only when every one is present; otherwise it
 * throws with the resource name of the first missing id. The fields are final, so a binding
 * reflects one view tree for its whole life.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityBenenfitDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot; bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Editable inputs found by id under the root; this class neither reads nor checks their text.
   */
  @NonNull
  public final EditText edDefineUseDate;

  @NonNull
  public final EditText edDefineUseTime;

  /**
   * Containers bound as plain LinearLayouts; what they hold and whether they are shown is left to
   * the layout and the caller.
   */
  @NonNull
  public final LinearLayout llDoctorTeam;

  @NonNull
  public final LinearLayout llUpdateContainer;

  @NonNull
  public final LinearLayout llUsageTimes;

  @NonNull
  public final LinearLayout llUserTimes;

  /**
   * Eleven radio buttons are bound one by one; which RadioGroup each belongs to is set by the
   * layout, not by this class.
   */
  @NonNull
  public final AppCompatRadioButton rbDateTimesDefine;

  @NonNull
  public final AppCompatRadioButton rbFamily1;

  @NonNull
  public final AppCompatRadioButton rbFamily2;

  @NonNull
  public final AppCompatRadioButton rbFamily3;

  @NonNull
  public final AppCompatRadioButton rbFamily4;

  @NonNull
  public final AppCompatRadioButton rbFamily5;

  @NonNull
  public final AppCompatRadioButton rbFamily6;

  @NonNull
  public final AppCompatRadioButton rbUseDateForever;

  @NonNull
  public final AppCompatRadioButton rbUseDateThirty;

  @NonNull
  public final AppCompatRadioButton rbUseTimesDefine;

  @NonNull
  public final AppCompatRadioButton rbUseTimesForever;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewTeam;

  @NonNull
  public final RadioGroup rgFamilyTimes;

  @NonNull
  public final RadioGroup rgPreUseDate;

  @NonNull
  public final RadioGroup rgUserTimes;

  @NonNull
  public final AppCompatTextView tvAddDoctor;

  @NonNull
  public final AppCompatTextView tvBenefitDes;

  @NonNull
  public final AppCompatTextView tvSaveUpdate;

  @NonNull
  public final AppCompatTextView tvServiceObject;

  @NonNull
  public final AppCompatTextView tvUserTimeTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself only assigns.
   */
  private ActivityBenenfitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edDefineUseDate, @NonNull EditText edDefineUseTime,
      @NonNull LinearLayout llDoctorTeam, @NonNull LinearLayout llUpdateContainer,
      @NonNull LinearLayout llUsageTimes, @NonNull LinearLayout llUserTimes,
      @NonNull AppCompatRadioButton rbDateTimesDefine, @NonNull AppCompatRadioButton rbFamily1,
      @NonNull AppCompatRadioButton rbFamily2, @NonNull AppCompatRadioButton rbFamily3,
      @NonNull AppCompatRadioButton rbFamily4, @NonNull AppCompatRadioButton rbFamily5,
      @NonNull AppCompatRadioButton rbFamily6, @NonNull AppCompatRadioButton rbUseDateForever,
      @NonNull AppCompatRadioButton rbUseDateThirty, @NonNull AppCompatRadioButton rbUseTimesDefine,
      @NonNull AppCompatRadioButton rbUseTimesForever, @NonNull RecyclerView recyclerViewTeam,
      @NonNull RadioGroup rgFamilyTimes, @NonNull RadioGroup rgPreUseDate,
      @NonNull RadioGroup rgUserTimes, @NonNull AppCompatTextView tvAddDoctor,
      @NonNull AppCompatTextView tvBenefitDes, @NonNull AppCompatTextView tvSaveUpdate,
      @NonNull AppCompatTextView tvServiceObject, @NonNull AppCompatTextView tvUserTimeTitle) {
    this.rootView = rootView;
    this.edDefineUseDate = edDefineUseDate;
    this.edDefineUseTime = edDefineUseTime;
    this.llDoctorTeam = llDoctorTeam;
    this.llUpdateContainer = llUpdateContainer;
    this.llUsageTimes = llUsageTimes;
    this.llUserTimes = llUserTimes;
    this.rbDateTimesDefine = rbDateTimesDefine;
    this.rbFamily1 = rbFamily1;
    this.rbFamily2 = rbFamily2;
    this.rbFamily3 = rbFamily3;
    this.rbFamily4 = rbFamily4;
    this.rbFamily5 = rbFamily5;
    this.rbFamily6 = rbFamily6;
    this.rbUseDateForever = rbUseDateForever;
    this.rbUseDateThirty = rbUseDateThirty;
    this.rbUseTimesDefine = rbUseTimesDefine;
    this.rbUseTimesForever = rbUseTimesForever;
    this.recyclerViewTeam = recyclerViewTeam;
    this.rgFamilyTimes = rgFamilyTimes;
    this.rgPreUseDate = rgPreUseDate;
    this.rgUserTimes = rgUserTimes;
    this.tvAddDoctor = tvAddDoctor;
    this.tvBenefitDes = tvBenefitDes;
    this.tvSaveUpdate = tvSaveUpdate;
    this.tvServiceObject = tvServiceObject;
    this.tvUserTimeTitle = tvUserTimeTitle;
  }

  /**
   * Returns the root with its concrete LinearLayout type, narrowing the View return type declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root's layout_ attributes have no parent to resolve against, and
   * the view is not attached anywhere.
   */
  @NonNull
  public static ActivityBenenfitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenenfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout params come from that
    // parent; addView then attaches only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_benenfit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenenfitDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the view that was missing.
    int id;
    // Labeled block used as a jump target. Any failed lookup breaks to the shared error path
    // below, so the constructor call is reached only after all twenty-six lookups succeed.
    missingId: {
      // Lookups run in this order, so when several views are missing the earliest is reported. For
      // example, with both ed_define_use_date and tv_save_update absent, the message names
      // ed_define_use_date.
      id = com.renbeno.wireless.doctor.R.id.ed_define_use_date;
      EditText edDefineUseDate = rootView.findViewById(id);
      if (edDefineUseDate == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ed_define_use_time;
      EditText edDefineUseTime = rootView.findViewById(id);
      if (edDefineUseTime == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_doctor_team;
      LinearLayout llDoctorTeam = rootView.findViewById(id);
      if (llDoctorTeam == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_update_container;
      LinearLayout llUpdateContainer = rootView.findViewById(id);
      if (llUpdateContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_usage_times;
      LinearLayout llUsageTimes = rootView.findViewById(id);
      if (llUsageTimes == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ll_user_times;
      LinearLayout llUserTimes = rootView.findViewById(id);
      if (llUserTimes == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rb_date_times_define;
      // findViewById's generic result is cast to the declared type on assignment. A view with this
      // id that is not an AppCompatRadioButton throws ClassCastException before the null check is
      // reached.
      AppCompatRadioButton rbDateTimesDefine = rootView.findViewById(id);
      if (rbDateTimesDefine == null) {
        break missingId;
      }

      // The six family buttons take their ids from this package's R, while the other ids come from
      // com.renbeno.wireless.doctor.R. Every id must resolve to a view inside
      // activity_benenfit_detail or binding fails.
      id = R.id.rb_family_1;
      AppCompatRadioButton rbFamily1 = rootView.findViewById(id);
      if (rbFamily1 == null) {
        break missingId;
      }

      id = R.id.rb_family_2;
      AppCompatRadioButton rbFamily2 = rootView.findViewById(id);
      if (rbFamily2 == null) {
        break missingId;
      }

      id = R.id.rb_family_3;
      AppCompatRadioButton rbFamily3 = rootView.findViewById(id);
      if (rbFamily3 == null) {
        break missingId;
      }

      id = R.id.rb_family_4;
      AppCompatRadioButton rbFamily4 = rootView.findViewById(id);
      if (rbFamily4 == null) {
        break missingId;
      }

      id = R.id.rb_family_5;
      AppCompatRadioButton rbFamily5 = rootView.findViewById(id);
      if (rbFamily5 == null) {
        break missingId;
      }

      id = R.id.rb_family_6;
      AppCompatRadioButton rbFamily6 = rootView.findViewById(id);
      if (rbFamily6 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rb_use_date_forever;
      AppCompatRadioButton rbUseDateForever = rootView.findViewById(id);
      if (rbUseDateForever == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rb_use_date_thirty;
      AppCompatRadioButton rbUseDateThirty = rootView.findViewById(id);
      if (rbUseDateThirty == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rb_use_times_define;
      AppCompatRadioButton rbUseTimesDefine = rootView.findViewById(id);
      if (rbUseTimesDefine == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rb_use_times_forever;
      AppCompatRadioButton rbUseTimesForever = rootView.findViewById(id);
      if (rbUseTimesForever == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_team;
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth, not only as direct children.
      RecyclerView recyclerViewTeam = rootView.findViewById(id);
      if (recyclerViewTeam == null) {
        break missingId;
      }

      // The groups are looked up after their buttons. The order only changes which missing id gets
      // reported, not the binding that results.
      id = com.renbeno.wireless.doctor.R.id.rg_family_times;
      RadioGroup rgFamilyTimes = rootView.findViewById(id);
      if (rgFamilyTimes == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rg_pre_use_date;
      RadioGroup rgPreUseDate = rootView.findViewById(id);
      if (rgPreUseDate == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.rg_user_times;
      RadioGroup rgUserTimes = rootView.findViewById(id);
      if (rgUserTimes == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_add_doctor;
      AppCompatTextView tvAddDoctor = rootView.findViewById(id);
      if (tvAddDoctor == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_benefit_des;
      AppCompatTextView tvBenefitDes = rootView.findViewById(id);
      if (tvBenefitDes == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_save_update;
      AppCompatTextView tvSaveUpdate = rootView.findViewById(id);
      if (tvSaveUpdate == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_service_object;
      AppCompatTextView tvServiceObject = rootView.findViewById(id);
      if (tvServiceObject == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_user_time_title;
      AppCompatTextView tvUserTimeTitle = rootView.findViewById(id);
      if (tvUserTimeTitle == null) {
        break missingId;
      }

      // The root is cast last, so a layout whose top element is not a LinearLayout passes every
      // lookup and then throws ClassCastException here.
      return new ActivityBenenfitDetailBinding((LinearLayout) rootView, edDefineUseDate,
          edDefineUseTime, llDoctorTeam, llUpdateContainer, llUsageTimes, llUserTimes,
          rbDateTimesDefine, rbFamily1, rbFamily2, rbFamily3, rbFamily4, rbFamily5, rbFamily6,
          rbUseDateForever, rbUseDateThirty, rbUseTimesDefine, rbUseTimesForever, recyclerViewTeam,
          rgFamilyTimes, rgPreUseDate, rgUserTimes, tvAddDoctor, tvBenefitDes, tvSaveUpdate,
          tvServiceObject, tvUserTimeTitle);
    }
    // Reached only through a break. getResourceName renders id as package:type/entry, so the
    // message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
