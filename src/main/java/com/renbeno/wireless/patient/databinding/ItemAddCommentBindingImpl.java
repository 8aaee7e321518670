/*
 * Concrete binding for item_add_comment that maps view ids to slots in a bindings array and hands
 * those views to the abstract parent's constructor. The public constructor walks the view tree
 * once through mapBindings with 11 slots: slot 0 is the root ConstraintLayout and slots 1 to 10
 * are the ids in the static table. Pending work is tracked by a single dirty-flag word guarded by
 * the instance lock. invalidateAll sets the flag and requests a rebind, and executeBindings has no
 * expressions to apply, so it only clears the flag.
 */
package com.renbeno.wireless.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbeno.wireless.patient.R;

public class ItemAddCommentBindingImpl extends ItemAddCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array, and every index must match
        // the cast in the private constructor; for example, ivGoods goes to slot 1 and is read
        // back as the AppCompatImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivGoods, 1);
        sViewsWithIds.put(com.renbeno.wireless.doctor.R.id.textName, 2);
        sViewsWithIds.put(com.renbeno.wireless.doctor.R.id.textPrice, 3);
        sViewsWithIds.put(R.id.textSpecification, 4);
        sViewsWithIds.put(R.id.textBuyNumber, 5);
        sViewsWithIds.put(R.id.ll_score, 6);
        sViewsWithIds.put(com.renbeno.wireless.doctor.R.id.ratingBar, 7);
        sViewsWithIds.put(R.id.editComment, 8);
        sViewsWithIds.put(com.renbeno.wireless.doctor.R.id.snplAddPhotos, 9);
        sViewsWithIds.put(R.id.textIntr, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemAddCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers the root at index 0 plus the ten id slots numbered 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAddCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, so onFieldChange
        // has no cases and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RatingBar) bindings[7]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root view before setRootTag tags the root for this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction so that a first rebind is requested straight
        // away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 replaces the initial all-ones value, leaving a single bit that stands
                // for a rebind being needed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending, including the all-ones initial value that exists
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens under the same lock that invalidateAll uses, so an invalidation
            // racing with this step either lands before the clear or sets the flag again
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
