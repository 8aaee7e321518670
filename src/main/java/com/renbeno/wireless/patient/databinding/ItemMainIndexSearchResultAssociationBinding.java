/*
 * Binds an association result row: an avatar, an inner LinearLayout and two text views, all under
 * a LinearLayout root. Inflation goes through bind, which resolves the four ids in order. bind
 * stops at the first null and throws with that id's resource name; otherwise it constructs the
 * immutable binding.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMainIndexSearchResultAssociationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView textFans;

  @NonNull
  public final TextView textName;

  /**
   * Private, so instances exist only through bind and always hold four non-null child views.
   */
  private ItemMainIndexSearchResultAssociationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageAvatar, @NonNull LinearLayout ll,
      @NonNull TextView textFans, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.ll = ll;
    this.textFans = textFans;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndexSearchResultAssociationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from what the inflater can build without
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndexSearchResultAssociationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The addView below adds it only on request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_index_search_result_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndexSearchResultAssociationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If imageAvatar resolves but ll does not, id still holds the ll value from this package's R
    // when the block exits. The message then names ll.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      // ll comes from this package's R, while the other three ids come from
      // com.renbeno.wireless.doctor.R. Lookups match the int value only.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // textFans is only checked for presence and held; this binding sets no text on it.
      id = com.renbeno.wireless.doctor.R.id.textFans;
      TextView textFans = rootView.findViewById(id);
      if (textFans == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and ll is a separate LinearLayout found inside it by id.
      return new ItemMainIndexSearchResultAssociationBinding((LinearLayout) rootView, imageAvatar,
          ll, textFans, textName);
    }
    // Builds the message from whichever id was last assigned in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
