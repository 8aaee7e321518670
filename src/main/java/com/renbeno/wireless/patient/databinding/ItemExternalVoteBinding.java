/*
 * Gives typed access to the item_external_vote layout: an avatar image, a nested RecyclerView and
 * four text views under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * checks each child in turn and either returns a holder with all six or throws for the first one
 * missing. Fields are final and set once in the private constructor.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemExternalVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final RecyclerView recyclerViewReplay;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvReplay;

  /**
   * Parameters are positional and four share the TextView type, so the order here must match the
   * call in bind or text views get swapped silently.
   */
  private ItemExternalVoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserAvatar,
      @NonNull RecyclerView recyclerViewReplay, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentTime,
      @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.recyclerViewReplay = recyclerViewReplay;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExternalVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from its XML layout_ attributes and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExternalVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below so it is done
    // exactly once.
    View root = inflater.inflate(R.layout.item_external_vote, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExternalVoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup records its id and breaks out. Later views are not searched, so at most
    // one missing id is reported per call.
    missingId: {
      // The first five ids in this block are read from the doctor package's R class. Each lookup
      // and its error use the same constant.
      ImageView ivUserAvatar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.iv_user_avatar);
      if (ivUserAvatar == null) {
        id = com.renbeno.wireless.doctor.R.id.iv_user_avatar;
        break missingId;
      }

      // The binding only locates recyclerViewReplay; giving it an adapter or layout manager is up
      // to the code that uses this holder.
      RecyclerView recyclerViewReplay = rootView.findViewById(com.renbeno.wireless.doctor.R.id.recycler_view_replay);
      if (recyclerViewReplay == null) {
        id = com.renbeno.wireless.doctor.R.id.recycler_view_replay;
        break missingId;
      }

      TextView tvCommentContent = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_comment_content);
      if (tvCommentContent == null) {
        id = com.renbeno.wireless.doctor.R.id.tv_comment_content;
        break missingId;
      }

      TextView tvCommentName = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_comment_name);
      if (tvCommentName == null) {
        id = com.renbeno.wireless.doctor.R.id.tv_comment_name;
        break missingId;
      }

      TextView tvCommentTime = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_comment_time);
      if (tvCommentTime == null) {
        id = com.renbeno.wireless.doctor.R.id.tv_comment_time;
        break missingId;
      }

      // tv_replay is the only id here read from this package's R class.
      TextView tvReplay = rootView.findViewById(R.id.tv_replay);
      if (tvReplay == null) {
        id = R.id.tv_replay;
        break missingId;
      }

      // Runs only after all six views were found; the cast requires the root to be a LinearLayout.
      return new ItemExternalVoteBinding((LinearLayout) rootView, ivUserAvatar, recyclerViewReplay,
          tvCommentContent, tvCommentName, tvCommentTime, tvReplay);
    }
    // The stored id is turned into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
