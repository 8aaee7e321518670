/*
 * Binds the activity_special_group layout: inflate produces the view tree, bind finds seven child
 * views by id under the LinearLayout root, and the private constructor stores them in final
 * fields. The only way to get an instance is through bind, which either finds every view or
 * throws, so callers can use each field without null checks.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivitySpecialGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClear;

  @NonNull
  public final TextView buttonCreateGroup;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final RecyclerView listMembers;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor does no checking; its non-null guarantee comes entirely from the lookups in
   * bind.
   */
  private ActivitySpecialGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonClear, @NonNull TextView buttonCreateGroup,
      @NonNull TextView buttonDelete, @NonNull AppCompatEditText editName,
      @NonNull RecyclerView listMembers, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonCreateGroup = buttonCreateGroup;
    this.buttonDelete = buttonDelete;
    this.editName = editName;
    this.listMembers = listMembers;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to add getRoot()
    // to a container or pass it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_special_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialGroupBinding bind(@NonNull View rootView) {
    // Look up each required view; leave the block at the first one that is missing.
    int id;
    // After any break, id still holds the id that was just looked up and not found. Example: if
    // editName is absent, the first three lookups succeed, the fourth breaks, and the message
    // names editName.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonClear;
      AppCompatImageView buttonClear = rootView.findViewById(id);
      if (buttonClear == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonCreateGroup;
      TextView buttonCreateGroup = rootView.findViewById(id);
      if (buttonCreateGroup == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonDelete;
      TextView buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.editName;
      AppCompatEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listMembers;
      RecyclerView listMembers = rootView.findViewById(id);
      if (listMembers == null) {
        break missingId;
      }

      id = com.renbeno.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivitySpecialGroupBinding((LinearLayout) rootView, buttonClear,
          buttonCreateGroup, buttonDelete, editName, listMembers, scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because the throw comes after the block, it runs only when a break skipped the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
