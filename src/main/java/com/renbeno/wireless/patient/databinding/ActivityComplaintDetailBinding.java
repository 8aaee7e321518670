/*
 * Wraps the inflated complaint-detail layout so callers reach its nine child views through final
 * fields instead of calling findViewById themselves. Both inflate overloads lead into bind, which
 * looks up each view once under the root. The private constructor only stores what bind found, so
 * an instance exists only when every lookup succeeded. Any missing view makes bind throw instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityComplaintDetailBinding implements ViewBinding {
  /**
   * The same object bind received and cast, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edComplaintContent;

  @NonNull
  public final CircleImageView ivDoctorAvatar;

  @NonNull
  public final RecyclerView recyclerViewCertificate;

  @NonNull
  public final TextView tvComplaintConfirm;

  @NonNull
  public final TextView tvComplaintReason;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvInputSize;

  @NonNull
  public final TextView tvUploadCertificate;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind; it checks nothing and relies on bind to pass views
   * that are not null.
   */
  private ActivityComplaintDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edComplaintContent, @NonNull CircleImageView ivDoctorAvatar,
      @NonNull RecyclerView recyclerViewCertificate, @NonNull TextView tvComplaintConfirm,
      @NonNull TextView tvComplaintReason, @NonNull TextView tvDoctorName,
      @NonNull TextView tvInputSize, @NonNull TextView tvUploadCertificate, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edComplaintContent = edComplaintContent;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.recyclerViewCertificate = recyclerViewCertificate;
    this.tvComplaintConfirm = tvComplaintConfirm;
    this.tvComplaintReason = tvComplaintReason;
    this.tvDoctorName = tvDoctorName;
    this.tvInputSize = tvInputSize;
    this.tvUploadCertificate = tvUploadCertificate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params for the root, but attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.activity_complaint_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before searching, so after a break id names the view that was absent; if
    // tv_doctor_name is missing, five lookups pass and the sixth breaks with its id.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ed_complaint_content;
      EditText edComplaintContent = rootView.findViewById(id);
      if (edComplaintContent == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.iv_doctor_avatar;
      CircleImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_certificate;
      RecyclerView recyclerViewCertificate = rootView.findViewById(id);
      if (recyclerViewCertificate == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_complaint_confirm;
      TextView tvComplaintConfirm = rootView.findViewById(id);
      if (tvComplaintConfirm == null) {
        break missingId;
      }

      id = R.id.tv_complaint_reason;
      TextView tvComplaintReason = rootView.findViewById(id);
      if (tvComplaintReason == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_input_size;
      TextView tvInputSize = rootView.findViewById(id);
      if (tvInputSize == null) {
        break missingId;
      }

      id = R.id.tv_upload_certificate;
      TextView tvUploadCertificate = rootView.findViewById(id);
      if (tvUploadCertificate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityComplaintDetailBinding((LinearLayout) rootView, edComplaintContent,
          ivDoctorAvatar, recyclerViewCertificate, tvComplaintConfirm, tvComplaintReason,
          tvDoctorName, tvInputSize, tvUploadCertificate, viewLine);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, and
    // itself throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
