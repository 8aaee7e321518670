/*
 * Wraps the view tree of one screen layout in an object whose public final fields reference its
 * twenty-three required child views, so callers read them directly instead of searching by id.
 * Both inflate overloads funnel into bind, which looks up every child by id in a fixed order and
 * either builds the object or throws at the first view it cannot find. The only state is the set
 * of fields assigned once by the private constructor, so any instance that exists has every field
 * non-null. getRoot hands back the top LinearLayout, which is what a caller installs as the
 * screen's content.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Implements ViewBinding, so generic code can treat it as any binding and reach the layout through
 * getRoot.
 */
public final class ActivityOutpatientArrangeCreateBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only via getRoot; bind casts the given root
   * to LinearLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned exactly once in the constructor and is never null, because
   * bind refuses to build an instance when any lookup returns null.
   */
  @NonNull
  public final FrameLayout buttonOutpatientAvailable;

  @NonNull
  public final FrameLayout buttonOutpatientChat;

  /**
   * Three of the button fields are LinearLayouts rather than FrameLayouts; each field type must
   * match its element in the layout, because findViewById's generic result is cast on assignment
   * in bind and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout buttonOutpatientDiscountPrice;

  @NonNull
  public final FrameLayout buttonOutpatientEnd;

  @NonNull
  public final FrameLayout buttonOutpatientHospital;

  @NonNull
  public final FrameLayout buttonOutpatientLoop;

  @NonNull
  public final LinearLayout buttonOutpatientPeople;

  @NonNull
  public final LinearLayout buttonOutpatientPrice;

  @NonNull
  public final FrameLayout buttonOutpatientStart;

  @NonNull
  public final FrameLayout buttonOutpatientType;

  @NonNull
  public final AppCompatImageView buttonSubmit;

  /**
   * Four editable inputs; this class never reads or checks their text.
   */
  @NonNull
  public final AppCompatEditText editOutpatientDiscountPrice;

  @NonNull
  public final AppCompatEditText editOutpatientPeople;

  @NonNull
  public final AppCompatEditText editOutpatientPrice;

  @NonNull
  public final AppCompatEditText editOutpatientTitle;

  /**
   * Single toggle; its checked state is neither read nor set here.
   */
  @NonNull
  public final SwitchCompat switchAvailable;

  /**
   * Six text views that this class never writes to, so their content is whatever the layout gives
   * them until a caller changes it.
   */
  @NonNull
  public final TextView textOutpatientChat;

  @NonNull
  public final TextView textOutpatientEnd;

  @NonNull
  public final TextView textOutpatientHospital;

  @NonNull
  public final TextView textOutpatientLoop;

  @NonNull
  public final TextView textOutpatientStart;

  @NonNull
  public final TextView textOutpatientType;

  /**
   * Looked up last in bind, so when the toolbar is the only missing view every other lookup has
   * already succeeded before the exception.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance; it does no checks of its own and
   * relies on bind having rejected every null.
   */
  private ActivityOutpatientArrangeCreateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonOutpatientAvailable, @NonNull FrameLayout buttonOutpatientChat,
      @NonNull LinearLayout buttonOutpatientDiscountPrice,
      @NonNull FrameLayout buttonOutpatientEnd, @NonNull FrameLayout buttonOutpatientHospital,
      @NonNull FrameLayout buttonOutpatientLoop, @NonNull LinearLayout buttonOutpatientPeople,
      @NonNull LinearLayout buttonOutpatientPrice, @NonNull FrameLayout buttonOutpatientStart,
      @NonNull FrameLayout buttonOutpatientType, @NonNull AppCompatImageView buttonSubmit,
      @NonNull AppCompatEditText editOutpatientDiscountPrice,
      @NonNull AppCompatEditText editOutpatientPeople, @NonNull AppCompatEditText editOutpatientPrice,
      @NonNull AppCompatEditText editOutpatientTitle, @NonNull SwitchCompat switchAvailable,
      @NonNull TextView textOutpatientChat, @NonNull TextView textOutpatientEnd,
      @NonNull TextView textOutpatientHospital, @NonNull TextView textOutpatientLoop,
      @NonNull TextView textOutpatientStart, @NonNull TextView textOutpatientType,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonOutpatientAvailable = buttonOutpatientAvailable;
    this.buttonOutpatientChat = buttonOutpatientChat;
    this.buttonOutpatientDiscountPrice = buttonOutpatientDiscountPrice;
    this.buttonOutpatientEnd = buttonOutpatientEnd;
    this.buttonOutpatientHospital = buttonOutpatientHospital;
    this.buttonOutpatientLoop = buttonOutpatientLoop;
    this.buttonOutpatientPeople = buttonOutpatientPeople;
    this.buttonOutpatientPrice = buttonOutpatientPrice;
    this.buttonOutpatientStart = buttonOutpatientStart;
    this.buttonOutpatientType = buttonOutpatientType;
    this.buttonSubmit = buttonSubmit;
    this.editOutpatientDiscountPrice = editOutpatientDiscountPrice;
    this.editOutpatientPeople = editOutpatientPeople;
    this.editOutpatientPrice = editOutpatientPrice;
    this.editOutpatientTitle = editOutpatientTitle;
    this.switchAvailable = switchAvailable;
    this.textOutpatientChat = textOutpatientChat;
    this.textOutpatientEnd = textOutpatientEnd;
    this.textOutpatientHospital = textOutpatientHospital;
    this.textOutpatientLoop = textOutpatientLoop;
    this.textOutpatientStart = textOutpatientStart;
    this.textOutpatientType = textOutpatientType;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout object that bind received, so changes made through it affect the
   * live view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is inflated standalone without layout params from
   * any container.
   */
  @NonNull
  public static ActivityOutpatientArrangeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view; with a null parent only false is usable.
   */
  @NonNull
  public static ActivityOutpatientArrangeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is requested, so the parent is used
    // only to build layout params and the add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_outpatient_arrange_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child view throws only once the tree is already
    // inside parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, or ClassCastException if rootView
   * is not a LinearLayout or a found view's type differs from its field's type.
   */
  @NonNull
  public static ActivityOutpatientArrangeCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out and is reported by that id.
    int id;
    // Labeled block: every null check breaks to the end of this block, skipping the return and
    // landing on the throw, so the code after the block runs only on failure.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonOutpatientAvailable;
      FrameLayout buttonOutpatientAvailable = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonOutpatientAvailable);
      if (buttonOutpatientAvailable == null) {
        break missingId;
      }

      // Example: if buttonOutpatientAvailable is found but buttonOutpatientChat is not, id still
      // holds the chat id at the break, the message names that view, and later views are never
      // searched.
      id = com.renbeno.wireless.doctor.R.id.buttonOutpatientChat;
      FrameLayout buttonOutpatientChat = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonOutpatientChat);
      if (buttonOutpatientChat == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonOutpatientDiscountPrice;
      LinearLayout buttonOutpatientDiscountPrice = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonOutpatientDiscountPrice);
      if (buttonOutpatientDiscountPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonOutpatientEnd;
      FrameLayout buttonOutpatientEnd = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonOutpatientEnd);
      if (buttonOutpatientEnd == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonOutpatientHospital;
      FrameLayout buttonOutpatientHospital = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonOutpatientHospital);
      if (buttonOutpatientHospital == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonOutpatientLoop;
      FrameLayout buttonOutpatientLoop = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonOutpatientLoop);
      if (buttonOutpatientLoop == null) {
        break missingId;
      }

      // The id searched for and the id recorded come from the same constant, so the error names
      // the view whose lookup failed.
      id = R.id.buttonOutpatientPeople;
      LinearLayout buttonOutpatientPeople = rootView.findViewById(R.id.buttonOutpatientPeople);
      if (buttonOutpatientPeople == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonOutpatientPrice;
      LinearLayout buttonOutpatientPrice = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonOutpatientPrice);
      if (buttonOutpatientPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonOutpatientStart;
      FrameLayout buttonOutpatientStart = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonOutpatientStart);
      if (buttonOutpatientStart == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonOutpatientType;
      FrameLayout buttonOutpatientType = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonOutpatientType);
      if (buttonOutpatientType == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonSubmit;
      AppCompatImageView buttonSubmit = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonSubmit);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editOutpatientDiscountPrice;
      AppCompatEditText editOutpatientDiscountPrice = rootView.findViewById(com.renbeno.wireless.doctor.R.id.editOutpatientDiscountPrice);
      if (editOutpatientDiscountPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editOutpatientPeople;
      AppCompatEditText editOutpatientPeople = rootView.findViewById(com.renbeno.wireless.doctor.R.id.editOutpatientPeople);
      if (editOutpatientPeople == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editOutpatientPrice;
      AppCompatEditText editOutpatientPrice = rootView.findViewById(com.renbeno.wireless.doctor.R.id.editOutpatientPrice);
      if (editOutpatientPrice == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editOutpatientTitle;
      AppCompatEditText editOutpatientTitle = rootView.findViewById(com.renbeno.wireless.doctor.R.id.editOutpatientTitle);
      if (editOutpatientTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.switchAvailable;
      SwitchCompat switchAvailable = rootView.findViewById(com.renbeno.wireless.doctor.R.id.switchAvailable);
      if (switchAvailable == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOutpatientChat;
      TextView textOutpatientChat = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textOutpatientChat);
      if (textOutpatientChat == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOutpatientEnd;
      TextView textOutpatientEnd = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textOutpatientEnd);
      if (textOutpatientEnd == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOutpatientHospital;
      TextView textOutpatientHospital = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textOutpatientHospital);
      if (textOutpatientHospital == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOutpatientLoop;
      TextView textOutpatientLoop = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textOutpatientLoop);
      if (textOutpatientLoop == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOutpatientStart;
      TextView textOutpatientStart = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textOutpatientStart);
      if (textOutpatientStart == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOutpatientType;
      TextView textOutpatientType = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textOutpatientType);
      if (textOutpatientType == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the cast assumes the
      // layout's outermost element is a LinearLayout.
      return new ActivityOutpatientArrangeCreateBinding((LinearLayout) rootView,
          buttonOutpatientAvailable, buttonOutpatientChat, buttonOutpatientDiscountPrice,
          buttonOutpatientEnd, buttonOutpatientHospital, buttonOutpatientLoop, buttonOutpatientPeople,
          buttonOutpatientPrice, buttonOutpatientStart, buttonOutpatientType, buttonSubmit,
          editOutpatientDiscountPrice, editOutpatientPeople, editOutpatientPrice, editOutpatientTitle,
          switchAvailable, textOutpatientChat, textOutpatientEnd, textOutpatientHospital,
          textOutpatientLoop, textOutpatientStart, textOutpatientType, toolbar);
    }
    // Converts the numeric id to its full resource name, in the form package:type/entry, so the
    // message is readable; getResourceName itself throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is ever reported, because the block stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
