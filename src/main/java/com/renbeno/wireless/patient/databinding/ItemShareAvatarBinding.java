/*
 * Wraps the share-avatar item, a FrameLayout holding one image view. The inflate overloads create
 * the root and pass it to bind, which finds the image view and either returns the holder or throws
 * an exception naming the missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemShareAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  private ItemShareAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivUserAvatar) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; a true attachToParent adds it afterwards and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_share_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from the doctor package's R class and has to match the id used in
      // item_share_avatar, or the lookup returns null and bind throws.
      id = com.renbeno.wireless.doctor.R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // bind only accepts a FrameLayout root; any other root type fails this cast.
      return new ItemShareAvatarBinding((FrameLayout) rootView, ivUserAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
