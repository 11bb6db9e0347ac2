/*
 * Fills the task list item views from a Task. setTask and invalidateAll record dirty bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits. When bit 0x1 (task changed) or 0x2 (full refresh) is set, it reads every Task property
 * once, derives text, a checkbox drawable and GONE/VISIBLE values, then writes them all to the
 * views. A null task yields zero counts, hides the count-driven sections, the due date, the
 * category and the private icon, and shows the outline checkbox. The constructor ends with
 * invalidateAll, so a new binding fills its views on its first pass.
 */
package com.lorsavex.connect.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorsavex.connect.app.R;

public class ItemTasksBindingImpl extends ItemTasksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by resource id and mapped to their slot in the bindings array.
        // None of them is touched in executeBindings; they are only exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adminOpt, 14);
        sViewsWithIds.put(R.id.chip_group, 15);
        sViewsWithIds.put(R.id.icons_content, 16);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView13;

    public ItemTasksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: slots 0 to 16, one for each view the private
        // constructor pulls out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the view array built by mapBindings; only the public constructor supplies it.
     */
    private ItemTasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card, and each cast must match the base constructor's parameter
        // order. The 0 means no observable fields are tracked, which matches onFieldChange having
        // nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (com.lorsavex.connect.app.ui.legacy.view.userAvatarList.UserAvatarListView) bindings[6]
            );
        // Clears the tag each view carried for mapBindings to locate it, once the view has been
        // captured in a field.
        this.cardView.setTag(null);
        this.categoryTv.setTag(null);
        this.checkImage.setTag(null);
        this.clipImage.setTag(null);
        this.clipTv.setTag(null);
        this.commentCountTv.setTag(null);
        this.commentImage.setTag(null);
        this.completedCheckbox.setTag(null);
        this.dueDateTv.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.separator.setTag(null);
        this.taskTitle.setTag(null);
        this.tasksCount.setTag(null);
        this.usersList.setTag(null);
        // Marks the root view with this binding so it can be retrieved from the view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first binding pass fills every view, even before
        // setTask is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Bit 0x2 alone is enough to send
                // executeBindings into every branch, because each branch tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings; no view changes within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the only variable id this binding handles. Any other id returns false, so the
        // caller learns the id was not handled.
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
        // The task reference is stored outside the lock; only the dirty bit is guarded.
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 3 changed, then asks for a rebind that will read
        // mTask.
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
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setTask arriving during this
            // pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mTask is read once into a local, so every value derived in this pass comes from the same
        // task.
        com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task task = mTask;
        java.lang.String commentCountText = null;
        java.lang.String taskTitleText = null;
        android.graphics.drawable.Drawable completedCheckboxDrawable = null;
        int privateIconVisibility = 0;
        int attachmentsVisibility = 0;
        int taskTitleVisibility = 0;
        int commentCountVisibility = 0;
        int assigneesVisibility = 0;
        java.lang.String attachmentCountText = null;
        int checklistsVisibility = 0;
        java.lang.String taskDueDateString = null;
        int dueDateVisibility = 0;
        java.util.List<com.lorsavex.connect.app.core.session.app.domain.model.User> taskAssignees = null;
        int categoryVisibility = 0;
        boolean taskDueDateNull = false;
        boolean taskAppNull = false;

        // Either bit 0x1 or 0x2 triggers recomputing everything. There is no per-property
        // tracking, so any change rebinds all views.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Boolean taskPrivate = null;
                java.lang.Boolean taskCompleted = null;
                java.lang.String taskName = null;
                java.lang.Integer commentCount = null;
                java.util.List<com.lorsavex.connect.app.core.model.File> taskAttachments = null;
                java.util.List<com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.CheckList> taskChecklists = null;
                java.lang.String taskApp = null;

                // With a null task, all of these reads stay null and the null-tolerant fallbacks
                // below take over.
                if (task != null) {
                    // read task.private
                    taskPrivate = task.isPrivate();
                    // read task.completed
                    taskCompleted = task.getCompleted();
                    // read task.name
                    taskName = task.getName();
                    // read task.commentCount
                    commentCount = task.getCommentCount();
                    // read task.assignees
                    taskAssignees = task.getAssignees();
                    // read task.dueDate
                    taskDueDateString = task.getDueDate();
                    // read task.attachments
                    taskAttachments = task.getAttachments();
                    // read task.checklists
                    taskChecklists = task.getChecklists();
                    // read task.app
                    taskApp = task.getApp();
                }

                // read task.private
                boolean taskPrivateBoolean = androidx.databinding.ViewDataBinding.safeUnbox(taskPrivate);
                // read task.completed
                boolean taskCompletedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(taskCompleted);
                // read task.commentCount
                int commentCountInt = androidx.databinding.ViewDataBinding.safeUnbox(commentCount);
                // Concatenates the boxed Integer, so a task with 3 comments gives the text "3".
                commentCountText = ("" + commentCount);
                // read task.dueDate == null
                taskDueDateNull = (taskDueDateString) == (null);
                // read task.app == null
                taskAppNull = (taskApp) == (null);
            // This and the similar blocks below OR branch bits into the local dirtyFlags copy. The
            // view writes at the end test only the 0x3 mask.
            if((dirtyFlags & 0x3L) != 0) {
                if(taskCompletedBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(taskDueDateNull) {
                        dirtyFlags |= 0xa00000L;
                }
                else {
                        dirtyFlags |= 0x500000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(taskAppNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // Leading and trailing spaces are trimmed, so "  Fix lamp " shows as "Fix lamp". A
                // null name leaves the title text null.
                if (taskName != null) {
                    // read task.name.trim()
                    taskTitleText = taskName.trim();
                }

                // read task.assignees.size()
                int assigneeCount = ((taskAssignees) != (null)) ? (taskAssignees.size()) : (0);
                // A null list counts as zero, as it does for assignees and checklists, so its
                // section is hidden.
                int attachmentCount = 0;
                if(taskAttachments != null) {
                    // read task.attachments.size()
                    attachmentCount = taskAttachments.size();
                }
                // read task.checklists.size()
                int checklistCount = ((taskChecklists) != (null)) ? (taskChecklists.size()) : (0);

                // read !task.private
                boolean taskNotPrivate = !taskPrivateBoolean;
                // read task.completed ? @drawable/ic_checkmark_circle : @drawable/ic_checkmark_circle_outline
                completedCheckboxDrawable = taskCompletedBoolean ?
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(completedCheckbox.getContext(), R.drawable.ic_checkmark_circle) :
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(completedCheckbox.getContext(), R.drawable.ic_checkmark_circle_outline);
                // read task.commentCount == 0
                boolean noComments = (commentCountInt) == (0);
                // read task.dueDate == null ? View.GONE : View.VISIBLE
                dueDateVisibility = taskDueDateNull ? android.view.View.GONE : android.view.View.VISIBLE;
                // read task.app == null ? View.GONE : View.VISIBLE
                categoryVisibility = taskAppNull ? android.view.View.GONE : android.view.View.VISIBLE;
                // read task.assignees.size() == 0
                boolean noAssignees = (assigneeCount) == (0);
                // For example, three attachments give the clip text "3" and make the clip icon and
                // text visible; zero attachments hide both.
                attachmentCountText = ("" + attachmentCount);
                // read task.attachments.size() == 0
                boolean noAttachments = (attachmentCount) == (0);
                // read task.checklists.size() == 0
                boolean noChecklists = (checklistCount) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(taskNotPrivate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(noComments) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(noAssignees) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(noAttachments) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(noChecklists) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                boolean taskTitleEmpty = false;
                // The title is hidden only when the trimmed name equals the text of
                // R.string.empty. A null name skips the check, so the title stays visible with
                // null text.
                if (taskTitleText != null) {
                    // read task.name.trim().equals(taskTitle.getResources().getString(R.string.empty))
                    taskTitleEmpty = taskTitleText.equals(taskTitle.getResources().getString(R.string.empty));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(taskTitleEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read !task.private ? View.GONE : View.VISIBLE
                privateIconVisibility = taskNotPrivate ? android.view.View.GONE : android.view.View.VISIBLE;
                // read task.commentCount == 0 ? View.GONE : View.VISIBLE
                commentCountVisibility = noComments ? android.view.View.GONE : android.view.View.VISIBLE;
                // read task.assignees.size() == 0 ? View.GONE : View.VISIBLE
                assigneesVisibility = noAssignees ? android.view.View.GONE : android.view.View.VISIBLE;
                // read task.attachments.size() == 0 ? View.GONE : View.VISIBLE
                attachmentsVisibility = noAttachments ? android.view.View.GONE : android.view.View.VISIBLE;
                // read task.name.trim().equals(taskTitle.getResources().getString(R.string.empty)) ? View.GONE : View.VISIBLE
                taskTitleVisibility = taskTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read task.checklists.size() == 0 ? View.GONE : View.VISIBLE
                checklistsVisibility = noChecklists ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        int separatorVisibility = 0;
        // The separator sits between the due date and the category, so it shows only when both are
        // present. For example, a set due date with a null app hides both the category and the
        // separator.
        if ((dirtyFlags & 0x3L) != 0) {
                // read task.dueDate == null || task.app == null
                boolean separatorHidden = taskDueDateNull || taskAppNull;
            if((dirtyFlags & 0x3L) != 0) {
                if(separatorHidden) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read task.dueDate == null || task.app == null ? View.GONE : View.VISIBLE
                separatorVisibility = separatorHidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Every view write sits under the same 0x3 test, so one dirty bit rewrites all views in
        // this fixed order.
        if ((dirtyFlags & 0x3L) != 0) {
            this.categoryTv.setVisibility(categoryVisibility);
            // checkImage and tasksCount share the checklist visibility, so both appear only when
            // at least one checklist exists. tasksCount receives no text here.
            this.checkImage.setVisibility(checklistsVisibility);
            this.clipImage.setVisibility(attachmentsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clipTv, attachmentCountText);
            this.clipTv.setVisibility(attachmentsVisibility);
            // The comment count text and its icon share one visibility, so both hide when the
            // count is 0 or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountTv, commentCountText);
            this.commentCountTv.setVisibility(commentCountVisibility);
            this.commentImage.setVisibility(commentCountVisibility);
            // A completed task shows the filled checkmark; anything else, including a null
            // completed flag, shows the outline.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.completedCheckbox, completedCheckboxDrawable);
            this.dueDateTv.setVisibility(dueDateVisibility);
            // formatShortDate is handed the raw due-date string, which is null whenever the view
            // has just been set to GONE.
            com.lorsavex.connect.app.core.utils.MyBindingAdaptersKt.formatShortDate(this.dueDateTv, taskDueDateString);
            // The private icon is visible only when isPrivate returned true; a false or null flag
            // hides it.
            this.mboundView13.setVisibility(privateIconVisibility);
            this.separator.setVisibility(separatorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTitle, taskTitleText);
            this.taskTitle.setVisibility(taskTitleVisibility);
            this.tasksCount.setVisibility(checklistsVisibility);
            this.usersList.setVisibility(assigneesVisibility);
            // The assignee list is hidden when empty but still receives the list, even when that
            // list is null.
            this.usersList.setUserList(taskAssignees);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
