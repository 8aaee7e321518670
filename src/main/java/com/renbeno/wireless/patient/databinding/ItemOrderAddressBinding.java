/*
 * Binds the item_order_address layout, a ConstraintLayout root with four text views, to typed
 * fields. inflate builds the tree and always finishes in bind. bind resolves the ids in order and
 * throws on the first absent one, so a returned binding holds all four views. It differs from
 * ItemOrderAddresBinding, which binds item_order_addres with a different set of views.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ItemOrderAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field is named simply text, matching the id it is bound from.
     */
    @NonNull
    public final TextView text;

    @NonNull
    public final TextView textAddAddress;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvTitle;

    private ItemOrderAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
                                    @NonNull TextView textAddAddress, @NonNull TextView tvAddress,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.text = text;
        this.textAddAddress = textAddAddress;
        this.tvAddress = tvAddress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root comes back unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root, which is what
        // bind and the ConstraintLayout cast depend on.
        View root = inflater.inflate(R.layout.item_order_address, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderAddressBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // This id is read from com.renbeno.R, tvTitle from com.renbeno.wireless.doctor.R, and the
            // other two from the patient R. The layout must carry views with each of these exact
            // ids.
            id = com.renbeno.R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // Example: if text is present but textAddAddress is absent, control breaks out here
            // with id set to textAddAddress. tvAddress and tvTitle are then never looked up.
            id = R.id.textAddAddress;
            TextView textAddAddress = rootView.findViewById(id);
            if (textAddAddress == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // This runs only after all four lookups pass. It then requires the root to be a
            // ConstraintLayout.
            return new ItemOrderAddressBinding((ConstraintLayout) rootView, text, textAddAddress,
                    tvAddress, tvTitle);
        }
        // getResourceName returns the full package:type/entry form, so the message shows which
        // package's id was missing. That matters here because the ids come from three R classes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
