/*
 * Binds a FrameLayout root to an ImageView, a SwipeRefreshLayout and a RecyclerView from
 * fragment_mine_member. The inflate overloads build the view tree and pass it to bind, which looks
 * the three children up by ID in that order and returns a binding only when all of them are
 * present.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class FragmentMineMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonAssistantChat;

  @NonNull
  public final SwipeRefreshLayout memberSwipeRefresh;

  @NonNull
  public final RecyclerView recyclerViewMember;

  private FragmentMineMemberBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonAssistantChat, @NonNull SwipeRefreshLayout memberSwipeRefresh,
      @NonNull RecyclerView recyclerViewMember) {
    this.rootView = rootView;
    this.buttonAssistantChat = buttonAssistantChat;
    this.memberSwipeRefresh = memberSwipeRefresh;
    this.recyclerViewMember = recyclerViewMember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_member, parent, false);
    // Attaching is a separate addView step after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonAssistantChat;
      ImageView buttonAssistantChat = rootView.findViewById(id);
      if (buttonAssistantChat == null) {
        break missingId;
      }

      // Snake-case IDs feed the camelCase locals memberSwipeRefresh and recyclerViewMember; a view
      // found at this ID but of another type throws ClassCastException here rather than breaking
      // out.
      id = com.renbeno.wireless.doctor.R.id.member_swipe_refresh;
      SwipeRefreshLayout memberSwipeRefresh = rootView.findViewById(id);
      if (memberSwipeRefresh == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_member;
      RecyclerView recyclerViewMember = rootView.findViewById(id);
      if (recyclerViewMember == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the root must be a FrameLayout for
      // the cast to succeed.
      return new FragmentMineMemberBinding((FrameLayout) rootView, buttonAssistantChat,
          memberSwipeRefresh, recyclerViewMember);
    }
    // id still holds the ID of the lookup that returned null, for example recycler_view_member
    // when only that view cannot be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
