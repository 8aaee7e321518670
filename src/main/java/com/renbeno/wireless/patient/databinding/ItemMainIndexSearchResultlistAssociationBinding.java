/*
 * Binds a LinearLayout row that holds an image view, a nested LinearLayout and two text views,
 * each exposed as a final field. Both inflate overloads create the row and then call bind, which
 * also accepts a view inflated elsewhere. bind resolves the four children in a fixed order, and
 * the first null result ends the lookup with a NullPointerException naming that view. A returned
 * binding therefore always has every field set.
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

public final class ItemMainIndexSearchResultlistAssociationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView textJoin;

  @NonNull
  public final TextView textName;

  private ItemMainIndexSearchResultlistAssociationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageAvatar, @NonNull LinearLayout ll,
      @NonNull TextView textJoin, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.ll = ll;
    this.textJoin = textJoin;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndexSearchResultlistAssociationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndexSearchResultlistAssociationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and optionally adding afterwards means the root is added to parent at
    // most once.
    View root = inflater.inflate(R.layout.item_main_index_search_resultlist_association, parent,
        false);
    // A null parent is allowed only when attachToParent is false. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndexSearchResultlistAssociationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, while id still
    // holds the ID that failed.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = (AppCompatImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      // ll and textJoin come from this app's R class, whereas imageAvatar and textName come from
      // com.renbeno.wireless.doctor.R.
      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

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

      // Every lookup succeeded when this line runs. If the given root is not a LinearLayout, the
      // cast throws ClassCastException.
      return new ItemMainIndexSearchResultlistAssociationBinding((LinearLayout) rootView,
          imageAvatar, ll, textJoin, textName);
    }
    // Suppose imageAvatar and ll resolve but textJoin does not. id then holds the textJoin ID, and
    // its package:type/entry name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
