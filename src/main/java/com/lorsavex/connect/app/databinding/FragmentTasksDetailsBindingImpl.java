/*
 * Binds the task details layout to one Task. mapBindings gathers 35 views into an array, and the
 * constructor hands them to the base class and clears their tags. executeBindings then copies the
 * task's name, description, completion, privacy and assignees into those views. Two text listeners
 * carry edits of the title and description fields back into the same Task, which makes those two
 * fields two-way. All pending work lives in mDirtyFlags, a bit set guarded by the object's lock:
 * bit 0x1 means the task changed and bit 0x2 means a full rebind. setTask and invalidateAll only
 * set bits and request a rebind, and the views change later when executeBindings runs and clears
 * the flags.
 */
package com.lorsavex.connect.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorsavex.connect.app.R;

public class FragmentTasksDetailsBindingImpl extends FragmentTasksDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.next_layout, 8);
        sViewsWithIds.put(R.id.back_button, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.title_input_layout, 11);
        sViewsWithIds.put(R.id.category_input_layout, 12);
        sViewsWithIds.put(R.id.category_spinner, 13);
        sViewsWithIds.put(R.id.prio_input_layout, 14);
        sViewsWithIds.put(R.id.task_priority_chip_group, 15);
        sViewsWithIds.put(R.id.prio_spinner, 16);
        sViewsWithIds.put(R.id.duedate, 17);
        sViewsWithIds.put(R.id.duedate_spinner, 18);
        sViewsWithIds.put(R.id.board_input_layout, 19);
        sViewsWithIds.put(R.id.board_spinner, 20);
        sViewsWithIds.put(R.id.list_input_layout, 21);
        sViewsWithIds.put(R.id.list_spinner, 22);
        sViewsWithIds.put(R.id.text_input_layout, 23);
        sViewsWithIds.put(R.id.created_by, 24);
        sViewsWithIds.put(R.id.task_tags_chip_group, 25);
        sViewsWithIds.put(R.id.asignees, 26);
        sViewsWithIds.put(R.id.checklists_box, 27);
        sViewsWithIds.put(R.id.create_checklist_button, 28);
        sViewsWithIds.put(R.id.checklists_container, 29);
        sViewsWithIds.put(R.id.attachments_view, 30);
        sViewsWithIds.put(R.id.comments_component, 31);
        sViewsWithIds.put(R.id.mentions_container, 32);
        sViewsWithIds.put(R.id.chat_bottom_bar, 33);
        sViewsWithIds.put(R.id.progressBar2, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited description back to the task
            java.lang.String description = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextDescription);
            // Reading the field once into a local means the null check and the setter act on the
            // same task even if setTask runs meanwhile.
            com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task task = mTask;
            if (task != null) {
                task.setDescription(description);
            }
        }
    };
    /**
     * Counterpart for taskTitle: the field's text is stored as the task's name, and nothing is
     * written while mTask is null.
     */
    private androidx.databinding.InverseBindingListener taskTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited title back to the task name
            java.lang.String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(taskTitle);
            com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task task = mTask;
            if (task != null) {
                task.setName(name);
            }
        }
    };

    /**
     * Used when inflating: mapBindings walks the root and fills a 35-slot array, indices 0 to 34,
     * with the views this binding needs.
     */
    public FragmentTasksDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order, and each index is a fixed
     * slot; for example, slot 26 holds the view whose id is asignees in sViewsWithIds. The 0 is
     * the count of observable local fields, and none are tracked.
     */
    private FragmentTasksDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[26]
            , (com.lorsavex.connect.app.ui.legacy.view.userAvatarList.UserAvatarListView) bindings[5]
            , (com.lorsavex.connect.app.v2.features.feature_attachments.presentation.component.AttachmentsView) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.AutoCompleteTextView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (com.lorsavex.connect.app.ui.legacy.view.chatBottomBar.ChatBottomBarView) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.CommentsList) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.AutoCompleteTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.ProgressBar) bindings[34]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            , (com.google.android.material.chip.ChipGroup) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the tags mapBindings relied on to find the bound views, so they no longer carry
        // those markers.
        this.assignees.setTag(null);
        this.detailsCheckbox.setTag(null);
        this.editTextDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.switch2.setTag(null);
        this.taskTitle.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll then replaces the all-ones
        // starting flags with 0x2, so the first executeBindings both fills the views and installs
        // the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 bit is covered anyway, because
                // executeBindings recomputes task values whenever either bit of 0x3 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setTask or invalidateAll and the next executeBindings, that is, while
            // any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than 3 leaves mTask untouched and returns false.
        boolean variableSet = true;
        // 3 is the variable id of "task"
        if (3 == variableId) {
            setTask((com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task Task) {
        this.mTask = Task;
        synchronized(this) {
            // Only bit 0x1 is set, so the next executeBindings refreshes the views but does not
            // attach the text watchers again.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 3 changed, and requestRebind schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock, so a setTask arriving during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when task is null: not completed, not private, no text and zero
        // assignees.
        android.graphics.drawable.Drawable bindingTaskCompletedDrawablecheckmarkCircleJavaLangObjectDrawable = null;
        boolean taskCompleted = false;
        java.lang.String taskDescription = null;
        java.lang.String taskName = null;
        boolean TaskIsPrivate = false;
        com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task task = mTask;
        java.util.List<com.lorsavex.connect.app.core.session.app.domain.model.User> TaskAssignees = null;
        java.lang.Boolean TaskIsPrivateJavaLangBooleanFalse = null;
        java.lang.Boolean taskCompletedJavaLangBooleanFalse = null;
        int taskAssigneesSizeJavaLangObjectSize = 0;
        int taskAssigneesIsEmptyViewGONEViewVISIBLE = 0;
        boolean taskAssigneesIsEmpty = false;
        int taskAssigneesIsEmptyViewVISIBLEViewGONE = 0;

        // Either bit 0x1 (task changed) or bit 0x2 (full rebind) means every value taken from the
        // task must be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null task skips all reads and keeps the defaults. A non-null task may still
                // return null Booleans, and safeUnbox below turns those into false, so the outline
                // checkmark is shown and the switch is off.
                if (task != null) {
                    // read task.completed
                    taskCompletedJavaLangBooleanFalse = task.getCompleted();
                    // read task.description
                    taskDescription = task.getDescription();
                    // read task.name
                    taskName = task.getName();
                    // read task.isPrivate
                    TaskIsPrivateJavaLangBooleanFalse = task.isPrivate();
                    // read task.assignees
                    TaskAssignees = task.getAssignees();
                }


                // read Task.completed
                taskCompleted = androidx.databinding.ViewDataBinding.safeUnbox(taskCompletedJavaLangBooleanFalse);
                // read Task.isPrivate
                TaskIsPrivate = androidx.databinding.ViewDataBinding.safeUnbox(TaskIsPrivateJavaLangBooleanFalse);
            if((dirtyFlags & 0x3L) != 0) {
                if(taskCompleted) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read Task.completed ? @drawable/ic_checkmark_circle : @drawable/ic_checkmark_circle_outline
                bindingTaskCompletedDrawablecheckmarkCircleJavaLangObjectDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(detailsCheckbox.getContext(), taskCompleted ? R.drawable.ic_checkmark_circle : R.drawable.ic_checkmark_circle_outline);


            // A null assignee list counts as empty because the size stays 0. For example, three
            // assignees give size 3, so the avatar list becomes VISIBLE and mboundView6 GONE,
            // while a null or empty list gives the reverse.
            if(TaskAssignees != null) {
                // read Task.assignees.size()
                taskAssigneesSizeJavaLangObjectSize = TaskAssignees.size();
            }


                // read Task.assignees.size() == 0
                taskAssigneesIsEmpty = (taskAssigneesSizeJavaLangObjectSize) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(taskAssigneesIsEmpty) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read Task.assignees.size() == 0 ? View.GONE : View.VISIBLE
                taskAssigneesIsEmptyViewGONEViewVISIBLE = ((taskAssigneesIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Task.assignees.size() == 0 ? View.VISIBLE : View.GONE
                taskAssigneesIsEmptyViewVISIBLEViewGONE = ((taskAssigneesIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both visibilities come from the same boolean, so exactly one of assignees and
        // mboundView6 is visible at a time. setUserList gets the raw list, which is null whenever
        // the task or its list is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.assignees.setVisibility(taskAssigneesIsEmptyViewGONEViewVISIBLE);
            this.assignees.setUserList(TaskAssignees);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.detailsCheckbox, bindingTaskCompletedDrawablecheckmarkCircleJavaLangObjectDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextDescription, taskDescription);
            this.mboundView6.setVisibility(taskAssigneesIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch2, TaskIsPrivate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTitle, taskName);
        }
        // Watchers are attached only on a full rebind, which comes from invalidateAll. On the
        // first pass this runs after the setText calls above, so filling the fields does not echo
        // back into the task.
        if ((dirtyFlags & 0x2L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextDescriptionandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taskTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taskTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
