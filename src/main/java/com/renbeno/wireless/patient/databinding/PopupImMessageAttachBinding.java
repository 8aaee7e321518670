/*
 * Wraps the popup_im_message_attach layout, a LinearLayout root with three text views named
 * buttonCopy, buttonDelete and buttonRecall. The inflate overloads create the tree and pass it to
 * bind, which looks up the three views by id in that order. A holder is returned only when all
 * three exist. Otherwise the first missing id is named in a NullPointerException.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class PopupImMessageAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass at this id is accepted, unlike buttonDelete, which
   * must be an AppCompatTextView.
   */
  @NonNull
  public final TextView buttonCopy;

  @NonNull
  public final AppCompatTextView buttonDelete;

  @NonNull
  public final TextView buttonRecall;

  private PopupImMessageAttachBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonCopy,
      @NonNull AppCompatTextView buttonDelete, @NonNull TextView buttonRecall) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonDelete = buttonDelete;
    this.buttonRecall = buttonRecall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImMessageAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImMessageAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_im_message_attach, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the flag alone decides whether the root is added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImMessageAttachBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonCopy;
      TextView buttonCopy = rootView.findViewById(id);
      if (buttonCopy == null) {
        break missingId;
      }

      // This id comes from com.renbeno.wireless.doctor.R. The found view must be an
      // AppCompatTextView or a subclass, or the assignment throws ClassCastException.
      id = com.renbeno.wireless.doctor.R.id.buttonDelete;
      AppCompatTextView buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonRecall;
      TextView buttonRecall = rootView.findViewById(id);
      if (buttonRecall == null) {
        break missingId;
      }

      return new PopupImMessageAttachBinding((LinearLayout) rootView, buttonCopy, buttonDelete,
          buttonRecall);
    }
    // Reached only via a break, when id holds the failed lookup; for example, if buttonRecall is
    // missing, the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
