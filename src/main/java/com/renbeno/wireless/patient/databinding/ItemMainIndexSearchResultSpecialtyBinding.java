/*
 * Binds a LinearLayout row that holds an image, a nested LinearLayout and two text views, giving
 * each a final field. Both inflate methods create the row and hand it to bind, and bind can also
 * take a view that was inflated elsewhere. bind looks the four children up in a fixed order and
 * stops at the first one that is absent. It throws a NullPointerException naming that view, so a
 * binding exists only when every field refers to a real view.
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

public final class ItemMainIndexSearchResultSpecialtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView textHospital;

  @NonNull
  public final TextView textName;

  private ItemMainIndexSearchResultSpecialtyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageAvatar, @NonNull LinearLayout ll,
      @NonNull TextView textHospital, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.ll = ll;
    this.textHospital = textHospital;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndexSearchResultSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndexSearchResultSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false lets the code below decide on attaching, so the
    // row is added to parent only once.
    View root = inflater.inflate(R.layout.item_main_index_search_result_specialty, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndexSearchResultSpecialtyBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. On failure it still holds the failing ID, which the
    // message after the block resolves to a name.
    int id;
    missingId: {
      // The lookup order is imageAvatar, ll, textHospital, textName. If two views are missing,
      // only the first of them in this order is reported.
      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = (AppCompatImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      // ll is looked up in this app's R class, while the other three IDs come from
      // com.renbeno.wireless.doctor.R.
      id = R.id.ll;
      // ll is a LinearLayout inside the root LinearLayout, so the root and this field refer to
      // different views even though they share a type.
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHospital;
      TextView textHospital = (TextView) rootView.findViewById(id);
      if (textHospital == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root cast fails with
      // ClassCastException if bind was given a view that is not a LinearLayout.
      return new ItemMainIndexSearchResultSpecialtyBinding((LinearLayout) rootView, imageAvatar, ll,
          textHospital, textName);
    }
    // getResourceName gives a package:type/entry string, which is added to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
