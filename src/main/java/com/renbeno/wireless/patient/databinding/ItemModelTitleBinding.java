/*
 * Binds the item_model_title layout to its two TextViews. inflate builds the tree, may add it to a
 * parent, and passes the root to bind, which looks up textOtherGoods and then tv_go, throwing with
 * the name of the first id not found.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemModelTitleBinding implements ViewBinding {

    @NonNull
    public final TextView textOtherGoods;

    @NonNull
    public final TextView tvGo;

    private final LinearLayout rootView;

    private ItemModelTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView textOtherGoods, @NonNull TextView tvGo) {
        this.rootView = rootView;
        this.textOtherGoods = textOtherGoods;
        this.tvGo = tvGo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemModelTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModelTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the row itself, not the parent, reaches bind. A
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_model_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModelTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the missing view's id. If
        // textOtherGoods is absent, tv_go is never searched.
        missingId: {
            id = R.id.textOtherGoods;
            TextView textOtherGoods = rootView.findViewById(id);
            if (textOtherGoods == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = rootView.findViewById(id);
            if (tvGo == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top
            // element is another type.
            return new ItemModelTitleBinding((LinearLayout) rootView, textOtherGoods, tvGo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
