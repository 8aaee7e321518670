/*
 * Holds direct references to the views of the moment detail layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or hands an already inflated root to bind. bind looks up each child
 * by id in a fixed order and builds the instance only when every one is found; otherwise it
 * throws, naming the first missing id. Once built, the object's fields are final and it keeps no
 * other state.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMomentDetailBinding implements ViewBinding {
  /**
   * Root of the layout that bind searched. bind casts it to LinearLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView imageUserAvatar;

  @NonNull
  public final RecyclerView listComments;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarButtonMore;

  private ActivityMomentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonSubmit, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText editContent, @NonNull ImageView imageUserAvatar,
      @NonNull RecyclerView listComments, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView toolbarButtonMore) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.constraintLayout = constraintLayout;
    this.editContent = editContent;
    this.imageUserAvatar = imageUserAvatar;
    this.listComments = listComments;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarButtonMore = toolbarButtonMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the inflater has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; the parent only supplies layout
    // params. Attaching is done by addView below, so when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_moment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw after it, and reaching
    // the return means all eight views were found. Lookups run in field order, so if editContent
    // and toolbar are both missing, the message names only editContent.
    missingId: {
      id = R.id.buttonSubmit;
      ImageView buttonSubmit = rootView.findViewById(R.id.buttonSubmit);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(R.id.editContent);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.imageUserAvatar;
      ImageView imageUserAvatar = rootView.findViewById(R.id.imageUserAvatar);
      if (imageUserAvatar == null) {
        break missingId;
      }

      id = R.id.listComments;
      RecyclerView listComments = rootView.findViewById(R.id.listComments);
      if (listComments == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarButtonMore;
      AppCompatImageView toolbarButtonMore = rootView.findViewById(R.id.toolbarButtonMore);
      if (toolbarButtonMore == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind assumes the view passed in is the layout's
      // LinearLayout root.
      return new ActivityMomentDetailBinding((LinearLayout) rootView, buttonSubmit,
          constraintLayout, editContent, imageUserAvatar, listComments, swipeRefresh, toolbar,
          toolbarButtonMore);
    }
    // getResourceName turns the id recorded before the failed lookup into its full
    // package:type/entry name, which is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
