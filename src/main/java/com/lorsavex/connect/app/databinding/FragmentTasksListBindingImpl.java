/*
 * Concrete binding for the task list layout. mapBindings fills a 5-slot array in which slot 0 is
 * the LinearLayout root and slots 1 to 4 hold the views listed in sViewsWithIds. The constructor
 * passes those views to the base class in its parameter order. The variable setters only store
 * their values and executeBindings only clears the flags, so this class pushes neither the user
 * nor the view model into any view.
 */
package com.lorsavex.connect.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorsavex.connect.app.R;

public class FragmentTasksListBindingImpl extends FragmentTasksListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tasks_rv, 1);
        sViewsWithIds.put(R.id.tasks_fetch_progress, 2);
        sViewsWithIds.put(R.id.tasks_empty_text, 3);
        sViewsWithIds.put(R.id.task_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTasksListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count, one more than the highest slot index 4 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTasksListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit any method in this class ever sets.
                mDirtyFlags = 0x4L;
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
        // Unknown ids leave both fields untouched and return false.
        boolean variableSet = true;
        // 2 is the variable id of "currentUser", 5 the one of "viewmodel"
        if (2 == variableId) {
            setCurrentUser((com.lorsavex.connect.app.core.session.app.domain.model.User) variable);
        }
        else if (5 == variableId) {
            setViewmodel((com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel.TasksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentUser(@Nullable com.lorsavex.connect.app.core.session.app.domain.model.User CurrentUser) {
        // Sets no dirty bit and calls neither notifyPropertyChanged nor requestRebind, so
        // assigning a user causes no rebind.
        this.mCurrentUser = CurrentUser;
    }
    @Override
    public void setViewmodel(@Nullable com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel.TasksViewModel Viewmodel) {
        // Like setCurrentUser, this stores the reference only and triggers nothing.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read from the variables; clearing the flags under the lock is what makes
        // hasPendingBindings report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
