/*
 * Binds a LinearLayout row that holds an image view and three text views, and keeps each in a
 * final field. The inflate methods inflate the row layout and pass it to bind, while callers with
 * an existing view call bind directly. bind finds the children one at a time in declaration order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * view it could not find.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemMainIndexSearchResultUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final TextView textJoin;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNickName;

  private ItemMainIndexSearchResultUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageAvatar, @NonNull TextView textJoin,
      @NonNull TextView textName, @NonNull TextView textNickName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.textJoin = textJoin;
    this.textName = textName;
    this.textNickName = textNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndexSearchResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndexSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The optional addView below is the only place
    // the row joins parent.
    View root = inflater.inflate(R.layout.item_main_index_search_result_user, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndexSearchResultUserBinding bind(@NonNull View rootView) {
    // id tracks the view currently being looked up, so the throw after the block can name
    // whichever lookup broke out.
    int id;
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = (AppCompatImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      // textJoin and textNickName are resolved through this app's R class, while imageAvatar and
      // textName use com.renbeno.wireless.doctor.R.
      id = R.id.textJoin;
      TextView textJoin = (TextView) rootView.findViewById(id);
      if (textJoin == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNickName;
      TextView textNickName = (TextView) rootView.findViewById(id);
      if (textNickName == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. If the root view is not a LinearLayout, the cast
      // throws ClassCastException.
      return new ItemMainIndexSearchResultUserBinding((LinearLayout) rootView, imageAvatar,
          textJoin, textName, textNickName);
    }
    // For example, if imageAvatar and textJoin are found but textName is not, id is the textName
    // ID here, and its package:type/entry name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
