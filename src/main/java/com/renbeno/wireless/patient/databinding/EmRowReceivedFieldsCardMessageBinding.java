/*
 * Holds typed references to the views of the received fields-card chat row, so callers do not
 * repeat id lookups. Either inflate overload builds the row from its layout and passes the root to
 * bind. bind finds each required child by id and creates the instance through the private
 * constructor. bind can also be called on a row view that already exists. The binding keeps no
 * state beyond these final references, so one instance stays tied to one row view.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.widget.EaseImageView;
import com.renbeno.wireless.patient.R;

public final class EmRowReceivedFieldsCardMessageBinding implements ViewBinding {
  /**
   * The row's outer view is reached only through getRoot, not through a public field. bind casts
   * it to LinearLayout, so the layout's root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final EaseImageView ivUserhead;

  @NonNull
  public final LinearLayout layoutFields;

  @NonNull
  public final RelativeLayout rlChatContainer;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvUserid;

  private EmRowReceivedFieldsCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubble, @NonNull EaseImageView ivUserhead,
      @NonNull LinearLayout layoutFields, @NonNull RelativeLayout rlChatContainer,
      @NonNull TextView timestamp, @NonNull TextView tvChatcontent, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivUserhead = ivUserhead;
    this.layoutFields = layoutFields;
    this.rlChatContainer = rlChatContainer;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmRowReceivedFieldsCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's XML layout parameters against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmRowReceivedFieldsCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // parent's type. The addView below then attaches the row only when the caller asks.
    View root = inflater.inflate(R.layout.em_row_received_fields_card_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmRowReceivedFieldsCardMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing value, so
    // the code after the block can report that view. The return inside is reached only when every
    // view was found.
    missingId: {
      id = R.id.bubble;
      LinearLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      EaseImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.layoutFields;
      LinearLayout layoutFields = rootView.findViewById(id);
      if (layoutFields == null) {
        break missingId;
      }

      id = R.id.rl_chat_container;
      RelativeLayout rlChatContainer = rootView.findViewById(id);
      if (rlChatContainer == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      return new EmRowReceivedFieldsCardMessageBinding((LinearLayout) rootView, bubble, ivUserhead,
          layoutFields, rlChatContainer, timestamp, tvChatcontent, tvUserid);
    }
    // For example, if bubble and iv_userhead are found but layoutFields is not, id is
    // R.id.layoutFields here. The message then ends with that resource name in the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
