/*
 * Gives typed access to a LinearLayout root and twenty-three child views of a layout built from
 * cards, images, texts, a toolbar and four plain Views. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every child in the order the fields are declared and
 * stops at the first one that is absent, throwing NullPointerException with that id's resource
 * name. When all are found, it passes them positionally to the private constructor. The fields are
 * final, so the holder is fixed once built.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityUserQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final AppCompatTextView buttonDownload;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final AppCompatTextView buttonShare;

  @NonNull
  public final CardView cardDoctorAvatar;

  @NonNull
  public final CardView cardDoctorInfo;

  @NonNull
  public final CardView cardSimpleInfo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final ImageView imageQRCode;

  @NonNull
  public final ImageView imageSimpleAvatar;

  @NonNull
  public final ImageView imageSimpleQrCode;

  @NonNull
  public final TextView textDisease;

  @NonNull
  public final TextView textJob;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textUserNameEN;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScanDes;

  /**
   * These four fields are typed only as View, so a caller who needs methods of a subclass must
   * cast them.
   */
  @NonNull
  public final View viewLeftBottom;

  @NonNull
  public final View viewLeftTop;

  @NonNull
  public final View viewRightBottom;

  @NonNull
  public final View viewRightTop;

  /**
   * Parameters are positional and many share a type (nine TextView-typed parameters, four View,
   * three CardView), so a call that swaps two same-typed arguments still compiles but assigns
   * views to the wrong fields; the call in bind must keep this exact order.
   */
  private ActivityUserQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull AppCompatTextView buttonDownload,
      @NonNull ImageView buttonMore, @NonNull AppCompatTextView buttonShare,
      @NonNull CardView cardDoctorAvatar, @NonNull CardView cardDoctorInfo,
      @NonNull CardView cardSimpleInfo, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView imageAvatar, @NonNull ImageView imageQRCode,
      @NonNull ImageView imageSimpleAvatar, @NonNull ImageView imageSimpleQrCode,
      @NonNull TextView textDisease, @NonNull TextView textJob, @NonNull TextView textTitle,
      @NonNull TextView textUserName, @NonNull TextView textUserNameEN, @NonNull Toolbar toolbar,
      @NonNull TextView tvScanDes, @NonNull View viewLeftBottom, @NonNull View viewLeftTop,
      @NonNull View viewRightBottom, @NonNull View viewRightTop) {
    // Every argument arrives non-null because bind calls this only after all twenty-three lookups
    // succeeded.
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buttonDownload = buttonDownload;
    this.buttonMore = buttonMore;
    this.buttonShare = buttonShare;
    this.cardDoctorAvatar = cardDoctorAvatar;
    this.cardDoctorInfo = cardDoctorInfo;
    this.cardSimpleInfo = cardSimpleInfo;
    this.container = container;
    this.imageAvatar = imageAvatar;
    this.imageQRCode = imageQRCode;
    this.imageSimpleAvatar = imageSimpleAvatar;
    this.imageSimpleQrCode = imageSimpleQrCode;
    this.textDisease = textDisease;
    this.textJob = textJob;
    this.textTitle = textTitle;
    this.textUserName = textUserName;
    this.textUserNameEN = textUserNameEN;
    this.toolbar = toolbar;
    this.tvScanDes = tvScanDes;
    this.viewLeftBottom = viewLeftBottom;
    this.viewLeftTop = viewLeftTop;
    this.viewRightBottom = viewRightBottom;
    this.viewRightTop = viewRightTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater returns the parent, and bind would then
    // look up children under, and cast, the wrong view.
    View root = inflater.inflate(R.layout.activity_user_qrcode, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserQrcodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks to the throw after this block; the block's only normal exit is the
    // return, so the throw is reached only for a missing view.
    missingId: {
      // Lookups run one at a time in declaration order, so a missing view late in the list costs
      // every lookup before it.
      id = com.renbeno.wireless.doctor.R.id.bottomContainer;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonDownload;
      AppCompatTextView buttonDownload = rootView.findViewById(id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.buttonMore;
      ImageView buttonMore = rootView.findViewById(id);
      if (buttonMore == null) {
        break missingId;
      }

      id = com.renbeno.R.id.buttonShare;
      AppCompatTextView buttonShare = rootView.findViewById(id);
      if (buttonShare == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.cardDoctorAvatar;
      CardView cardDoctorAvatar = rootView.findViewById(id);
      if (cardDoctorAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.cardDoctorInfo;
      CardView cardDoctorInfo = rootView.findViewById(id);
      if (cardDoctorInfo == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.cardSimpleInfo;
      CardView cardSimpleInfo = rootView.findViewById(id);
      if (cardSimpleInfo == null) {
        break missingId;
      }

      id = com.renbeno.R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageAvatar;
      AppCompatImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageQRCode;
      ImageView imageQRCode = rootView.findViewById(id);
      if (imageQRCode == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageSimpleAvatar;
      ImageView imageSimpleAvatar = rootView.findViewById(id);
      if (imageSimpleAvatar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.imageSimpleQrCode;
      ImageView imageSimpleQrCode = rootView.findViewById(id);
      if (imageSimpleQrCode == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textDisease;
      TextView textDisease = rootView.findViewById(id);
      if (textDisease == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textJob;
      TextView textJob = rootView.findViewById(id);
      if (textJob == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserName;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textUserNameEN;
      TextView textUserNameEN = rootView.findViewById(id);
      if (textUserNameEN == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The remaining five lookups follow the same pattern, and after a break, id holds the id of
      // the view that failed.
      id = R.id.tv_scan_des;
      TextView tvScanDes = rootView.findViewById(id);
      if (tvScanDes == null) {
        break missingId;
      }

      id = R.id.view_left_bottom;
      View viewLeftBottom = rootView.findViewById(id);
      if (viewLeftBottom == null) {
        break missingId;
      }

      id = R.id.view_left_top;
      View viewLeftTop = rootView.findViewById(id);
      if (viewLeftTop == null) {
        break missingId;
      }

      id = R.id.view_right_bottom;
      View viewRightBottom = rootView.findViewById(id);
      if (viewRightBottom == null) {
        break missingId;
      }

      id = R.id.view_right_top;
      View viewRightTop = rootView.findViewById(id);
      if (viewRightTop == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout; if it is any other type,
      // ClassCastException is thrown here after all twenty-three lookups have already run.
      return new ActivityUserQrcodeBinding((LinearLayout) rootView, bottomContainer,
          buttonDownload, buttonMore, buttonShare, cardDoctorAvatar, cardDoctorInfo, cardSimpleInfo,
          container, imageAvatar, imageQRCode, imageSimpleAvatar, imageSimpleQrCode, textDisease,
          textJob, textTitle, textUserName, textUserNameEN, toolbar, tvScanDes, viewLeftBottom,
          viewLeftTop, viewRightBottom, viewRightTop);
    }
    // Example: if only view_right_top is absent, the first twenty-two lookups succeed, the
    // twenty-third breaks, and id still holds that id, so the message names view_right_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
