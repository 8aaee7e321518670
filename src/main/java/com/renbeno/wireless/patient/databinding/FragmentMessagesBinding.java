/*
 * Binds fragment_messages: a LinearLayout root holding nine child views, among them a
 * RecyclerView, a FixedVerticalSwipeRefreshLayout, text views and image views. inflate turns the
 * layout into a view tree and bind walks the nine ID lookups in declaration order, keeping each
 * result for the private constructor. The constructor runs only after all lookups succeed, so a
 * binding never holds a null child, and a view that cannot be found aborts construction with a
 * NullPointerException instead.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout;
import com.renbeno.wireless.patient.R;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonContracts;

  @NonNull
  public final MaterialCardView buttonMessageSearch;

  @NonNull
  public final ImageView buttonQRScan;

  @NonNull
  public final AppCompatImageView emptyView;

  @NonNull
  public final RecyclerView listMessages;

  /**
   * Typed as FixedVerticalSwipeRefreshLayout, so the view at this ID must be of that class, or the
   * typed assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final FixedVerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonContracts, @NonNull MaterialCardView buttonMessageSearch,
      @NonNull ImageView buttonQRScan, @NonNull AppCompatImageView emptyView,
      @NonNull RecyclerView listMessages,
      @NonNull FixedVerticalSwipeRefreshLayout swipeRefresh, @NonNull TextView textHint,
      @NonNull TextView textTitle, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.buttonContracts = buttonContracts;
    this.buttonMessageSearch = buttonMessageSearch;
    this.buttonQRScan = buttonQRScan;
    this.emptyView = emptyView;
    this.listMessages = listMessages;
    this.swipeRefresh = swipeRefresh;
    this.textHint = textHint;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root and not the parent;
    // when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run from buttonContracts to toolbar, all with IDs from
    // com.renbeno.wireless.doctor.R; the first null breaks out, so if both text_hint and toolbar
    // are absent, only text_hint is reported.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonContracts;
      ImageView buttonContracts = rootView.findViewById(id);
      if (buttonContracts == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMessageSearch;
      MaterialCardView buttonMessageSearch = rootView.findViewById(id);
      if (buttonMessageSearch == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonQRScan;
      ImageView buttonQRScan = rootView.findViewById(id);
      if (buttonQRScan == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.emptyView;
      AppCompatImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listMessages;
      RecyclerView listMessages = rootView.findViewById(id);
      if (listMessages == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
      FixedVerticalSwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.text_hint;
      TextView textHint = rootView.findViewById(id);
      if (textHint == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentMessagesBinding((LinearLayout) rootView, buttonContracts,
          buttonMessageSearch, buttonQRScan, emptyView, listMessages, swipeRefresh, textHint,
          textTitle, toolbar);
    }
    // getResourceName turns the saved ID into its package:type/entry form for the message, and it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
