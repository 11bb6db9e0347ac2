/*
 * Concrete binding for the chip row: it maps the root layout and the chip into a two-slot array
 * and tracks pending work in a bit mask guarded by the instance lock. setUser only stores the
 * user, and executeBindings only clears the mask, so nothing here writes the user into the views.
 */
package com.lorsavex.connect.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorsavex.connect.app.R;

public class ItemChipsBindingImpl extends ItemChipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The chip's id maps to slot 1, and slot 0 holds the root, which mapBindings fills too;
        // that gives the array size 2 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemChipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked, which is why onFieldChange below always
        // reports no change.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so hasPendingBindings turns true and the following
                // requestRebind schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "user" variable
        if (4 == variableId) {
            setUser((com.lorsavex.connect.app.core.session.app.domain.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.lorsavex.connect.app.core.session.app.domain.model.User User) {
        // No dirty bit is set and no rebind is requested here.
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock, so hasPendingBindings reports false once this pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
