/*
 * Binds a search result row with a MaterialCardView, two AppCompatCheckedTextViews, an avatar and
 * a hospital text under a LinearLayout root. It follows the same inflate-then-bind path as the
 * other item bindings. bind resolves the ids in field order and returns a binding only when all
 * five views exist. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.wireless.patient.R;

public final class ItemMainIndexSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView buttonConcerned;

  @NonNull
  public final AppCompatCheckedTextView checked;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final TextView textHospital;

  @NonNull
  public final AppCompatCheckedTextView textName;

  /**
   * Field assignments match the parameter order, and bind supplies the views in that same order.
   */
  private ItemMainIndexSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView buttonConcerned, @NonNull AppCompatCheckedTextView checked,
      @NonNull AppCompatImageView imageAvatar, @NonNull TextView textHospital,
      @NonNull AppCompatCheckedTextView textName) {
    this.rootView = rootView;
    this.buttonConcerned = buttonConcerned;
    this.checked = checked;
    this.imageAvatar = imageAvatar;
    this.textHospital = textHospital;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIndexSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root is returned
    // standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainIndexSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attachment is done by addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_index_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainIndexSearchResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break anywhere below leaves the block with id set to the lookup that just failed. For
    // example, a missing checked view reports com.renbeno.R's checked id, not buttonConcerned.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.buttonConcerned;
      MaterialCardView buttonConcerned = rootView.findViewById(id);
      if (buttonConcerned == null) {
        break missingId;
      }

      // checked comes from com.renbeno.R, and the other ids come from com.renbeno.wireless.doctor.R.
      // The layout must declare these same int ids.
      id = com.renbeno.R.id.checked;
      AppCompatCheckedTextView checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textHospital;
      TextView textHospital = rootView.findViewById(id);
      if (textHospital == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textName;
      // findViewById's generic return is cast to AppCompatCheckedTextView here. A view with this
      // id of another class throws a ClassCastException instead of yielding null.
      AppCompatCheckedTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type getRoot returns.
      return new ItemMainIndexSearchResultBinding((LinearLayout) rootView, buttonConcerned, checked,
          imageAvatar, textHospital, textName);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
