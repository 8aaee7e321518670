package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Auto-generated view binding class for {@code activity_phone_verify.xml}.
 */
public final class ActivityPhoneVerifyBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Phone number field.
     */
    @NonNull
    public final TextView edPhoneNum;

    /**
     * Input box for entering the verification code.
     */
    @NonNull
    public final EditText edVerifyCode;

    /**
     * Toolbar layout of the page.
     */
    @NonNull
    public final LayoutToolBarBinding layoutVerifiedBar;

    /**
     * Button used to request a verification code.
     */
    @NonNull
    public final TextView tvGetVerifyCode;

    /**
     * Phone number label.
     */
    @NonNull
    public final TextView tvPhoneNum;

    /**
     * Button used to submit the current verification step.
     */
    @NonNull
    public final TextView tvSubmit;

    /**
     * Label for the verification code input field.
     */
    @NonNull
    public final TextView tvVerifyCode;

    /**
     * Private, so only bind creates instances. bind calls it only after every lookup succeeds and
     * the nested toolbar binding is built, which keeps all fields non-null.
     */
    private ActivityPhoneVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView edPhoneNum,
            @NonNull EditText edVerifyCode, @NonNull LayoutToolBarBinding layoutVerifiedBar,
            @NonNull TextView tvGetVerifyCode, @NonNull TextView tvPhoneNum, @NonNull TextView tvSubmit,
            @NonNull TextView tvVerifyCode) {
        this.rootView = rootView;
        this.edPhoneNum = edPhoneNum;
        this.edVerifyCode = edVerifyCode;
        this.layoutVerifiedBar = layoutVerifiedBar;
        this.tvGetVerifyCode = tvGetVerifyCode;
        this.tvPhoneNum = tvPhoneNum;
        this.tvSubmit = tvSubmit;
        this.tvVerifyCode = tvVerifyCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ActivityPhoneVerifyBinding} from layout resource.
     *
     * @param inflater the {@link android.view.LayoutInflater} to use for inflation.
     */
    @NonNull
    public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout params are generated for the root, so its own layout_width
        // and layout_height attributes are not applied until a parent supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ActivityPhoneVerifyBinding} from layout resource and optionally
     * attaches to a parent view group.
     *
     * @param inflater the {@link android.view.LayoutInflater} to use for inflation.
     * @param parent the parent view group (optional).
     * @param attachToParent whether to attach layout to parent view.
     */
    @NonNull
    public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
        // Attaching happens below only on request.
        View root = inflater.inflate(R.layout.activity_phone_verify, parent, false);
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
    public static ActivityPhoneVerifyBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the null test, so after a break id names the first
        // missing view in lookup order.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.ed_phone_num;
            // A view found under this id that is not a TextView fails the assignment with
            // ClassCastException instead of taking the missing-view path.
            TextView edPhoneNum = rootView.findViewById(id);
            if (edPhoneNum == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.ed_verify_code;
            EditText edVerifyCode = rootView.findViewById(id);
            if (edVerifyCode == null) {
                break missingId;
            }

            id = R.id.layout_verified_bar;
            View layoutVerifiedBar = rootView.findViewById(id);
            if (layoutVerifiedBar == null) {
                break missingId;
            }
            // The included toolbar is found by its include id, then bound as a binding of its own.
            // If that nested bind throws for a view missing inside the toolbar, the lookups of
            // tv_get_verify_code and the later ids never run.
            LayoutToolBarBinding binding_layoutVerifiedBar = LayoutToolBarBinding.bind(layoutVerifiedBar);

            id = com.renbeno.wireless.doctor.R.id.tv_get_verify_code;
            TextView tvGetVerifyCode = rootView.findViewById(id);
            if (tvGetVerifyCode == null) {
                break missingId;
            }

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = rootView.findViewById(id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_verify_code;
            TextView tvVerifyCode = rootView.findViewById(id);
            if (tvVerifyCode == null) {
                break missingId;
            }

            // Throws ClassCastException unless rootView is a ConstraintLayout.
            return new ActivityPhoneVerifyBinding((ConstraintLayout) rootView, edPhoneNum, edVerifyCode,
                    binding_layoutVerifiedBar, tvGetVerifyCode, tvPhoneNum, tvSubmit, tvVerifyCode);
        }
        // Reached only through a break. The message gives the full resource name, in the form
        // "<package>:id/tv_submit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
