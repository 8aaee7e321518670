/*
 * Wraps the view tree of the activity_group layout, which has a FrameLayout root, holding eleven
 * required views, among them two separate Toolbar instances. The inflate methods create the tree
 * and pass it to bind, and bind can also be given an existing tree. bind checks each id in turn
 * and throws a NullPointerException carrying the name of the first missing one. Otherwise it
 * builds the binding through the private constructor, so every public field is non-null and fixed
 * for the binding's lifetime.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityGroupBinding implements ViewBinding {
  /**
   * Outermost FrameLayout of the layout; it is distinct from layoutGroupName, which is another
   * FrameLayout found inside the tree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatTextView buttonEditGroup;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final FrameLayout layoutGroupName;

  @NonNull
  public final RecyclerView listGroupsMoments;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView textGroupName;

  @NonNull
  public final AppCompatTextView textGroupTotal;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * toolbar and toolbarWhite are looked up under different ids and are both required, so removing
   * either one from the layout makes bind throw.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarWhite;

  /**
   * Private so that a binding can only come from bind, which guarantees all twelve arguments are
   * present.
   */
  private ActivityGroupBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull AppCompatTextView buttonEditGroup, @NonNull AppCompatImageView imageCover,
      @NonNull FrameLayout layoutGroupName, @NonNull RecyclerView listGroupsMoments,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView textGroupName,
      @NonNull AppCompatTextView textGroupTotal, @NonNull AppCompatTextView textTitle,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarWhite) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.buttonEditGroup = buttonEditGroup;
    this.imageCover = imageCover;
    this.layoutGroupName = layoutGroupName;
    this.listGroupsMoments = listGroupsMoments;
    this.swipeRefresh = swipeRefresh;
    this.textGroupName = textGroupName;
    this.textGroupTotal = textGroupTotal;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.toolbarWhite = toolbarWhite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not the parent; the
    // optional attach is done separately just below.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id assignment comes before its lookup; the break leaves id at the view that was not
      // found, and earlier checks take precedence over later ones.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(R.id.appbarLayout);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.buttonEditGroup;
      AppCompatTextView buttonEditGroup = rootView.findViewById(R.id.buttonEditGroup);
      if (buttonEditGroup == null) {
        break missingId;
      }

      id = R.id.imageCover;
      AppCompatImageView imageCover = rootView.findViewById(R.id.imageCover);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.layoutGroupName;
      FrameLayout layoutGroupName = rootView.findViewById(R.id.layoutGroupName);
      if (layoutGroupName == null) {
        break missingId;
      }

      id = R.id.listGroupsMoments;
      RecyclerView listGroupsMoments = rootView.findViewById(R.id.listGroupsMoments);
      if (listGroupsMoments == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // A view found under this id must be a SwipeRefreshLayout or a subclass; otherwise the
      // implicit cast in findViewById throws ClassCastException instead of reporting a missing
      // view.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textGroupName;
      AppCompatTextView textGroupName = rootView.findViewById(R.id.textGroupName);
      if (textGroupName == null) {
        break missingId;
      }

      id = R.id.textGroupTotal;
      AppCompatTextView textGroupTotal = rootView.findViewById(R.id.textGroupTotal);
      if (textGroupTotal == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarWhite;
      Toolbar toolbarWhite = rootView.findViewById(R.id.toolbarWhite);
      if (toolbarWhite == null) {
        break missingId;
      }

      // Runs only after all eleven child lookups succeed; the cast requires the root passed to
      // bind to be a FrameLayout.
      return new ActivityGroupBinding((FrameLayout) rootView, appbarLayout, buttonEditGroup,
          imageCover, layoutGroupName, listGroupsMoments, swipeRefresh, textGroupName,
          textGroupTotal, textTitle, toolbar, toolbarWhite);
    }
    // Builds the message from the resource name of the last id assigned, which is the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
