/*
 * Wraps the inflated activity_doctor_member_buy layout with typed, final references to its sixteen
 * id'd views and its LinearLayout root. The inflate overloads inflate the layout and pass the root
 * to bind. bind resolves each id in the order the fields are declared and builds the binding only
 * when all sixteen are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityDoctorMemberBuyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to LinearLayout, so the layout's
   * outermost element must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are final and non-null once constructed, because bind returns early through
   * the error path before the constructor if any lookup fails.
   */
  @NonNull
  public final TextView buttonBuy;

  @NonNull
  public final TextView buttonProtocol;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView labelDatePeriod;

  @NonNull
  public final TextView labelDeadline;

  @NonNull
  public final TextView labelMemberType;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView textDatePeriod;

  @NonNull
  public final TextView textDeadline;

  @NonNull
  public final TextView textMemberType;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textUserEntity;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textUserRank;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind; it copies the references without checking them.
   */
  private ActivityDoctorMemberBuyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonBuy, @NonNull TextView buttonProtocol, @NonNull ImageView imageAvatar,
      @NonNull TextView labelDatePeriod, @NonNull TextView labelDeadline,
      @NonNull TextView labelMemberType, @NonNull TextView labelPrice,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView textDatePeriod,
      @NonNull TextView textDeadline, @NonNull TextView textMemberType, @NonNull TextView textPrice,
      @NonNull TextView textUserEntity, @NonNull TextView textUserName,
      @NonNull TextView textUserRank, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.buttonProtocol = buttonProtocol;
    this.imageAvatar = imageAvatar;
    this.labelDatePeriod = labelDatePeriod;
    this.labelDeadline = labelDeadline;
    this.labelMemberType = labelMemberType;
    this.labelPrice = labelPrice;
    this.ratingBar = ratingBar;
    this.textDatePeriod = textDatePeriod;
    this.textDeadline = textDeadline;
    this.textMemberType = textMemberType;
    this.textPrice = textPrice;
    this.textUserEntity = textUserEntity;
    this.textUserName = textUserName;
    this.textUserRank = textUserRank;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, the same object passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attaching; the caller decides where the returned
   * root goes.
   */
  @NonNull
  public static ActivityDoctorMemberBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorMemberBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so bind always receives the layout's root and
    // not the parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_doctor_member_buy, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException; the root is added
    // before bind, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants; a view found under the right id but of
   * another class throws ClassCastException at the assignment rather than reaching the error
   * below.
   */
  @NonNull
  public static ActivityDoctorMemberBuyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonBuy;
      // Checks run in declaration order and stop at the first absent view; if buttonBuy and
      // textPrice were both absent, only buttonBuy would be named.
      TextView buttonBuy = rootView.findViewById(id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonProtocol;
      TextView buttonProtocol = rootView.findViewById(id);
      if (buttonProtocol == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      // labelDatePeriod, labelDeadline and labelMemberType take their ids from this package's R.
      // The other views use com.renbeno.wireless.doctor.R, and each constant must match the id in
      // the inflated layout.
      id = R.id.labelDatePeriod;
      TextView labelDatePeriod = rootView.findViewById(id);
      if (labelDatePeriod == null) {
        break missingId;
      }

      id = R.id.labelDeadline;
      TextView labelDeadline = rootView.findViewById(id);
      if (labelDeadline == null) {
        break missingId;
      }

      id = R.id.labelMemberType;
      TextView labelMemberType = rootView.findViewById(id);
      if (labelMemberType == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.labelPrice;
      TextView labelPrice = rootView.findViewById(id);
      if (labelPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ratingBar;
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDatePeriod;
      TextView textDatePeriod = rootView.findViewById(id);
      if (textDatePeriod == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDeadline;
      TextView textDeadline = rootView.findViewById(id);
      if (textDeadline == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMemberType;
      TextView textMemberType = rootView.findViewById(id);
      if (textMemberType == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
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

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the LinearLayout cast runs last.
      return new ActivityDoctorMemberBuyBinding((LinearLayout) rootView, buttonBuy, buttonProtocol,
          imageAvatar, labelDatePeriod, labelDeadline, labelMemberType, labelPrice, ratingBar,
          textDatePeriod, textDeadline, textMemberType, textPrice, textUserEntity, textUserName,
          textUserRank, toolbar);
    }
    // id holds the constant of the lookup that failed, and getResourceName renders it as
    // package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
