/*
 * Implements the task creation binding: it locates the views in the inflated layout, copies the
 * bound Task's name, description, private flag and assignee list into them, and copies text edits
 * back into the Task. State lives in mDirtyFlags, where 0x1 means the task changed and 0x2 means a
 * full rebind; setTask and invalidateAll set bits and call requestRebind, and executeBindings
 * later takes the flags under the object lock, clears them and applies only the work they select.
 * The two InverseBindingListener fields are the reverse path from the title and description
 * fields, attached on each full rebind, which the constructor starts.
 */
package com.lorsavex.connect.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task;

import java.util.List;

public class FragmentTasksCreateBindingImpl extends FragmentTasksCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slots in the bindings array; slots 0 to 5 are absent because
     * the root and the five views with bound values are found by tag during mapping instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.create_task_layout, 7);
        sViewsWithIds.put(R.id.title_input_layout, 8);
        sViewsWithIds.put(R.id.category_input_layout, 9);
        sViewsWithIds.put(R.id.category_spinner, 10);
        sViewsWithIds.put(R.id.prio_input_layout, 11);
        sViewsWithIds.put(R.id.task_priority_chip_group, 12);
        sViewsWithIds.put(R.id.prio_spinner, 13);
        sViewsWithIds.put(R.id.duedateInput, 14);
        sViewsWithIds.put(R.id.duedate_spinner, 15);
        sViewsWithIds.put(R.id.board_input_layout, 16);
        sViewsWithIds.put(R.id.board_spinner, 17);
        sViewsWithIds.put(R.id.list_input_layout, 18);
        sViewsWithIds.put(R.id.list_spinner, 19);
        sViewsWithIds.put(R.id.text_input_layout, 20);
        sViewsWithIds.put(R.id.created_by, 21);
        sViewsWithIds.put(R.id.task_tags_chip_group, 22);
        sViewsWithIds.put(R.id.asignees, 23);
        sViewsWithIds.put(R.id.checklists_box, 24);
        sViewsWithIds.put(R.id.create_checklist_button, 25);
        sViewsWithIds.put(R.id.checklists_container, 26);
        sViewsWithIds.put(R.id.attachments_view, 27);
        sViewsWithIds.put(R.id.fab, 28);
        sViewsWithIds.put(R.id.tasks_create_progress, 29);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers

    private InverseBindingListener editTextDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the description text changes and copies the current text into the task; mTask
        // is read once into a local, so the null test and the write use the same object even if
        // setTask runs meanwhile.
        @Override
        public void onChange() {
            // Inverse of task.description
            String taskDescription = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextDescription);
            // localize variables for thread safety
            // task
            Task task = mTask;
            // task != null
            boolean taskJavaLangObjectNull = false;



            // With no task set the edit is dropped; without this test, typing before setTask or
            // after setTask(null) would throw a NullPointerException.
            taskJavaLangObjectNull = (task) != (null);
            if (taskJavaLangObjectNull) {




                task.setDescription(((String) (taskDescription)));
            }
        }
    };
    /**
     * Same reverse path for the title field, writing the text through task.setName under the same
     * null rule.
     */
    private InverseBindingListener taskTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of task.name
            String taskName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(taskTitle);
            // localize variables for thread safety
            // task
            Task task = mTask;
            // task != null
            boolean taskJavaLangObjectNull = false;



            taskJavaLangObjectNull = (task) != (null);
            if (taskJavaLangObjectNull) {




                task.setName(((String) (taskName)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view's tree and fills a 30-entry array, indexes 0 to 29, which
     * the private constructor unpacks.
     */
    public FragmentTasksCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching base-constructor parameter, for example slot 1
     * to taskTitle and slot 4 to usersList; the local field count of 0 means no observable fields
     * are tracked.
     */
    private FragmentTasksCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (com.lorsavex.connect.app.v2.features.feature_attachments.presentation.component.AttachmentsView) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.AutoCompleteTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[12]
            , (com.google.android.material.chip.ChipGroup) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.lorsavex.connect.app.ui.legacy.view.userAvatarList.UserAvatarListView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.editTextDescription.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switch2.setTag(null);
        this.taskTitle.setTag(null);
        this.usersList.setTag(null);
        this.usersListBtn.setTag(null);
        setRootTag(root);
        // Schedules the first pass and replaces the all-ones starting value of mDirtyFlags with
        // 0x2, so that pass both fills the views and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone suffices, because executeBindings treats it
                // like 0x1 through the 0x3 mask and also runs the watcher setup for it.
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
        // 3 is the id this binding uses for task, the same one passed to notifyPropertyChanged in
        // setTask; any other id is ignored and reported with false, and a non-null value that is
        // not a Task throws ClassCastException at the cast.
        if (3 == variableId) {
            setTask((Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable Task task) {
        // The field is assigned before bit 0x1 is set and the rebind requested, so the pass that
        // follows reads the new task.
        this.mTask = task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Always false: with a local field count of 0 nothing is observed whose change could dirty
     * this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setTask during this pass leaves its
        // bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // safeUnbox(task.isPrivate)
        boolean taskIsPrivate5 = false;
        // task != null
        boolean taskJavaLangObjectNull = false;
        // !task.assignees.empty()
        boolean usersListAndroidBooleanTask = false;
        // task.isPrivate
        Boolean taskIsPrivate = null;
        // task.description
        String taskDescription = null;
        // task.assignees.empty()
        boolean taskAssigneesEmpty1 = false;
        // task
        Task task = mTask;
        // task.assignees
        List<User> taskAssignees1 = null;
        // task.name
        String taskName = null;
        // !task.assignees.empty() ? View.VISIBLE : View.GONE
        int usersListAndroidBooleanTaskViewVi = 0;
        // !task.assignees.empty() ? View.GONE : View.VISIBLE
        int usersListBtnAndroidBooleanTaskVie = 0;

        // Bit 0x1 or 0x2 means every task-derived value is recomputed; with neither set the views
        // keep what they show. Example: a task with two assignees gives taskAssigneesEmpty1 false,
        // so usersList becomes VISIBLE and usersListBtn GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read task
                task = mTask;



                // read task != null
                taskJavaLangObjectNull = (task) != (null);
            // Getters run only for a non-null task; for a null task the locals keep the defaults
            // declared above, so the texts passed are null, safeUnbox turns the null flag into
            // false, and the null list counts as empty, hiding usersList and showing usersListBtn.
            if (taskJavaLangObjectNull) {

                    // read task.description
                    taskDescription = task.getDescription();
                    // read task.assignees
                    taskAssignees1 = task.getAssignees();
                    // read task.name
                    taskName = task.getName();
                    // read task.isPrivate
                    taskIsPrivate = task.isPrivate();
            }


                // read safeUnbox(task.isPrivate)
                taskIsPrivate5 = ViewDataBinding.safeUnbox(taskIsPrivate);
                // read task.assignees.empty(), a missing list counts as empty
                taskAssigneesEmpty1 = taskAssignees1 == null || taskAssignees1.size() == 0;


                // read !task.assignees.empty()
                usersListAndroidBooleanTask = !taskAssigneesEmpty1;
            // Marks in the local copy which assignee branch applied: 0x14 when assignees exist,
            // 0x28 when there are none.
            if((dirtyFlags & 0x3L) != 0) {
                if(usersListAndroidBooleanTask) {
                        dirtyFlags |= 0x14L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read !task.assignees.empty() ? View.VISIBLE : View.GONE
                usersListAndroidBooleanTaskViewVi = usersListAndroidBooleanTask ? android.view.View.VISIBLE : android.view.View.GONE;
                // read !task.assignees.empty() ? View.GONE : View.VISIBLE
                usersListBtnAndroidBooleanTaskVie = usersListAndroidBooleanTask ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextDescription, taskDescription);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch2, taskIsPrivate5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTitle, taskName);
            this.usersList.setVisibility(usersListAndroidBooleanTaskViewVi);
            // Receives the list even while usersList is hidden, including null for a null task.
            this.usersList.setUserList(taskAssignees1);
            this.usersListBtn.setVisibility(usersListBtnAndroidBooleanTaskVie);
        }
        // Only a full rebind reaches this, and the constructor requests one, so the watchers are
        // attached on the first pass and stay in place when later setTask calls set just 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextDescription, null, null, null, editTextDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taskTitle, null, null, null, taskTitleandroidTextAttrChanged);
        }
    }
}
