/*
 * Binds the activity_feedback layout: a text input, a top bar wrapped in its own
 * LayoutToolBarBinding, a recycler view and four text views. inflate creates the view tree and
 * passes its root to bind. bind finds each child in a fixed order, wraps the bar view once it is
 * known to exist, and then calls the private constructor. If any lookup returns null, bind throws
 * a NullPointerException naming that id, so a returned binding never holds a null field.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edProblemContent;

  /**
   * Held as a binding, not a View: bind finds the bar's view and wraps it, so code reaches the
   * bar's parts through this object.
   */
  @NonNull
  public final LayoutToolBarBinding layoutFeedbackBar;

  @NonNull
  public final RecyclerView recyclerViewFeedback;

  @NonNull
  public final TextView tvProblemDes;

  @NonNull
  public final TextView tvProblemSize;

  @NonNull
  public final TextView tvSaveData;

  @NonNull
  public final TextView tvUploadData;

  /**
   * Stores references only. The null rule is kept by bind, which is the single caller of this
   * private constructor.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edProblemContent, @NonNull LayoutToolBarBinding layoutFeedbackBar,
      @NonNull RecyclerView recyclerViewFeedback, @NonNull TextView tvProblemDes,
      @NonNull TextView tvProblemSize, @NonNull TextView tvSaveData, @NonNull TextView tvUploadData) {
    this.rootView = rootView;
    this.edProblemContent = edProblemContent;
    this.layoutFeedbackBar = layoutFeedbackBar;
    this.recyclerViewFeedback = recyclerViewFeedback;
    this.tvProblemDes = tvProblemDes;
    this.tvProblemSize = tvProblemSize;
    this.tvSaveData = tvSaveData;
    this.tvUploadData = tvUploadData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the parent, if any, only decides the LayoutParams type;
    // attachToParent controls the separate addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // A null result breaks out of this block and lands on the throw with id still set.
    // ed_problem_content is checked first, so it is the one named if every view is absent.
    missingId: {
      id = com.renbeno.wireless.doctor.R.id.ed_problem_content;
      EditText edProblemContent = rootView.findViewById(id);
      if (edProblemContent == null) {
        break missingId;
      }

      id = R.id.layout_feedback_bar;
      View layoutFeedbackBar = rootView.findViewById(id);
      if (layoutFeedbackBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the wrapper never gets a null view.
      LayoutToolBarBinding binding_layoutFeedbackBar = LayoutToolBarBinding.bind(layoutFeedbackBar);

      id = com.renbeno.wireless.doctor.R.id.recycler_view_feedback;
      RecyclerView recyclerViewFeedback = rootView.findViewById(id);
      if (recyclerViewFeedback == null) {
        break missingId;
      }

      id = R.id.tv_problem_des;
      TextView tvProblemDes = rootView.findViewById(id);
      if (tvProblemDes == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_problem_size;
      TextView tvProblemSize = rootView.findViewById(id);
      if (tvProblemSize == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_save_data;
      TextView tvSaveData = rootView.findViewById(id);
      if (tvSaveData == null) {
        break missingId;
      }

      id = R.id.tv_upload_data;
      TextView tvUploadData = rootView.findViewById(id);
      if (tvUploadData == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, edProblemContent,
          binding_layoutFeedbackBar, recyclerViewFeedback, tvProblemDes, tvProblemSize,
          tvSaveData, tvUploadData);
    }
    // The numeric id is turned into its full resource name for the error text. An id unknown to
    // these Resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
