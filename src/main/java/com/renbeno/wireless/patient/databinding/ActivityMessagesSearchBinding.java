/*
 * Binds the views of the message-search screen layout to typed final fields, so callers reach the
 * cancel and clear controls, the search field, the message list, the swipe-refresh container and
 * the toolbar without repeated lookups. Callers get an instance from either inflate overload,
 * which creates the layout and passes its root to bind, or from bind directly on a view that is
 * already inflated. bind resolves every child by id and either builds the binding or throws, so a
 * returned instance never holds a null field. The instance only keeps references; the view tree
 * belongs to whatever it is attached to.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout;
import com.renbeno.wireless.patient.R;

public final class ActivityMessagesSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView buttonCancel;

    @NonNull
    public final ImageView buttonClear;

    @NonNull
    public final MaterialCardView buttonMessageSearch;

    @NonNull
    public final AppCompatEditText editSearch;

    @NonNull
    public final RecyclerView listMessages;

    @NonNull
    public final FixedVerticalSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Private, so instances come only from bind, after each of the seven views has been found.
     */
    private ActivityMessagesSearchBinding(@NonNull FrameLayout rootView,
            @NonNull TextView buttonCancel, @NonNull ImageView buttonClear,
            @NonNull MaterialCardView buttonMessageSearch, @NonNull AppCompatEditText editSearch,
            @NonNull RecyclerView listMessages, @NonNull FixedVerticalSwipeRefreshLayout swipeRefresh,
            @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonClear = buttonClear;
        this.buttonMessageSearch = buttonMessageSearch;
        this.editSearch = editSearch;
        this.listMessages = listMessages;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessagesSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout-params attributes
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessagesSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, still supplies layout params for the root while attaching is
        // done by hand below; attachToParent set to true needs a non-null parent, otherwise
        // parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_messages_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessagesSearchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup break straight to the error path, skipping the
        // return; id still holds the id that was not found. Lookups run in order and stop at the
        // first miss, so if both buttonClear and toolbar were absent only buttonClear is reported.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.buttonCancel;
            TextView buttonCancel = rootView.findViewById(id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonClear;
            ImageView buttonClear = rootView.findViewById(id);
            if (buttonClear == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.buttonMessageSearch;
            MaterialCardView buttonMessageSearch = rootView.findViewById(id);
            if (buttonMessageSearch == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.editSearch;
            AppCompatEditText editSearch = rootView.findViewById(id);
            if (editSearch == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.listMessages;
            RecyclerView listMessages = rootView.findViewById(id);
            if (listMessages == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.swipeRefresh;
            FixedVerticalSwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.toolbar;
            ConstraintLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views.
            return new ActivityMessagesSearchBinding((FrameLayout) rootView, buttonCancel,
                    buttonClear, buttonMessageSearch, editSearch, listMessages, swipeRefresh,
                    toolbar);
        }
        // getResourceName gives the full "package:id/name" form, for example ending in
        // ":id/buttonClear" when that lookup failed; an id with no resource entry makes it throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
