/*
 * Binds fragment_member, a LinearLayout root with five required children: two TextViews, an
 * AppCompatImageView, an ImageView and a ViewPager. Either inflate overload produces the tree and
 * passes it to bind. Bind resolves the children in a fixed order and throws on the first one
 * missing, so the private constructor only ever receives non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbeno.wireless.patient.R;

public final class FragmentMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonMember;

  @NonNull
  public final AppCompatImageView buttonMore;

  @NonNull
  public final TextView buttonOutpatient;

  @NonNull
  public final ImageView ivMsgPoint;

  @NonNull
  public final ViewPager viewPagerMember;

  private FragmentMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonMember,
      @NonNull AppCompatImageView buttonMore, @NonNull TextView buttonOutpatient,
      @NonNull ImageView ivMsgPoint, @NonNull ViewPager viewPagerMember) {
    this.rootView = rootView;
    this.buttonMember = buttonMember;
    this.buttonMore = buttonMore;
    this.buttonOutpatient = buttonOutpatient;
    this.ivMsgPoint = ivMsgPoint;
    this.viewPagerMember = viewPagerMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root; attaching, when requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id set for the error message.
    int id;
    // Field names are camelCase while two lookups use the snake_case ids iv_msg_point and
    // view_pager_member. An error message shows the resource name, for example iv_msg_point, not
    // the field name ivMsgPoint.
    missingId: {
      id = R.id.buttonMember;
      TextView buttonMember = rootView.findViewById(id);
      if (buttonMember == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      AppCompatImageView buttonMore = rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.buttonOutpatient;
      TextView buttonOutpatient = rootView.findViewById(id);
      if (buttonOutpatient == null) {
        break missingId;
      }

      id = R.id.iv_msg_point;
      ImageView ivMsgPoint = rootView.findViewById(id);
      if (ivMsgPoint == null) {
        break missingId;
      }

      id = R.id.view_pager_member;
      ViewPager viewPagerMember = rootView.findViewById(id);
      if (viewPagerMember == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentMemberBinding((LinearLayout) rootView, buttonMember, buttonMore,
          buttonOutpatient, ivMsgPoint, viewPagerMember);
    }
    // Resolves the failing int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
