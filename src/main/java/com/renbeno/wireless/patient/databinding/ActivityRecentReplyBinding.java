package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Auto-generated view binding class for {@code activity_recent_reply.xml}.
 */
public final class ActivityRecentReplyBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Search box for recent chats.
     */
    @NonNull
    public final EditText edSearchChat;

    /**
     * Recent chat list.
     */
    @NonNull
    public final RecyclerView recyclerViewRecentChat;

    /**
     * Pull-to-refresh wrapper for the recent chat list.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayoutChat;

    /**
     * Private, so only bind creates instances. bind calls it only after all three lookups return
     * non-null views.
     */
    private ActivityRecentReplyBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearchChat,
            @NonNull RecyclerView recyclerViewRecentChat,
            @NonNull SwipeRefreshLayout refreshLayoutChat) {
        this.rootView = rootView;
        this.edSearchChat = edSearchChat;
        this.recyclerViewRecentChat = recyclerViewRecentChat;
        this.refreshLayoutChat = refreshLayoutChat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ActivityRecentReplyBinding} from layout resource.
     *
     * @param inflater the {@link android.view.LayoutInflater} to use for inflation.
     */
    @NonNull
    public static ActivityRecentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout params are generated for the root, so its own layout_width
        // and layout_height attributes are not applied until a parent supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ActivityRecentReplyBinding} from layout resource and optionally
     * attaches to a parent view group.
     *
     * @param inflater the {@link android.view.LayoutInflater} to use for inflation.
     * @param parent the parent view group (optional).
     * @param attachToParent whether to attach layout to parent view.
     */
    @NonNull
    public static ActivityRecentReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root, not the parent. Attaching
        // happens below only on request.
        View root = inflater.inflate(R.layout.activity_recent_reply, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view hierarchy and returns generated binding.
     *
     * @param rootView the root view of inflated layout.
     */
    @NonNull
    public static ActivityRecentReplyBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the null test, so after a break id names the first
        // missing view in lookup order.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.ed_search_chat;
            EditText edSearchChat = rootView.findViewById(id);
            if (edSearchChat == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.recycler_view_recent_chat;
            // findViewById searches the whole subtree, so the list is found from the root even
            // when it sits inside the refresh layout.
            RecyclerView recyclerViewRecentChat = rootView.findViewById(id);
            if (recyclerViewRecentChat == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.refresh_layout_chat;
            SwipeRefreshLayout refreshLayoutChat = rootView.findViewById(id);
            if (refreshLayoutChat == null) {
                break missingId;
            }

            // Throws ClassCastException unless rootView is a LinearLayout.
            return new ActivityRecentReplyBinding((LinearLayout) rootView, edSearchChat, recyclerViewRecentChat,
                    refreshLayoutChat);
        }
        // Reached only through a break. The message gives the full resource name, in the form
        // "<package>:id/refresh_layout_chat".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
