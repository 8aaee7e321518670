/*
 * Binds the QR code scanning screen's layout: a RelativeLayout root holding a toolbar, an image
 * view and a ZXingView. The inflate methods create the root and hand it to bind, which looks up
 * the three required views in order and throws on the first one missing.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.renbeno.wireless.patient.R;

/**
 二维码扫描页
 */
public final class ActivityZxingScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScanQrcode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ZXingView zxingView;

  private ActivityZxingScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScanQrcode, @NonNull Toolbar toolbar, @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.ivScanQrcode = ivScanQrcode;
    this.toolbar = toolbar;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxingScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_zxing_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxingScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, on a break, the error path below reports exactly the
    // view that was missing.
    missingId: {
      // All three ids here are read from com.renbeno.wireless.doctor.R, so the layout must contain
      // views with those values.
      id = com.renbeno.wireless.doctor.R.id.iv_scan_qrcode;
      ImageView ivScanQrcode = rootView.findViewById(id);
      if (ivScanQrcode == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.zxing_view;
      ZXingView zxingView = rootView.findViewById(id);
      if (zxingView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityZxingScanBinding((RelativeLayout) rootView, ivScanQrcode, toolbar,
          zxingView);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
