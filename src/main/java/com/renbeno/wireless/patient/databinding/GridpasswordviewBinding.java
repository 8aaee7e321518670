/*
 * Binds the password input layout, which is inflated straight into a caller-supplied parent, so
 * the binding's root is that parent. inflate attaches the layout and then calls bind on the
 * parent, which finds the input field by ID or throws a NullPointerException naming the missing
 * ID.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;
import com.renbeno.wireless.patient.widget.gridpasswordview.imebugfixer.ImeDelBugFixedEditText;

/**
 * 密码输入视图布局文件
 */
public final class GridpasswordviewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; this is not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * 密码输入框
   */
  @NonNull
  public final ImeDelBugFixedEditText inputView;

  /**
   * Private, so instances come only from bind, after the input field has been found.
   */
  private GridpasswordviewBinding(@NonNull View rootView,
      @NonNull ImeDelBugFixedEditText inputView) {
    this.rootView = rootView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GridpasswordviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, because the layout is added to it, and it also serves as the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload of LayoutInflater.inflate attaches the inflated views
    // to the parent.
    inflater.inflate(R.layout.gridpasswordview, parent);
    // The lookup searches from the parent, so it can also match a view with the same ID that
    // already existed in that parent.
    return bind(parent);
  }

  @NonNull
  public static GridpasswordviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.inputView;
      ImeDelBugFixedEditText inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      // Reached only when the input field was found.
      return new GridpasswordviewBinding(rootView, inputView);
    }
    // Turns the failing ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
