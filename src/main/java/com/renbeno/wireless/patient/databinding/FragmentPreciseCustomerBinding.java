/*
 * Holds typed references to the views of the fragment_precise_customer layout, whose root is a
 * LinearLayout. Callers either inflate the layout with one of the two inflate methods or pass an
 * already inflated view to bind. Both routes end in bind, which looks up each child by id and
 * hands them all to the private constructor. If any lookup returns null, bind throws instead of
 * building a partial object, so every public field is non-null once an instance exists.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.renbeno.wireless.patient.R;

public final class FragmentPreciseCustomerBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; every child reference below was found by
   * searching under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSettlement;

  @NonNull
  public final RadioButton radioAnt;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final RadioButton radioBtn1;

  @NonNull
  public final RadioButton radioBtn2;

  @NonNull
  public final RadioButton radioBtn3;

  @NonNull
  public final RadioButton radioBtn4;

  @NonNull
  public final RadioButton radioFan;

  /**
   * Three RadioGroup fields exist (radioGroup, radioPic, radioRecommend), and bind looks each one
   * up by its own id. Which buttons belong to which group is set by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMaterial;

  @NonNull
  public final RadioGroup radioPic;

  @NonNull
  public final RadioGroup radioRecommend;

  @NonNull
  public final RadioButton radioSys;

  @NonNull
  public final RadioButton radioSysPic;

  @NonNull
  public final RadioButton radioWx;

  @NonNull
  public final RecyclerView recyclerViewMoney;

  @NonNull
  public final RecyclerView recyclerViewTalent;

  @NonNull
  public final RecyclerView recyclerViewUser;

  @NonNull
  public final BGASortableNinePhotoLayout snplAddPhotos;

  @NonNull
  public final TextView textChoose;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView tvNextStep;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * parameter order must match the call in bind exactly, because many parameters share a type:
   * swapping radioBtn1 and radioBtn2 there would still compile but would wire the wrong buttons.
   */
  private FragmentPreciseCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llSettlement,
      @NonNull RadioButton radioAnt, @NonNull RadioButton radioBtn, @NonNull RadioButton radioBtn1,
      @NonNull RadioButton radioBtn2, @NonNull RadioButton radioBtn3,
      @NonNull RadioButton radioBtn4, @NonNull RadioButton radioFan,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioMaterial,
      @NonNull RadioGroup radioPic, @NonNull RadioGroup radioRecommend,
      @NonNull RadioButton radioSys, @NonNull RadioButton radioSysPic,
      @NonNull RadioButton radioWx, @NonNull RecyclerView recyclerViewMoney,
      @NonNull RecyclerView recyclerViewTalent, @NonNull RecyclerView recyclerViewUser,
      @NonNull BGASortableNinePhotoLayout snplAddPhotos, @NonNull TextView textChoose,
      @NonNull TextView textMoney, @NonNull TextView textOrderNumber,
      @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.llSettlement = llSettlement;
    this.radioAnt = radioAnt;
    this.radioBtn = radioBtn;
    this.radioBtn1 = radioBtn1;
    this.radioBtn2 = radioBtn2;
    this.radioBtn3 = radioBtn3;
    this.radioBtn4 = radioBtn4;
    this.radioFan = radioFan;
    this.radioGroup = radioGroup;
    this.radioMaterial = radioMaterial;
    this.radioPic = radioPic;
    this.radioRecommend = radioRecommend;
    this.radioSys = radioSys;
    this.radioSysPic = radioSysPic;
    this.radioWx = radioWx;
    this.recyclerViewMoney = recyclerViewMoney;
    this.recyclerViewTalent = recyclerViewTalent;
    this.recyclerViewUser = recyclerViewUser;
    this.snplAddPhotos = snplAddPhotos;
    this.textChoose = textChoose;
    this.textMoney = textMoney;
    this.textOrderNumber = textOrderNumber;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreciseCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent LayoutParams to resolve the root's layout_
    // attributes against, so they are dropped until the caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreciseCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from the root's layout
    // attributes. Attach is always false so that the returned View is the layout root itself
    // rather than parent; attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_precise_customer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, and it searches only under root, so the lookups give the same result
    // whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentPreciseCustomerBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so after a break this variable names the
    // view that was not found. For example, if radioBtn3 is absent, the first seven lookups
    // succeed and id is left at radioBtn3's id.
    int id;
    // Any failed lookup breaks to the error path after this block, and only a full pass reaches
    // the return, so no later lookup runs once one fails.
    missingId: {
      // The ids come from two R classes, com.renbeno.wireless.doctor.R and this package's R.
      // findViewById compares only the integer, so each value must equal the id the layout gives
      // that view.
      id = com.renbeno.wireless.doctor.R.id.iv;
      // findViewById checks rootView and its descendants and returns the first match, so if two
      // views share an id, the one found first is bound.
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_settlement;
      LinearLayout llSettlement = rootView.findViewById(id);
      if (llSettlement == null) {
        break missingId;
      }

      id = R.id.radio_ant;
      RadioButton radioAnt = rootView.findViewById(id);
      if (radioAnt == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radioBtn;
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radioBtn1;
      RadioButton radioBtn1 = rootView.findViewById(id);
      if (radioBtn1 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radioBtn2;
      RadioButton radioBtn2 = rootView.findViewById(id);
      if (radioBtn2 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radioBtn3;
      RadioButton radioBtn3 = rootView.findViewById(id);
      if (radioBtn3 == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radioBtn4;
      RadioButton radioBtn4 = rootView.findViewById(id);
      if (radioBtn4 == null) {
        break missingId;
      }

      id = R.id.radioFan;
      RadioButton radioFan = rootView.findViewById(id);
      if (radioFan == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radioMaterial;
      RadioButton radioMaterial = rootView.findViewById(id);
      if (radioMaterial == null) {
        break missingId;
      }

      id = R.id.radioPic;
      RadioGroup radioPic = rootView.findViewById(id);
      if (radioPic == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radioRecommend;
      RadioGroup radioRecommend = rootView.findViewById(id);
      if (radioRecommend == null) {
        break missingId;
      }

      id = R.id.radioSys;
      RadioButton radioSys = rootView.findViewById(id);
      if (radioSys == null) {
        break missingId;
      }

      id = R.id.radioSysPic;
      RadioButton radioSysPic = rootView.findViewById(id);
      if (radioSysPic == null) {
        break missingId;
      }

      id = R.id.radio_wx;
      RadioButton radioWx = rootView.findViewById(id);
      if (radioWx == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recyclerViewMoney;
      RecyclerView recyclerViewMoney = rootView.findViewById(id);
      if (recyclerViewMoney == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recyclerViewTalent;
      RecyclerView recyclerViewTalent = rootView.findViewById(id);
      if (recyclerViewTalent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recyclerViewUser;
      RecyclerView recyclerViewUser = rootView.findViewById(id);
      if (recyclerViewUser == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.snplAddPhotos;
      BGASortableNinePhotoLayout snplAddPhotos = rootView.findViewById(id);
      if (snplAddPhotos == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textChoose;
      TextView textChoose = rootView.findViewById(id);
      if (textChoose == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textMoney;
      TextView textMoney = rootView.findViewById(id);
      if (textMoney == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOrderNumber;
      TextView textOrderNumber = rootView.findViewById(id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tvNextStep;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, even after every child was found.
      return new FragmentPreciseCustomerBinding((LinearLayout) rootView, iv, ivDelete, llSettlement,
          radioAnt, radioBtn, radioBtn1, radioBtn2, radioBtn3, radioBtn4, radioFan, radioGroup,
          radioMaterial, radioPic, radioRecommend, radioSys, radioSysPic, radioWx, recyclerViewMoney,
          recyclerViewTalent, recyclerViewUser, snplAddPhotos, textChoose, textMoney, textOrderNumber,
          tvNextStep);
    }
    // Reached only through a break. getResourceName turns the saved id into a package:type/name
    // string, and it throws Resources.NotFoundException itself if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is an unchecked exception, callers need no try block, and a layout missing any
    // of the 25 looked-up views fails at bind time instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
