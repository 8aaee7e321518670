/*
 * Binds the views of the layout_special_header layout to typed fields, so callers can reach them
 * without their own lookups. Both inflate overloads inflate the layout and then hand its root to
 * bind. bind finds each child by id in field order and builds the instance only when all nine are
 * found. If any lookup fails, bind throws instead of returning a partial binding, and the message
 * names the first id that was not found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutSpecialHeaderBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonFollow;

  @NonNull
  public final ImageView buttonGroupChat;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final RelativeLayout buttonPublish;

  @NonNull
  public final RecyclerView listMembers;

  @NonNull
  public final LinearLayout llPromote;

  @NonNull
  public final TextView textCommodity;

  @NonNull
  public final TextView textGoodsManager;

  @NonNull
  public final TextView textPublish;

  private LayoutSpecialHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonFollow,
      @NonNull ImageView buttonGroupChat, @NonNull ImageView buttonMore,
      @NonNull RelativeLayout buttonPublish, @NonNull RecyclerView listMembers,
      @NonNull LinearLayout llPromote, @NonNull TextView textCommodity,
      @NonNull TextView textGoodsManager, @NonNull TextView textPublish) {
    this.rootView = rootView;
    this.buttonFollow = buttonFollow;
    this.buttonGroupChat = buttonGroupChat;
    this.buttonMore = buttonMore;
    this.buttonPublish = buttonPublish;
    this.listMembers = listMembers;
    this.llPromote = llPromote;
    this.textCommodity = textCommodity;
    this.textGoodsManager = textGoodsManager;
    this.textPublish = textPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching: parent only supplies layout params, and the
    // call returns the layout root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_special_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break the id names exactly the view
      // that came back null. Checks stop at the first miss: if buttonMore is absent, buttonPublish
      // and the later ids are never searched.
      id = com.renbeno.wireless.doctor.R.id.buttonFollow;
      TextView buttonFollow = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonFollow);
      if (buttonFollow == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonGroupChat;
      ImageView buttonGroupChat = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonGroupChat);
      if (buttonGroupChat == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      ImageView buttonMore = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonMore);
      if (buttonMore == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonPublish;
      RelativeLayout buttonPublish = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonPublish);
      if (buttonPublish == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.listMembers;
      RecyclerView listMembers = rootView.findViewById(com.renbeno.wireless.doctor.R.id.listMembers);
      if (listMembers == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.llPromote;
      LinearLayout llPromote = rootView.findViewById(com.renbeno.wireless.doctor.R.id.llPromote);
      if (llPromote == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textCommodity;
      TextView textCommodity = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textCommodity);
      if (textCommodity == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textGoodsManager;
      TextView textGoodsManager = rootView.findViewById(com.renbeno.wireless.doctor.R.id.textGoodsManager);
      if (textGoodsManager == null) {
        break missingId;
      }

      // This step uses the patient R class while the earlier steps use another one. Within each
      // step the saved id and the lookup always match, so the error text stays correct.
      id = R.id.textPublish;
      TextView textPublish = rootView.findViewById(R.id.textPublish);
      if (textPublish == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new LayoutSpecialHeaderBinding((LinearLayout) rootView, buttonFollow, buttonGroupChat,
          buttonMore, buttonPublish, listMembers, llPromote, textCommodity, textGoodsManager,
          textPublish);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
