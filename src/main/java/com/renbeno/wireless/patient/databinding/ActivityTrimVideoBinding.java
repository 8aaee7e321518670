/*
 * Gives typed access to the views of the video trimming screen: a VideoView, thumbnail and effect
 * containers, a position icon, a tip, a submit button and a toolbar. inflate builds the tree from
 * R.layout.activity_trim_video and hands it to bind, which finds eleven required children by id in
 * a fixed order. The binding keeps them with the LinearLayout root, and its fields never change.
 * When a lookup fails, bind stops and throws a NullPointerException carrying the resource name of
 * that id.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityTrimVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from the cast in bind, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final VideoView glsurfaceview;

  @NonNull
  public final HorizontalScrollView hsvEffect;

  @NonNull
  public final LinearLayout idSeekBarLayout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout llEffectContainer;

  @NonNull
  public final LinearLayout llTrimContainer;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView videoShootTip;

  @NonNull
  public final RecyclerView videoThumbListview;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private ActivityTrimVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonSubmit,
      @NonNull VideoView glsurfaceview, @NonNull HorizontalScrollView hsvEffect,
      @NonNull LinearLayout idSeekBarLayout, @NonNull RelativeLayout layoutSurfaceView,
      @NonNull LinearLayout llEffectContainer, @NonNull LinearLayout llTrimContainer,
      @NonNull ImageView positionIcon, @NonNull Toolbar toolbar, @NonNull TextView videoShootTip,
      @NonNull RecyclerView videoThumbListview) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.glsurfaceview = glsurfaceview;
    this.hsvEffect = hsvEffect;
    this.idSeekBarLayout = idSeekBarLayout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.llEffectContainer = llEffectContainer;
    this.llTrimContainer = llTrimContainer;
    this.positionIcon = positionIcon;
    this.toolbar = toolbar;
    this.videoShootTip = videoShootTip;
    this.videoThumbListview = videoThumbListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is built against parent for its layout params but added only below. attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_trim_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Only buttonSubmit and toolbar use ids from com.renbeno.wireless.doctor.R; the rest use the
      // patient R. Each lookup matches only the id value actually present in the inflated layout.
      id = com.renbeno.wireless.doctor.R.id.buttonSubmit;
      TextView buttonSubmit = rootView.findViewById(com.renbeno.wireless.doctor.R.id.buttonSubmit);
      // The first null ends the block. Views after it in this sequence are never looked up, so a
      // layout missing both submit button and toolbar reports only the button.
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.glsurfaceview;
      // findViewById's generic result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException rather than returning null.
      VideoView glsurfaceview = rootView.findViewById(R.id.glsurfaceview);
      if (glsurfaceview == null) {
        break missingId;
      }

      id = R.id.hsv_effect;
      HorizontalScrollView hsvEffect = rootView.findViewById(R.id.hsv_effect);
      if (hsvEffect == null) {
        break missingId;
      }

      id = R.id.id_seekBarLayout;
      LinearLayout idSeekBarLayout = rootView.findViewById(R.id.id_seekBarLayout);
      if (idSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = rootView.findViewById(R.id.layout_surface_view);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.ll_effect_container;
      LinearLayout llEffectContainer = rootView.findViewById(R.id.ll_effect_container);
      if (llEffectContainer == null) {
        break missingId;
      }

      id = R.id.ll_trim_container;
      LinearLayout llTrimContainer = rootView.findViewById(R.id.ll_trim_container);
      if (llTrimContainer == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = rootView.findViewById(R.id.positionIcon);
      if (positionIcon == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.toolbar;
      // toolbar is looked up again here, after the patient ids. The doctor R id must still match
      // the id set on the toolbar in the inflated layout.
      Toolbar toolbar = rootView.findViewById(com.renbeno.wireless.doctor.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_shoot_tip;
      TextView videoShootTip = rootView.findViewById(R.id.video_shoot_tip);
      if (videoShootTip == null) {
        break missingId;
      }

      id = R.id.video_thumb_listview;
      RecyclerView videoThumbListview = rootView.findViewById(R.id.video_thumb_listview);
      if (videoThumbListview == null) {
        break missingId;
      }

      // Built only after all eleven lookups succeed. The order of the arguments matches the
      // private constructor's parameters, not the order of the lookups.
      return new ActivityTrimVideoBinding((LinearLayout) rootView, buttonSubmit, glsurfaceview,
          hsvEffect, idSeekBarLayout, layoutSurfaceView, llEffectContainer, llTrimContainer,
          positionIcon, toolbar, videoShootTip, videoThumbListview);
    }
    // Runs only after a break. id still holds the value set just before the lookup that failed, so
    // the message names that view. An id unknown to these resources makes getResourceName throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
