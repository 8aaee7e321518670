/*
 * Binds the item_goods_introduce layout, exposing the LinearLayout llWeb, textTitle and a WebView
 * from com.tencent.smtt.sdk under a ConstraintLayout root. Inflation and lookup follow one path:
 * inflate detached, optionally attach, then bind every child by id or throw.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;
import com.renbeno.wireless.patient.R;

public final class ItemGoodsIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so the view under
   * R.id.web must be of that class or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final WebView web;

  private ItemGoodsIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWeb, @NonNull TextView textTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.llWeb = llWeb;
    this.textTitle = textTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the item root; a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_goods_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before searching, so a break leaves id on the first missing view, e.g.
    // textTitle when llWeb exists but textTitle does not.
    missingId: {
      id = R.id.ll_web;
      LinearLayout llWeb = rootView.findViewById(id);
      if (llWeb == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      return new ItemGoodsIntroduceBinding((ConstraintLayout) rootView, llWeb, textTitle, web);
    }
    // getResourceName names that first missing id in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
