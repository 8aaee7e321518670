/*
 * Binds the outpatient info layout, whose LinearLayout root holds three edit fields, a policy list
 * and eight text views, to typed public fields. A view can come from either inflate method, which
 * passes the new view to bind, or be handed straight to bind. bind looks up each child in a fixed
 * order and builds the object only when all eleven are found. Otherwise it throws, and no partly
 * filled binding can exist.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentOutpatinetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edAddressDetail;

  @NonNull
  public final EditText edPhoneNum;

  @NonNull
  public final EditText edTalkWay;

  @NonNull
  public final RecyclerView recyclerViewPolicy;

  @NonNull
  public final TextView tvAddPolicy;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNormalServiceTime;

  @NonNull
  public final AppCompatTextView tvOutpatientBrief;

  @NonNull
  public final AppCompatTextView tvRidingSuggest;

  @NonNull
  public final TextView tvSaveInfo;

  @NonNull
  public final TextView tvVipServiceTime;

  private FragmentOutpatinetInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edAddressDetail, @NonNull EditText edPhoneNum, @NonNull EditText edTalkWay,
      @NonNull RecyclerView recyclerViewPolicy, @NonNull TextView tvAddPolicy,
      @NonNull TextView tvAddress, @NonNull TextView tvNormalServiceTime,
      @NonNull AppCompatTextView tvOutpatientBrief, @NonNull AppCompatTextView tvRidingSuggest,
      @NonNull TextView tvSaveInfo, @NonNull TextView tvVipServiceTime) {
    this.rootView = rootView;
    this.edAddressDetail = edAddressDetail;
    this.edPhoneNum = edPhoneNum;
    this.edTalkWay = edTalkWay;
    this.recyclerViewPolicy = recyclerViewPolicy;
    this.tvAddPolicy = tvAddPolicy;
    this.tvAddress = tvAddress;
    this.tvNormalServiceTime = tvNormalServiceTime;
    this.tvOutpatientBrief = tvOutpatientBrief;
    this.tvRidingSuggest = tvRidingSuggest;
    this.tvSaveInfo = tvSaveInfo;
    this.tvVipServiceTime = tvVipServiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutpatinetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached view that has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutpatinetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, addView below does it,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_outpatinet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutpatinetInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check. A break therefore leaves id set to
    // the first view that is missing.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ed_address_detail;
      EditText edAddressDetail = (EditText) rootView.findViewById(id);
      if (edAddressDetail == null) {
        break missingId;
      }

      // For example, if ed_address_detail is found but ed_phone_num is not, id now holds the phone
      // field's id. The exception then names that view, and none of the later lookups run.
      id = com.renbeno.wireless.doctor.R.id.ed_phone_num;
      EditText edPhoneNum = (EditText) rootView.findViewById(id);
      if (edPhoneNum == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ed_talk_way;
      EditText edTalkWay = (EditText) rootView.findViewById(id);
      if (edTalkWay == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_policy;
      RecyclerView recyclerViewPolicy = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewPolicy == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_add_policy;
      TextView tvAddPolicy = (TextView) rootView.findViewById(id);
      if (tvAddPolicy == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_normal_service_time;
      TextView tvNormalServiceTime = (TextView) rootView.findViewById(id);
      if (tvNormalServiceTime == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_outpatient_brief;
      // Both this view and the riding suggestion view are cast to AppCompatTextView. A plain
      // TextView with this id would fail the cast instead of reaching the missing-view exception.
      AppCompatTextView tvOutpatientBrief = (AppCompatTextView) rootView.findViewById(id);
      if (tvOutpatientBrief == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_riding_suggest;
      AppCompatTextView tvRidingSuggest = (AppCompatTextView) rootView.findViewById(id);
      if (tvRidingSuggest == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_save_info;
      TextView tvSaveInfo = (TextView) rootView.findViewById(id);
      if (tvSaveInfo == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_vip_service_time;
      TextView tvVipServiceTime = (TextView) rootView.findViewById(id);
      if (tvVipServiceTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after all eleven lookups have succeeded.
      return new FragmentOutpatinetInfoBinding((LinearLayout) rootView, edAddressDetail, edPhoneNum,
          edTalkWay, recyclerViewPolicy, tvAddPolicy, tvAddress, tvNormalServiceTime,
          tvOutpatientBrief, tvRidingSuggest, tvSaveInfo, tvVipServiceTime);
    }
    // getResourceName turns the numeric id into its resource name, so the message can identify the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
