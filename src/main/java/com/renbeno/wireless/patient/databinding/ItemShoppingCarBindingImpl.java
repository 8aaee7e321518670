/*
 * Maps the shopping-cart row's views into slots and fills the abstract binding's fields from them.
 * It keeps a dirty-flag word that invalidateAll, hasPendingBindings and executeBindings share
 * under the instance lock. The layout binds no variables and observes no fields, so executing
 * bindings only clears that flag.
 */
package com.renbeno.wireless.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbeno.R;

public class ItemShoppingCarBindingImpl extends ItemShoppingCarBinding {

    /**
     * null means the layout pulls in no included layouts whose bindings would need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left out of the
     * map because the constructor reads it as the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.renbeno.wireless.patient.R.id.iv_goods, 2);
        sViewsWithIds.put(com.renbeno.wireless.patient.R.id.iv_select_goods, 3);
        sViewsWithIds.put(com.renbeno.wireless.patient.R.id.ivGoods, 4);
        sViewsWithIds.put(com.renbeno.wireless.doctor.R.id.textName, 5);
        sViewsWithIds.put(com.renbeno.wireless.patient.R.id.textSpecification, 6);
        sViewsWithIds.put(com.renbeno.wireless.doctor.R.id.textPrice, 7);
        sViewsWithIds.put(com.renbeno.wireless.doctor.R.id.amountView, 8);
        sViewsWithIds.put(com.renbeno.wireless.patient.R.id.tv_delete, 9);
    }
    // views
    @NonNull
    private final com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout mboundView0;

    public ItemShoppingCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in slot 0 plus the nine ids mapped above in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemShoppingCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange never having a field to
        // react to; the slot indices here must match the numbers put into sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.renbeno.wireless.patient.widget.AmountView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[0];
        // The root's tag is cleared before setRootTag, which marks this view as owned by this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, which marks everything as stale; the starting all-ones
                // value likewise counts as pending until the first executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the flags under the same lock as the writers keeps this check from seeing a
            // half-done invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, and the value is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing bindings only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
