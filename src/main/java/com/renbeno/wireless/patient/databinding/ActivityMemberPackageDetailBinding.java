/*
 * Binds the activity_member_package_detail layout, whose root is a ConstraintLayout, to eleven
 * typed view fields. Both inflate overloads end in bind, which resolves the field IDs in
 * declaration order and constructs the binding only after all of them are found; the first missing
 * ID ends the lookup with a NullPointerException that names it.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityMemberPackageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final TextView buttonExpandRights;

  @NonNull
  public final AppCompatTextView buttonMoreRights;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final EditText editTitle;

  /**
   * Typed ConstraintLayout although named frameLayout; bind looks it up by R.id.frameLayout like
   * the other children.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final RecyclerView listBasicRights;

  @NonNull
  public final RecyclerView listMemberPrices;

  @NonNull
  public final RecyclerView listPremiumRights;

  /**
   * Typed as FixedVerticalSwipeRefreshLayout, so the view with this ID must be that class or a
   * subclass for the assignment in bind to succeed without a ClassCastException.
   */
  @NonNull
  public final FixedVerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is its only caller and passes views that have all been checked for null.
   */
  private ActivityMemberPackageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonConfirm, @NonNull TextView buttonExpandRights,
      @NonNull AppCompatTextView buttonMoreRights, @NonNull TextView buttonSave,
      @NonNull EditText editTitle, @NonNull ConstraintLayout frameLayout,
      @NonNull RecyclerView listBasicRights, @NonNull RecyclerView listMemberPrices,
      @NonNull RecyclerView listPremiumRights, @NonNull FixedVerticalSwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonExpandRights = buttonExpandRights;
    this.buttonMoreRights = buttonMoreRights;
    this.buttonSave = buttonSave;
    this.editTitle = editTitle;
    this.frameLayout = frameLayout;
    this.listBasicRights = listBasicRights;
    this.listMemberPrices = listMemberPrices;
    this.listPremiumRights = listPremiumRights;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityMemberPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root itself; parent
    // only provides layout params, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.activity_member_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPackageDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, control leaves this block with id holding the ID that failed, skipping
    // the constructor call and falling through to the exception.
    missingId: {
      id = R.id.buttonConfirm;
      TextView buttonConfirm = rootView.findViewById(R.id.buttonConfirm);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonExpandRights;
      TextView buttonExpandRights = rootView.findViewById(R.id.buttonExpandRights);
      if (buttonExpandRights == null) {
        break missingId;
      }

      id = R.id.buttonMoreRights;
      AppCompatTextView buttonMoreRights = rootView.findViewById(R.id.buttonMoreRights);
      if (buttonMoreRights == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = rootView.findViewById(R.id.buttonSave);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editTitle;
      EditText editTitle = rootView.findViewById(R.id.editTitle);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.listBasicRights;
      RecyclerView listBasicRights = rootView.findViewById(R.id.listBasicRights);
      if (listBasicRights == null) {
        break missingId;
      }

      id = R.id.listMemberPrices;
      RecyclerView listMemberPrices = rootView.findViewById(R.id.listMemberPrices);
      if (listMemberPrices == null) {
        break missingId;
      }

      id = R.id.listPremiumRights;
      RecyclerView listPremiumRights = rootView.findViewById(R.id.listPremiumRights);
      if (listPremiumRights == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      FixedVerticalSwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all eleven lookups found a view; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ActivityMemberPackageDetailBinding((ConstraintLayout) rootView, buttonConfirm,
          buttonExpandRights, buttonMoreRights, buttonSave, editTitle, frameLayout, listBasicRights,
          listMemberPrices, listPremiumRights, swipeRefresh, toolbar);
    }
    // Example: if the first four buttons resolve but editTitle does not, id is R.id.editTitle and
    // the message ends with its full resource name, in the form package:id/editTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
