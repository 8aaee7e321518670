/*
 * Binds R.layout.money_confim_popup, a CardView root holding one EditText and four TextViews.
 * inflate builds the tree and passes it to bind. bind resolves the five children in order and
 * either returns the wrapper or throws a NullPointerException naming the missing ID. The fields
 * stay fixed for the life of the instance.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Once an instance exists, all five child fields are non-null, because bind is the only caller of
 * the constructor.
 */
public final class MoneyConfimPopupBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Three of the five parameters are TextViews, so the argument order in bind must match this
     * list exactly.
     */
    private MoneyConfimPopupBinding(@NonNull CardView rootView, @NonNull EditText etInput,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MoneyConfimPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoneyConfimPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent. The root is added with addView after
        // inflation rather than by the inflater.
        View root = inflater.inflate(R.layout.money_confim_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoneyConfimPopupBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block with break skips the return and falls through to the
        // exception with id still set.
        missingId: {
            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            // tv_cancel and tv_confirm come from com.renbeno.R, while et_input, tv_content and
            // tv_title come from this package's R. A lookup succeeds only if the tree holds a view
            // with the same integer value.
            id = com.renbeno.R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = com.renbeno.R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CardView.
            return new MoneyConfimPopupBinding((CardView) rootView, etInput, tvCancel, tvConfirm,
                    tvContent, tvTitle);
        }
        // Converts the integer ID to its resource name so the exception message shows which view
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
