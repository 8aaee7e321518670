/*
 * Builds and holds a typed view holder for the outpatient-calendar item layout, exposing its card
 * and the date, hospital and week texts as fields. Callers either use inflate, which inflates the
 * layout and hands its root to bind, or call bind on a root view they already have. bind looks up
 * every child by id and only then runs the private constructor. A binding keeps view references
 * only and has no other state.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

/**
 * 医生门诊列表日历item视图绑定
 * 布局视图绑定到组件中
 */
public final class ItemDoctorOutpatientCalendarBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the passed root to this type without a check; any
   * other root type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView hospital;

  @NonNull
  public final TextView week;

  /**
   * 私有化构造，外部通过inflate或bind获取
   * @param rootView 根布局
   * @param card 卡片
   * @param date 日期
   * @param hospital 医院
   * @param week 周
   */
  private ItemDoctorOutpatientCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView card, @NonNull TextView date, @NonNull TextView hospital,
      @NonNull TextView week) {
    this.rootView = rootView;
    this.card = card;
    this.date = date;
    this.hospital = hospital;
    this.week = week;
  }

  /**
   * 获取当前绑定的根布局
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 通过系统的LayoutInflater布局填充器填充当前的布局内容
   */
  @NonNull
  public static ItemDoctorOutpatientCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorOutpatientCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself rather than the parent,
    // which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_doctor_outpatient_calendar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorOutpatientCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    // Lookups run in declared order (card, date, hospital, week), so if both date and week are
    // absent the error names date.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.card;
      MaterialCardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.hospital;
      TextView hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      return new ItemDoctorOutpatientCalendarBinding((LinearLayout) rootView, card, date, hospital,
          week);
    }
    // getResourceName turns the int id into a full name such as package:id/date for the message,
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
