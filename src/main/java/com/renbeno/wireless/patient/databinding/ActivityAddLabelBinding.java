/*
 * Binds the add-label screen, whose root is a NestedScrollView, to sixteen typed child references:
 * three edit fields, a left layout and text, two label lists, a toolbar and several text views.
 * Inflate reads the layout and passes its root to bind, which looks the children up one by one and
 * builds the binding only once all are found. A missing child ends the lookup at once and raises
 * an exception naming that child. The order of the lookups therefore decides which id is reported
 * when several are absent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityAddLabelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText editDescribe;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final RecyclerView recyclerViewLabel;

  @NonNull
  public final RecyclerView recyclerViewLabelOther;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView textDescribe;

  @NonNull
  public final TextView textDiseaseLabe;

  @NonNull
  public final TextView textOtherLabe;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textRemark;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChooseDisease;

  @NonNull
  public final TextView tvChooseOtherLabel;

  private ActivityAddLabelBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText editDescribe, @NonNull EditText editName, @NonNull EditText editPhone,
      @NonNull LinearLayout leftLayout, @NonNull TextView leftText,
      @NonNull RecyclerView recyclerViewLabel, @NonNull RecyclerView recyclerViewLabelOther,
      @NonNull TextView rightText, @NonNull TextView textDescribe, @NonNull TextView textDiseaseLabe,
      @NonNull TextView textOtherLabe, @NonNull TextView textPhone, @NonNull TextView textRemark,
      @NonNull Toolbar toolbar, @NonNull TextView tvChooseDisease,
      @NonNull TextView tvChooseOtherLabel) {
    this.rootView = rootView;
    this.editDescribe = editDescribe;
    this.editName = editName;
    this.editPhone = editPhone;
    this.leftLayout = leftLayout;
    this.leftText = leftText;
    this.recyclerViewLabel = recyclerViewLabel;
    this.recyclerViewLabelOther = recyclerViewLabelOther;
    this.rightText = rightText;
    this.textDescribe = textDescribe;
    this.textDiseaseLabe = textDiseaseLabe;
    this.textOtherLabe = textOtherLabe;
    this.textPhone = textPhone;
    this.textRemark = textRemark;
    this.toolbar = toolbar;
    this.tvChooseDisease = tvChooseDisease;
    this.tvChooseOtherLabel = tvChooseOtherLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment, so the caller must add
    // getRoot() to a window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true the root is added to parent
    // afterwards, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_add_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLabelBinding bind(@NonNull View rootView) {
    // Each assignment to id comes before its lookup, so when a lookup fails and breaks out, id
    // identifies exactly that view.
    int id;
    missingId: {
      // Ids come from three R classes: com.renbeno.wireless.doctor.R, this package's R, and
      // com.renbeno.R for right_text. A lookup finds its view only when the layout uses the same id
      // value.
      id = com.renbeno.wireless.doctor.R.id.edit_describe;
      EditText editDescribe = rootView.findViewById(id);
      if (editDescribe == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      // left_layout and left_text are taken from this package's R, unlike the edit fields above.
      id = R.id.left_layout;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_label;
      RecyclerView recyclerViewLabel = rootView.findViewById(id);
      if (recyclerViewLabel == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.recycler_view_label_other;
      RecyclerView recyclerViewLabelOther = rootView.findViewById(id);
      if (recyclerViewLabelOther == null) {
        break missingId;
      }

      // right_text is the only id resolved through com.renbeno.R in this binding.
      id = com.renbeno.R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.text_describe;
      TextView textDescribe = rootView.findViewById(id);
      if (textDescribe == null) {
        break missingId;
      }

      // textDiseaseLabe and textOtherLabe come from com.renbeno.wireless.doctor.R, while the text
      // views around them use this package's R.
      id = com.renbeno.wireless.doctor.R.id.textDiseaseLabe;
      TextView textDiseaseLabe = rootView.findViewById(id);
      if (textDiseaseLabe == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textOtherLabe;
      TextView textOtherLabe = rootView.findViewById(id);
      if (textOtherLabe == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_remark;
      TextView textRemark = rootView.findViewById(id);
      if (textRemark == null) {
        break missingId;
      }

      // The generic findViewById result is cast to Toolbar on assignment. A view of another class
      // at this id therefore fails with a ClassCastException rather than breaking out.
      id = com.renbeno.wireless.doctor.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_choose_disease;
      TextView tvChooseDisease = rootView.findViewById(id);
      if (tvChooseDisease == null) {
        break missingId;
      }

      // tv_choose_other_label is the last lookup, so it is reported only when every earlier view
      // was found.
      id = R.id.tv_choose_other_label;
      TextView tvChooseOtherLabel = rootView.findViewById(id);
      if (tvChooseOtherLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast needs the layout root to be a
      // NestedScrollView.
      return new ActivityAddLabelBinding((NestedScrollView) rootView, editDescribe, editName,
          editPhone, leftLayout, leftText, recyclerViewLabel, recyclerViewLabelOther, rightText,
          textDescribe, textDiseaseLabe, textOtherLabe, textPhone, textRemark, toolbar,
          tvChooseDisease, tvChooseOtherLabel);
    }
    // This path runs only after a break. The exception is a NullPointerException with the resource
    // name appended, so a missing toolbar reports its toolbar id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
