/*
 * Binds the activity_dynamic_detail layout, whose root is a FrameLayout. It holds references to a
 * ConstraintLayout child, an EditText, two ImageViews, a FrameLayout, a LinearLayout and a
 * RecyclerView. Inflation always goes through bind. bind looks up the seven children in order and
 * builds the binding only when all are found. A missing child ends in a NullPointerException
 * naming its resource.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  /**
   * The root is a FrameLayout; it is distinct from the listPlayContainer field, which is a
   * FrameLayout child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by the id constraintLayout, not the root. The root is the FrameLayout above.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText edReplayComment;

  @NonNull
  public final ImageView ivCommentAvatar;

  @NonNull
  public final ImageView ivCommentSend;

  @NonNull
  public final FrameLayout listPlayContainer;

  @NonNull
  public final LinearLayout llDynamicContainer;

  @NonNull
  public final RecyclerView recyclerViewCommentDetail;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityDynamicDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText edReplayComment,
      @NonNull ImageView ivCommentAvatar, @NonNull ImageView ivCommentSend,
      @NonNull FrameLayout listPlayContainer, @NonNull LinearLayout llDynamicContainer,
      @NonNull RecyclerView recyclerViewCommentDetail) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.edReplayComment = edReplayComment;
    this.ivCommentAvatar = ivCommentAvatar;
    this.ivCommentSend = ivCommentSend;
    this.listPlayContainer = listPlayContainer;
    this.llDynamicContainer = llDynamicContainer;
    this.recyclerViewCommentDetail = recyclerViewCommentDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the caller is responsible for adding getRoot
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The explicit addView below adds the root once when
    // attachToParent is true, and throws if parent is null in that case.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block exits at the first failed lookup with id still holding that view's
    // resource id. The return inside the block is reached only when all seven lookups succeed.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ed_replay_comment;
      EditText edReplayComment = rootView.findViewById(R.id.ed_replay_comment);
      if (edReplayComment == null) {
        break missingId;
      }

      id = R.id.iv_comment_avatar;
      ImageView ivCommentAvatar = rootView.findViewById(R.id.iv_comment_avatar);
      if (ivCommentAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment_send;
      ImageView ivCommentSend = rootView.findViewById(R.id.iv_comment_send);
      if (ivCommentSend == null) {
        break missingId;
      }

      // This id is in camelCase, unlike the snake_case ids around it, so it must be written
      // exactly as here when referenced elsewhere.
      id = R.id.listPlayContainer;
      FrameLayout listPlayContainer = rootView.findViewById(R.id.listPlayContainer);
      if (listPlayContainer == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_container;
      LinearLayout llDynamicContainer = rootView.findViewById(R.id.ll_dynamic_container);
      if (llDynamicContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_comment_detail;
      RecyclerView recyclerViewCommentDetail = rootView.findViewById(R.id.recycler_view_comment_detail);
      if (recyclerViewCommentDetail == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes after all the lookups. A mismatched root type surfaces
      // as ClassCastException, not the missing-view message.
      return new ActivityDynamicDetailBinding((FrameLayout) rootView, constraintLayout,
          edReplayComment, ivCommentAvatar, ivCommentSend, listPlayContainer, llDynamicContainer,
          recyclerViewCommentDetail);
    }
    // Converts the saved int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
