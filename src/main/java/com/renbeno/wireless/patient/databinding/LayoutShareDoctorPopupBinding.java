/*
 * Gives typed access to the layout_share_doctor_popup layout. Its ConstraintLayout root holds a
 * message EditText, a card RecyclerView, cancel and send TextViews, a message-size TextView and a
 * title TextView. Both inflate overloads load the layout and end in bind. bind resolves the six
 * children one by one in field order and builds the binding only when all are present. The first
 * id that finds nothing ends the search and goes by resource name into the thrown
 * NullPointerException. A message naming ed_friend_message therefore says nothing about whether
 * later ids would also have failed.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class LayoutShareDoctorPopupBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edFriendMessage;

  @NonNull
  public final RecyclerView recyclerViewCard;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessageSize;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShareCardTitle;

  private LayoutShareDoctorPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edFriendMessage, @NonNull RecyclerView recyclerViewCard,
      @NonNull TextView tvCancel, @NonNull TextView tvMessageSize, @NonNull TextView tvSend,
      @NonNull TextView tvShareCardTitle) {
    this.rootView = rootView;
    this.edFriendMessage = edFriendMessage;
    this.recyclerViewCard = recyclerViewCard;
    this.tvCancel = tvCancel;
    this.tvMessageSize = tvMessageSize;
    this.tvSend = tvSend;
    this.tvShareCardTitle = tvShareCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  public static LayoutShareDoctorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDoctorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the popup root. A
    // true attachToParent then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_share_doctor_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareDoctorPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Ids here mostly come from com.renbeno.wireless.doctor.R, except tv_cancel from com.renbeno.R;
      // the layout itself comes from this module's R.
      id = com.renbeno.wireless.doctor.R.id.ed_friend_message;
      EditText edFriendMessage = rootView.findViewById(id);
      if (edFriendMessage == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_card;
      RecyclerView recyclerViewCard = rootView.findViewById(id);
      if (recyclerViewCard == null) {
        break missingId;
      }

      id = com.renbeno.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_message_size;
      TextView tvMessageSize = rootView.findViewById(id);
      if (tvMessageSize == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_share_card_title;
      TextView tvShareCardTitle = rootView.findViewById(id);
      if (tvShareCardTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutShareDoctorPopupBinding((ConstraintLayout) rootView, edFriendMessage,
          recyclerViewCard, tvCancel, tvMessageSize, tvSend, tvShareCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
