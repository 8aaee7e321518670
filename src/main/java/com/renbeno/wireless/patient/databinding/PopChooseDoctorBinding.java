/*
 * Binds R.layout.pop_choose_doctor: a ConstraintLayout root with an EditText, an ImageView, two
 * LinearLayouts, a RecyclerView and two TextViews. inflate produces the tree and sends it to bind.
 * bind resolves all seven children in a fixed order, then either returns the wrapper or throws a
 * NullPointerException naming the first missing ID. The public final fields give callers direct
 * access to these views with no further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 *选择医生搜索
 */
public final class PopChooseDoctorBinding implements ViewBinding {
    /**
     * Returned as ConstraintLayout by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edSearchContent;

    @NonNull
    public final ImageView ivSearchClear;

    /**
     * ll and llSearchContainer are both LinearLayout, and textCancle and textSure are both
     * TextView, so argument order alone decides which view lands in which field.
     */
    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llSearchContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textCancle;

    @NonNull
    public final TextView textSure;

    /**
     * Private: instances come only from bind, after all seven views have been found.
     */
    private PopChooseDoctorBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText edSearchContent, @NonNull ImageView ivSearchClear,
            @NonNull LinearLayout ll, @NonNull LinearLayout llSearchContainer,
            @NonNull RecyclerView recyclerView, @NonNull TextView textCancle,
            @NonNull TextView textSure) {
        this.rootView = rootView;
        this.edSearchContent = edSearchContent;
        this.ivSearchClear = ivSearchClear;
        this.ll = ll;
        this.llSearchContainer = llSearchContainer;
        this.recyclerView = recyclerView;
        this.textCancle = textCancle;
        this.textSure = textSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopChooseDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopChooseDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true, the root is added
        // with addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.pop_choose_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopChooseDoctorBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the labeled break carries the failing ID out to the
        // exception below.
        missingId: {
            // IDs come from three generated R classes: ed_search_content, iv_search_clear and
            // textSure from com.renbeno.wireless.doctor.R; ll, ll_search_container and textCancle
            // from this package's R; and recyclerView from com.renbeno.R.
            id = com.renbeno.wireless.doctor.R.id.ed_search_content;
            EditText edSearchContent = rootView.findViewById(id);
            if (edSearchContent == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.iv_search_clear;
            ImageView ivSearchClear = rootView.findViewById(id);
            if (ivSearchClear == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_search_container;
            LinearLayout llSearchContainer = rootView.findViewById(id);
            if (llSearchContainer == null) {
                break missingId;
            }

            // findViewById returns the first view in the tree whose ID equals this integer value.
            id = com.renbeno.R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textCancle;
            TextView textCancle = rootView.findViewById(id);
            if (textCancle == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.textSure;
            TextView textSure = rootView.findViewById(id);
            if (textSure == null) {
                break missingId;
            }

            // Argument order matches the constructor's parameter list. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new PopChooseDoctorBinding((ConstraintLayout) rootView, edSearchContent,
                    ivSearchClear, ll, llSearchContainer, recyclerView, textCancle, textSure);
        }
        // getResourceName converts the missing integer ID into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
