/*
 * Binds the settings screen layout: a ConstraintLayout row, a SwitchCompat and thirteen TextViews.
 * Instances come only from bind, reached directly or through either inflate overload, and each
 * public field refers to a view inside the root returned by getRoot. bind checks fifteen ids one
 * after another and throws at the first one missing, naming it, so a partly bound instance never
 * exists. Callers read and change these views directly; the binding keeps no state beyond the
 * references.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

public final class ActivityMineSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout layoutChatEnabled;

    @NonNull
    public final SwitchCompat switchChatEnabled;

    @NonNull
    public final TextView tvAboutRenbeno;

    @NonNull
    public final TextView tvAccountSafe;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvCardVerify;

    @NonNull
    public final TextView tvCheckUpdate;

    @NonNull
    public final TextView tvExitLogin;

    @NonNull
    public final TextView tvHelpSuggest;

    @NonNull
    public final TextView tvInviteDownload;

    @NonNull
    public final TextView tvNotificationSettings;

    @NonNull
    public final TextView tvNotificationStatus;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvServiceAgreement;

    @NonNull
    public final TextView tvVerifiedState;

    /**
     * The parameter order must match the argument order in bind's return. Thirteen of these
     * arguments share the TextView type, so a swap still compiles but binds views to the wrong
     * fields.
     */
    private ActivityMineSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout layoutChatEnabled, @NonNull SwitchCompat switchChatEnabled,
            @NonNull TextView tvAboutRenbeno, @NonNull TextView tvAccountSafe,
            @NonNull TextView tvAppVersion, @NonNull TextView tvCardVerify,
            @NonNull TextView tvCheckUpdate, @NonNull TextView tvExitLogin,
            @NonNull TextView tvHelpSuggest, @NonNull TextView tvInviteDownload,
            @NonNull TextView tvNotificationSettings, @NonNull TextView tvNotificationStatus,
            @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvServiceAgreement,
            @NonNull TextView tvVerifiedState) {
        this.rootView = rootView;
        this.layoutChatEnabled = layoutChatEnabled;
        this.switchChatEnabled = switchChatEnabled;
        this.tvAboutRenbeno = tvAboutRenbeno;
        this.tvAccountSafe = tvAccountSafe;
        this.tvAppVersion = tvAppVersion;
        this.tvCardVerify = tvCardVerify;
        this.tvCheckUpdate = tvCheckUpdate;
        this.tvExitLogin = tvExitLogin;
        this.tvHelpSuggest = tvHelpSuggest;
        this.tvInviteDownload = tvInviteDownload;
        this.tvNotificationSettings = tvNotificationSettings;
        this.tvNotificationStatus = tvNotificationStatus;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvServiceAgreement = tvServiceAgreement;
        this.tvVerifiedState = tvVerifiedState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root stays detached and its layout-params
        // attributes are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the root afterwards still lets a non-null
        // parent shape the root's layout params; attachToParent set to true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_mine_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skipping the return and leaving id on the view
        // that was not found.
        missingId: {
            // All fifteen ids are checked in alphabetical order, the chat row and switch first and
            // then the TextViews, so the reported id is the alphabetically first one that is
            // missing.
            id = com.renbeno.wireless.doctor.R.id.layoutChatEnabled;
            ConstraintLayout layoutChatEnabled = rootView.findViewById(id);
            if (layoutChatEnabled == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.switchChatEnabled;
            // findViewById searches rootView and all its descendants, so nesting depth in the
            // layout does not matter; if two views share an id, the first one the search reaches
            // is returned.
            SwitchCompat switchChatEnabled = rootView.findViewById(id);
            if (switchChatEnabled == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_about_renbeno;
            TextView tvAboutRenbeno = rootView.findViewById(id);
            if (tvAboutRenbeno == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_account_safe;
            TextView tvAccountSafe = rootView.findViewById(id);
            if (tvAccountSafe == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_app_version;
            TextView tvAppVersion = rootView.findViewById(id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_card_verify;
            TextView tvCardVerify = rootView.findViewById(id);
            if (tvCardVerify == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_check_update;
            TextView tvCheckUpdate = rootView.findViewById(id);
            if (tvCheckUpdate == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_exit_login;
            TextView tvExitLogin = rootView.findViewById(id);
            if (tvExitLogin == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_help_suggest;
            TextView tvHelpSuggest = rootView.findViewById(id);
            if (tvHelpSuggest == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_invite_download;
            TextView tvInviteDownload = rootView.findViewById(id);
            if (tvInviteDownload == null) {
                break missingId;
            }

            // Example: if tv_notification_settings is absent, the ten lookups before it have
            // already succeeded, the break skips the four after it, and the exception names
            // tv_notification_settings.
            id = com.renbeno.wireless.doctor.R.id.tv_notification_settings;
            TextView tvNotificationSettings = rootView.findViewById(id);
            if (tvNotificationSettings == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_notification_status;
            TextView tvNotificationStatus = rootView.findViewById(id);
            if (tvNotificationStatus == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = rootView.findViewById(id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_service_agreement;
            TextView tvServiceAgreement = rootView.findViewById(id);
            if (tvServiceAgreement == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_verified_state;
            TextView tvVerifiedState = rootView.findViewById(id);
            if (tvVerifiedState == null) {
                break missingId;
            }

            // Reached only with all fifteen views found; the cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new ActivityMineSettingBinding((LinearLayout) rootView, layoutChatEnabled,
                    switchChatEnabled, tvAboutRenbeno, tvAccountSafe, tvAppVersion, tvCardVerify,
                    tvCheckUpdate, tvExitLogin, tvHelpSuggest, tvInviteDownload,
                    tvNotificationSettings, tvNotificationStatus, tvPrivacyPolicy,
                    tvServiceAgreement, tvVerifiedState);
        }
        // The message carries the full resource name of the first missing id, such as one ending
        // in ":id/tv_verified_state".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
