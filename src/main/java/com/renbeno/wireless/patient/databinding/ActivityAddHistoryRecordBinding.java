/*
 * Binds the add-history-record layout so callers reach its two text inputs, yes/no radio group,
 * list, switch row and three text labels through typed fields. Inflate reads the layout and hands
 * its root to bind. Bind resolves each child by id in field order and either builds the binding
 * with all ten views or throws, naming the first one it could not find. The binding keeps no other
 * state, and the views stay part of the inflated hierarchy.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityAddHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edMineSuggestion;

  @NonNull
  public final EditText edSituation;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final RecyclerView recyclerViewAddHistory;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView tvSaveHistoryRecord;

  @NonNull
  public final TextView tvSituationSize;

  @NonNull
  public final TextView tvSuggestionSize;

  private ActivityAddHistoryRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edMineSuggestion, @NonNull EditText edSituation,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioNo, @NonNull RadioButton radioYes,
      @NonNull RecyclerView recyclerViewAddHistory, @NonNull LinearLayout switchLayout,
      @NonNull TextView tvSaveHistoryRecord, @NonNull TextView tvSituationSize,
      @NonNull TextView tvSuggestionSize) {
    this.rootView = rootView;
    this.edMineSuggestion = edMineSuggestion;
    this.edSituation = edSituation;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.recyclerViewAddHistory = recyclerViewAddHistory;
    this.switchLayout = switchLayout;
    this.tvSaveHistoryRecord = tvSaveHistoryRecord;
    this.tvSituationSize = tvSituationSize;
    this.tvSuggestionSize = tvSuggestionSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a parent and is not attached
    // anywhere, so the caller places getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root returned is the layout's own root view.
    // Attachment, if asked for, is done by addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHistoryRecordBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup returned null.
    int id;
    missingId: {
      // Most ids here come from com.renbeno.wireless.doctor.R and radioNo from this package's R.
      // Each lookup succeeds only if the inflated layout carries that exact id value.
      id = com.renbeno.wireless.doctor.R.id.ed_mine_suggestion;
      EditText edMineSuggestion = rootView.findViewById(id);
      if (edMineSuggestion == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.ed_situation;
      EditText edSituation = rootView.findViewById(id);
      if (edSituation == null) {
        break missingId;
      }

      // radioGroup is checked before its two buttons, so a layout missing the group reports
      // radioGroup even if the buttons are also absent.
      id = com.renbeno.wireless.doctor.R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioNo;
      RadioButton radioNo = rootView.findViewById(id);
      if (radioNo == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.radioYes;
      RadioButton radioYes = rootView.findViewById(id);
      if (radioYes == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_add_history;
      RecyclerView recyclerViewAddHistory = rootView.findViewById(id);
      if (recyclerViewAddHistory == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.switchLayout;
      LinearLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_save_history_record;
      TextView tvSaveHistoryRecord = rootView.findViewById(id);
      if (tvSaveHistoryRecord == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_situation_size;
      TextView tvSituationSize = rootView.findViewById(id);
      if (tvSituationSize == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.tv_suggestion_size;
      TextView tvSuggestionSize = rootView.findViewById(id);
      if (tvSuggestionSize == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast fails with a ClassCastException unless
      // the layout root is a LinearLayout.
      return new ActivityAddHistoryRecordBinding((LinearLayout) rootView, edMineSuggestion,
          edSituation, radioGroup, radioNo, radioYes, recyclerViewAddHistory, switchLayout,
          tvSaveHistoryRecord, tvSituationSize, tvSuggestionSize);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing radioYes
    // yields a message ending in id/radioYes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
