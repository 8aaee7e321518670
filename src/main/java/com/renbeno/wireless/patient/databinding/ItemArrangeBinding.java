/*
 * Binds the views of the item_arrange layout, whose LinearLayout root holds a close icon, a title
 * row with a title text, a toggle switch and five detail texts. inflate inflates the layout and
 * delegates to bind. bind resolves all nine children in a fixed order and throws on the first
 * missing id. Unlike most rows here, the root type is LinearLayout, so getRoot and the cast in
 * bind use that class.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemArrangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrangeClose;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final SwitchCompat switchArrange;

  /**
   * The fully qualified type is the same AppCompatTextView class imported for the other text
   * fields.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView tvArrangePrice;

  @NonNull
  public final AppCompatTextView tvContractWay;

  @NonNull
  public final AppCompatTextView tvDiscountPrice;

  @NonNull
  public final AppCompatTextView tvOrderPerson;

  @NonNull
  public final AppCompatTextView tvPreContactTime;

  private ItemArrangeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrangeClose, @NonNull LinearLayout layoutTitle,
      @NonNull SwitchCompat switchArrange,
      @NonNull androidx.appcompat.widget.AppCompatTextView textTitle,
      @NonNull AppCompatTextView tvArrangePrice, @NonNull AppCompatTextView tvContractWay,
      @NonNull AppCompatTextView tvDiscountPrice, @NonNull AppCompatTextView tvOrderPerson,
      @NonNull AppCompatTextView tvPreContactTime) {
    this.rootView = rootView;
    this.ivArrangeClose = ivArrangeClose;
    this.layoutTitle = layoutTitle;
    this.switchArrange = switchArrange;
    this.textTitle = textTitle;
    this.tvArrangePrice = tvArrangePrice;
    this.tvContractWay = tvContractWay;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOrderPerson = tvOrderPerson;
    this.tvPreContactTime = tvPreContactTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned row is detached and its root layout params are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the row is added afterwards when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_arrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrangeBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first absent view; e.g. if
    // switch_arrange is missing, the close icon and title row were found and the error names
    // switch_arrange.
    missingId: {
      id = R.id.iv_arrange_close;
      AppCompatImageView ivArrangeClose = rootView.findViewById(id);
      if (ivArrangeClose == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.layoutTitle;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.switch_arrange;
      // The lookup result is cast to SwitchCompat by the assignment, so a view of another class
      // under this id fails with ClassCastException, not the missing-view error.
      SwitchCompat switchArrange = rootView.findViewById(id);
      if (switchArrange == null) {
        break missingId;
      }

      id = com.renbeno.wireless.doctor.R.id.textTitle;
      androidx.appcompat.widget.AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_arrange_price;
      AppCompatTextView tvArrangePrice = rootView.findViewById(id);
      if (tvArrangePrice == null) {
        break missingId;
      }

      id = R.id.tv_contract_way;
      AppCompatTextView tvContractWay = rootView.findViewById(id);
      if (tvContractWay == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      AppCompatTextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_person;
      AppCompatTextView tvOrderPerson = rootView.findViewById(id);
      if (tvOrderPerson == null) {
        break missingId;
      }

      id = R.id.tv_pre_contact_time;
      AppCompatTextView tvPreContactTime = rootView.findViewById(id);
      if (tvPreContactTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the inflated root to be a
      // LinearLayout.
      return new ItemArrangeBinding((LinearLayout) rootView, ivArrangeClose, layoutTitle,
          switchArrange, textTitle, tvArrangePrice, tvContractWay, tvDiscountPrice, tvOrderPerson,
          tvPreContactTime);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
