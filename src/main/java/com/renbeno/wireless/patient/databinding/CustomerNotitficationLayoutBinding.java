/*
 * Binds a notification layout with a LinearLayout root that holds an icon and two text views, one
 * used as the title and one as the body. The inflate methods produce the root and call bind, which
 * looks up icon, text and title in that order and throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class CustomerNotitficationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The icon and text views are resolved with ids from com.renbeno.R, whereas title uses this
   * package's R.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private CustomerNotitficationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerNotitficationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerNotitficationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout root; attaching with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.customer_notitfication_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerNotitficationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so the error path names the first absent view,
    // and later ones are not searched.
    missingId: {
      // This id and the next are read from com.renbeno.R, so the layout's icon and text views must
      // carry those values.
      id = com.renbeno.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.renbeno.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Only this lookup uses the package's own R.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomerNotitficationLayoutBinding((LinearLayout) rootView, icon, text, title);
    }
    // Resolves the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
