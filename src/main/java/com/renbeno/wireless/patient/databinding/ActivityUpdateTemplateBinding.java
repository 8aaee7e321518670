/*
 * Gives typed access to the views of the screen that edits a template: title and content inputs,
 * each with a TextView beside it for its length. inflate builds R.layout.activity_update_template
 * and passes it to bind, which finds the four children and stores them with the LinearLayout root.
 * A missing child stops binding with a NullPointerException naming its id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityUpdateTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edTemplateContent;

  @NonNull
  public final EditText edTemplateTitle;

  /**
   * Paired with edTemplateContent, as tvTitleLength is paired with edTemplateTitle; this class
   * only holds the views and sets no text on them.
   */
  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvTitleLength;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ActivityUpdateTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edTemplateContent, @NonNull EditText edTemplateTitle,
      @NonNull TextView tvContentLength, @NonNull TextView tvTitleLength) {
    this.rootView = rootView;
    this.edTemplateContent = edTemplateContent;
    this.edTemplateTitle = edTemplateTitle;
    this.tvContentLength = tvContentLength;
    this.tvTitleLength = tvTitleLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until someone adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the root is attached by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Every id in this method comes from com.renbeno.wireless.doctor.R, not the patient R used for
      // the layout. A view is found only if the layout carries these id values.
      id = com.renbeno.wireless.doctor.R.id.ed_template_content;
      EditText edTemplateContent = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ed_template_content);
      if (edTemplateContent == null) {
        // The first missing view ends the block, so if both inputs are absent only
        // ed_template_content is reported.
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ed_template_title;
      EditText edTemplateTitle = rootView.findViewById(com.renbeno.wireless.doctor.R.id.ed_template_title);
      if (edTemplateTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_content_length;
      TextView tvContentLength = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_content_length);
      if (tvContentLength == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_title_length;
      TextView tvTitleLength = rootView.findViewById(com.renbeno.wireless.doctor.R.id.tv_title_length);
      if (tvTitleLength == null) {
        break missingId;
      }

      // Reached only when all four lookups have found views of the declared types.
      return new ActivityUpdateTemplateBinding((LinearLayout) rootView, edTemplateContent,
          edTemplateTitle, tvContentLength, tvTitleLength);
    }
    // Turns the int saved in id into its resource name for the message. An id unknown to these
    // resources throws from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
