package com.renbeno.wireless.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renbeno.wireless.patient.R;

/**
 * Auto-generated view binding class for {@code activity_price_strategy.xml}.
 */
public final class ActivityPriceStrategyBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Input field for the discount price.
     */
    @NonNull
    public final AppCompatEditText edDiscountPrice;

    /**
     * Input field for the member price.
     */
    @NonNull
    public final AppCompatEditText edMemberPrice;

    /**
     * Radio button represents a discount price.
     */
    @NonNull
    public final AppCompatRadioButton rbDiscountPrice;

    /**
     * Radio button represents no discount.
     */
    @NonNull
    public final AppCompatRadioButton rbNoDiscount;

    /**
     * Radio group used to select whether a discount is applied.
     */
    @NonNull
    public final RadioGroup rgDiscountPrice;

    /**
     * Spinner control to select the number.
     */
    @NonNull
    public final AppCompatSpinner spinnerTimes;

    /**
     * Spinner control to select the unit.
     */
    @NonNull
    public final AppCompatSpinner spinnerUnits;

    /**
     * Switch for the recommend option.
     */
    @NonNull
    public final SwitchCompat switchRecommend;

    /**
     * Toolbar of the page.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Price strategy text view.
     */
    @NonNull
    public final AppCompatTextView tvPriceStrategy;

    /**
     * Save price text view.
     */
    @NonNull
    public final AppCompatTextView tvSavePrice;

    private ActivityPriceStrategyBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText edDiscountPrice, @NonNull AppCompatEditText edMemberPrice,
            @NonNull AppCompatRadioButton rbDiscountPrice, @NonNull AppCompatRadioButton rbNoDiscount,
            @NonNull RadioGroup rgDiscountPrice, @NonNull AppCompatSpinner spinnerTimes,
            @NonNull AppCompatSpinner spinnerUnits, @NonNull SwitchCompat switchRecommend,
            @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvPriceStrategy,
            @NonNull AppCompatTextView tvSavePrice) {
        this.rootView = rootView;
        this.edDiscountPrice = edDiscountPrice;
        this.edMemberPrice = edMemberPrice;
        this.rbDiscountPrice = rbDiscountPrice;
        this.rbNoDiscount = rbNoDiscount;
        this.rgDiscountPrice = rgDiscountPrice;
        this.spinnerTimes = spinnerTimes;
        this.spinnerUnits = spinnerUnits;
        this.switchRecommend = switchRecommend;
        this.toolbar = toolbar;
        this.tvPriceStrategy = tvPriceStrategy;
        this.tvSavePrice = tvSavePrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link ActivityPriceStrategyBinding} from layout resource.
     *
     * @param inflater the {@link android.view.LayoutInflater} to use for inflation.
     */
    @NonNull
    public static ActivityPriceStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout params are generated for the root, so its own layout_width
        // and layout_height attributes are not applied until a parent supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link ActivityPriceStrategyBinding} from layout resource and optionally
     * attaches to a parent view group.
     *
     * @param inflater the {@link android.view.LayoutInflater} to use for inflation.
     * @param parent the parent view group (optional).
     * @param attachToParent whether to attach layout to parent view.
     */
    @NonNull
    public static ActivityPriceStrategyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is passed to bind.
        // Attaching happens below only on request.
        View root = inflater.inflate(R.layout.activity_price_strategy, parent, false);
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
    public static ActivityPriceStrategyBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the null test, so after a break id names the first
        // missing view. The lookup order therefore decides which id is reported when several are
        // missing.
        missingId: {
            id = com.renbeno.wireless.doctor.R.id.ed_discount_price;
            // A view found under an id but of another type fails the assignment with
            // ClassCastException instead of taking the missing-view path. This holds for every
            // lookup here, including the appcompat Toolbar.
            AppCompatEditText edDiscountPrice = rootView.findViewById(id);
            if (edDiscountPrice == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.ed_member_price;
            AppCompatEditText edMemberPrice = rootView.findViewById(id);
            if (edMemberPrice == null) {
                break missingId;
            }

            // findViewById searches the whole subtree of rootView, so the radio buttons are found
            // from the root whether or not they sit inside the radio group.
            id = com.renbeno.wireless.doctor.R.id.rb_discount_price;
            AppCompatRadioButton rbDiscountPrice = rootView.findViewById(id);
            if (rbDiscountPrice == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.rb_no_discount;
            AppCompatRadioButton rbNoDiscount = rootView.findViewById(id);
            if (rbNoDiscount == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.rg_discount_price;
            RadioGroup rgDiscountPrice = rootView.findViewById(id);
            if (rgDiscountPrice == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.spinnerTimes;
            AppCompatSpinner spinnerTimes = rootView.findViewById(id);
            if (spinnerTimes == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.spinnerUnits;
            AppCompatSpinner spinnerUnits = rootView.findViewById(id);
            if (spinnerUnits == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.switch_recommend;
            SwitchCompat switchRecommend = rootView.findViewById(id);
            if (switchRecommend == null) {
                break missingId;
            }

            // If an id occurs more than once in the tree, findViewById returns the first match in
            // a depth-first search, and only that view is bound.
            id = com.renbeno.wireless.doctor.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_price_strategy;
            AppCompatTextView tvPriceStrategy = rootView.findViewById(id);
            if (tvPriceStrategy == null) {
                break missingId;
            }

            id = com.renbeno.wireless.doctor.R.id.tv_save_price;
            AppCompatTextView tvSavePrice = rootView.findViewById(id);
            if (tvSavePrice == null) {
                break missingId;
            }

            // Throws ClassCastException unless rootView is a LinearLayout.
            return new ActivityPriceStrategyBinding((LinearLayout) rootView, edDiscountPrice, edMemberPrice,
                    rbDiscountPrice, rbNoDiscount, rgDiscountPrice, spinnerTimes, spinnerUnits, switchRecommend,
                    toolbar, tvPriceStrategy, tvSavePrice);
        }
        // Reached only through a break. The message gives the full resource name, in the form
        // "<package>:id/tv_save_price".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
