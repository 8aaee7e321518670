/*
 * Gives typed, pre-resolved access to the thirteen views of the activity_moments_publish layout
 * plus its root, so callers look each one up once instead of on every use. Both inflate overloads
 * build the view tree and hand it to bind, which is the single path that finds every view by id,
 * stops at the first one missing, and only then calls the private constructor. Callers take
 * getRoot as the content view and use the public final fields for individual widgets; the fields
 * are assigned once and never change afterwards.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMomentsPublishBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView buttonAddGroups;

  @NonNull
  public final AppCompatTextView buttonAddLinks;

  @NonNull
  public final ImageView buttonClearGroup;

  @NonNull
  public final ImageView buttonClearVote;

  @NonNull
  public final LinearLayout buttonLocation;

  @NonNull
  public final TextView buttonPublish;

  @NonNull
  public final AppCompatTextView buttonVote;

  @NonNull
  public final AppCompatCheckBox checkSyncMoments;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMomentsPublishBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatTextView buttonAddGroups,
      @NonNull final AppCompatTextView buttonAddLinks, @NonNull final ImageView buttonClearGroup,
      @NonNull final ImageView buttonClearVote, @NonNull final LinearLayout buttonLocation,
      @NonNull final TextView buttonPublish, @NonNull final AppCompatTextView buttonVote,
      @NonNull final AppCompatCheckBox checkSyncMoments, @NonNull final EditText editContent,
      @NonNull final RecyclerView list, @NonNull final NestedScrollView scrollView,
      @NonNull final AppCompatTextView textLocation, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddGroups = buttonAddGroups;
    this.buttonAddLinks = buttonAddLinks;
    this.buttonClearGroup = buttonClearGroup;
    this.buttonClearVote = buttonClearVote;
    this.buttonLocation = buttonLocation;
    this.buttonPublish = buttonPublish;
    this.buttonVote = buttonVote;
    this.checkSyncMoments = checkSyncMoments;
    this.editContent = editContent;
    this.list = list;
    this.scrollView = scrollView;
    this.textLocation = textLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller adds getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here, so the inflater can create the
    // root's LayoutParams from the parent while the actual add happens at most once, below.
    View root = inflater.inflate(R.layout.activity_moments_publish, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this line throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still naming that view; the
    // block can only be left normally through the return, so code after it runs only on failure.
    missingId: {
      id = R.id.buttonAddGroups;
      AppCompatTextView buttonAddGroups = rootView.findViewById(R.id.buttonAddGroups);
      if (buttonAddGroups == null) {
        break missingId;
      }

      // Example: if buttonAddGroups is found but buttonAddLinks is not, id stays
      // R.id.buttonAddLinks, the remaining eleven lookups are skipped, and the error names
      // buttonAddLinks.
      id = R.id.buttonAddLinks;
      AppCompatTextView buttonAddLinks = rootView.findViewById(R.id.buttonAddLinks);
      if (buttonAddLinks == null) {
        break missingId;
      }

      id = R.id.buttonClearGroup;
      ImageView buttonClearGroup = rootView.findViewById(R.id.buttonClearGroup);
      if (buttonClearGroup == null) {
        break missingId;
      }

      id = R.id.buttonClearVote;
      ImageView buttonClearVote = rootView.findViewById(R.id.buttonClearVote);
      if (buttonClearVote == null) {
        break missingId;
      }

      id = R.id.buttonLocation;
      LinearLayout buttonLocation = rootView.findViewById(R.id.buttonLocation);
      if (buttonLocation == null) {
        break missingId;
      }

      id = R.id.buttonPublish;
      TextView buttonPublish = rootView.findViewById(R.id.buttonPublish);
      if (buttonPublish == null) {
        break missingId;
      }

      id = R.id.buttonVote;
      AppCompatTextView buttonVote = rootView.findViewById(R.id.buttonVote);
      if (buttonVote == null) {
        break missingId;
      }

      id = R.id.checkSyncMoments;
      AppCompatCheckBox checkSyncMoments = rootView.findViewById(R.id.checkSyncMoments);
      if (checkSyncMoments == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(R.id.editContent);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textLocation;
      AppCompatTextView textLocation = rootView.findViewById(R.id.textLocation);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if rootView is not a
      // LinearLayout.
      return new ActivityMomentsPublishBinding((LinearLayout) rootView, buttonAddGroups,
          buttonAddLinks, buttonClearGroup, buttonClearVote, buttonLocation, buttonPublish,
          buttonVote, checkSyncMoments, editContent, list, scrollView, textLocation, toolbar);
    }
    // Converts the numeric id into its full package:type/entry resource name; only the first
    // missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
