/*
 * Gives the moment forwarding screen typed access to its nine views: two ImageViews, three
 * AppCompatTextViews, two TextViews, an EditText and a Toolbar. Callers either inflate the layout
 * or pass an existing root to bind. bind resolves each view by id in a fixed order, stops at the
 * first one absent and throws with that id's name. The resulting object holds only these
 * references and the root it was built from.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMomentsForwardBinding implements ViewBinding {
  /**
   * Root that bind searched, cast to LinearLayout when the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClearLocation;

  /**
   * The findViewById result is assigned to this declared type, so the layout's view must be an
   * AppCompatTextView, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView buttonLocation;

  @NonNull
  public final AppCompatTextView buttonPublish;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final AppCompatTextView textGroupName;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMomentsForwardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClearLocation, @NonNull AppCompatTextView buttonLocation,
      @NonNull AppCompatTextView buttonPublish, @NonNull EditText editContent,
      @NonNull ImageView imageAvatar, @NonNull TextView textContent,
      @NonNull AppCompatTextView textGroupName, @NonNull TextView textUserName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonClearLocation = buttonClearLocation;
    this.buttonLocation = buttonLocation;
    this.buttonPublish = buttonPublish;
    this.editContent = editContent;
    this.imageAvatar = imageAvatar;
    this.textContent = textContent;
    this.textGroupName = textGroupName;
    this.textUserName = textUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. false keeps
    // the inflater from attaching the view, and addView does that below when asked, with a
    // non-null parent required.
    View root = inflater.inflate(R.layout.activity_moments_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsForwardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step records the id before looking it up, so on break the code after the block knows
    // which view failed. Reaching the return means all nine lookups succeeded. With textContent
    // and toolbar both missing, textContent is reported because it is checked first.
    missingId: {
      id = R.id.buttonClearLocation;
      ImageView buttonClearLocation = rootView.findViewById(R.id.buttonClearLocation);
      if (buttonClearLocation == null) {
        break missingId;
      }

      id = R.id.buttonLocation;
      AppCompatTextView buttonLocation = rootView.findViewById(R.id.buttonLocation);
      if (buttonLocation == null) {
        break missingId;
      }

      id = R.id.buttonPublish;
      AppCompatTextView buttonPublish = rootView.findViewById(R.id.buttonPublish);
      if (buttonPublish == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(R.id.editContent);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      ImageView imageAvatar = rootView.findViewById(R.id.imageAvatar);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(R.id.textContent);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textGroupName;
      AppCompatTextView textGroupName = rootView.findViewById(R.id.textGroupName);
      if (textGroupName == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = rootView.findViewById(R.id.textUserName);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast, so a root that is not a LinearLayout throws
      // here.
      return new ActivityMomentsForwardBinding((LinearLayout) rootView, buttonClearLocation,
          buttonLocation, buttonPublish, editContent, imageAvatar, textContent, textGroupName,
          textUserName, toolbar);
    }
    // Resolves the failed id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
