/*
 * Binds the activity_input_content layout, a LinearLayout root holding one edit field and two text
 * views, to final fields. inflate builds the tree without attaching it, adds it to the parent if
 * asked, and passes the root to bind. bind finds all three ids in order and either returns a
 * complete binding or throws a NullPointerException that names the first id it could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityInputContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edInputContent;

  @NonNull
  public final AppCompatTextView tvInputSize;

  @NonNull
  public final AppCompatTextView tvMaxLength;

  private ActivityInputContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edInputContent, @NonNull AppCompatTextView tvInputSize,
      @NonNull AppCompatTextView tvMaxLength) {
    // All four references are set once here and never change, so they stay tied to the tree that
    // was passed to bind.
    this.rootView = rootView;
    this.edInputContent = edInputContent;
    this.tvInputSize = tvInputSize;
    this.tvMaxLength = tvMaxLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params; the view is added by hand
    // just below when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_input_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block ends in a return, so control reaches the resource-name lookup only after
    // a break, that is, only when a view is absent.
    missingId: {
      id = R.id.ed_input_content;
      AppCompatEditText edInputContent = rootView.findViewById(R.id.ed_input_content);
      if (edInputContent == null) {
        break missingId;
      }

      // Found by id anywhere under rootView, not only among its direct children.
      id = R.id.tv_input_size;
      AppCompatTextView tvInputSize = rootView.findViewById(R.id.tv_input_size);
      if (tvInputSize == null) {
        break missingId;
      }

      id = R.id.tv_max_length;
      AppCompatTextView tvMaxLength = rootView.findViewById(R.id.tv_max_length);
      if (tvMaxLength == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; binding a view of another type
      // throws ClassCastException.
      return new ActivityInputContentBinding((LinearLayout) rootView, edInputContent, tvInputSize,
          tvMaxLength);
    }
    // Because id is reassigned before each lookup, its value here is the id that failed;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
