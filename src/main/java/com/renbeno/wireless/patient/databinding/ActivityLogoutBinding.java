/*
 * Binds the activity_logout layout, whose ConstraintLayout root holds a circular avatar, two text
 * views and an included toolbar kept as a nested LayoutToolBarBinding. inflate builds the tree and
 * passes its root to bind. bind checks the avatar first, then the toolbar, which it wraps through
 * LayoutToolBarBinding.bind, and then the two text views, throwing a NullPointerException for the
 * first id it cannot find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivUserAvatar;

  /**
   * A nested binding made from the included toolbar view, not the view itself.
   */
  @NonNull
  public final LayoutToolBarBinding layoutTopBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLogoutAccount;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private ActivityLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivUserAvatar, @NonNull LayoutToolBarBinding layoutTopBar,
      @NonNull TextView tvAccount, @NonNull TextView tvLogoutAccount) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutTopBar = layoutTopBar;
    this.tvAccount = tvAccount;
    this.tvLogoutAccount = tvLogoutAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent, for the caller to place later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = rootView.findViewById(R.id.iv_user_avatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // Fetched as a plain View, then checked for null before the nested bind sees it.
      View layoutTopBar = rootView.findViewById(R.id.layout_top_bar);
      if (layoutTopBar == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method as it is, bypassing the
      // missing-id message.
      LayoutToolBarBinding binding_layoutTopBar = LayoutToolBarBinding.bind(layoutTopBar);

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(R.id.tv_account);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_logout_account;
      TextView tvLogoutAccount = rootView.findViewById(R.id.tv_logout_account);
      if (tvLogoutAccount == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new ActivityLogoutBinding((ConstraintLayout) rootView, ivUserAvatar,
          binding_layoutTopBar, tvAccount, tvLogoutAccount);
    }
    // Only a break reaches this line, and id is then the first missing id, turned into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
