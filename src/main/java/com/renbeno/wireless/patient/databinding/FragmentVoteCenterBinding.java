/*
 * Wraps the evaluation center layout, whose root view is the evaluation RecyclerView itself, so
 * bind only casts the root and looks nothing up. The inflate overloads create the view and pass it
 * to bind, and afterwards rootView and recyclerViewEvaluation refer to the same object.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * 评价中心页面布局文件
 */
public final class FragmentVoteCenterBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * 评价列表
   */
  @NonNull
  public final RecyclerView recyclerViewEvaluation;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentVoteCenterBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewEvaluation) {
    this.rootView = rootView;
    this.recyclerViewEvaluation = recyclerViewEvaluation;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoteCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vote_center, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteCenterBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so the check fails early with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView recyclerViewEvaluation = (RecyclerView) rootView;

    return new FragmentVoteCenterBinding((RecyclerView) rootView, recyclerViewEvaluation);
  }
}
