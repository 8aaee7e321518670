/*
 * Binds the item_goods_comment_title layout, a LinearLayout root with a LabelsView and two text
 * views, tvAllComment and tvCommentTitle. Inflation is done detached, optionally followed by
 * attaching to the parent, and bind then looks up all three children and refuses to build a
 * binding unless every one is found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.labels.LabelsView;
import com.renbeno.wireless.patient.R;

public final class ItemGoodsCommentTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvCommentTitle;

  private ItemGoodsCommentTitleBinding(@NonNull LinearLayout rootView, @NonNull LabelsView labels,
      @NonNull TextView tvAllComment, @NonNull TextView tvCommentTitle) {
    this.rootView = rootView;
    this.labels = labels;
    this.tvAllComment = tvAllComment;
    this.tvCommentTitle = tvCommentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the item root itself; attaching below is optional and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_goods_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCommentTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, labels, tvAllComment, tvCommentTitle; the first null breaks out
    // with id set to that view, so with tvAllComment missing the later tvCommentTitle is never
    // searched.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.labels;
      LabelsView labels = rootView.findViewById(id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.tvAllComment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      return new ItemGoodsCommentTitleBinding((LinearLayout) rootView, labels, tvAllComment,
          tvCommentTitle);
    }
    // id here is the missing view's id, made readable by getResourceName for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
