/*
 * Holds the views of the task creation layout and the Task edited on that screen. Each view the
 * layout exposes gets one final public field, filled once by the constructor, and mTask is the
 * single bindable variable. The static inflate and bind methods route to ViewDataBinding with
 * R.layout.fragment_tasks_create and cast the binding back to this type. Values reach the views
 * only through the abstract setTask, which FragmentTasksCreateBindingImpl implements by marking
 * state dirty and scheduling a rebind, while getTask just reads the stored field.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.ui.legacy.view.userAvatarList.UserAvatarListView;
import com.lorsavex.connect.app.v2.features.feature_attachments.presentation.component.AttachmentsView;
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentTasksCreateBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView appBar;

  @NonNull
  public final LinearLayout asignees;

  @NonNull
  public final AttachmentsView attachmentsView;

  @NonNull
  public final TextInputLayout boardInputLayout;

  @NonNull
  public final AutoCompleteTextView boardSpinner;

  @NonNull
  public final TextInputLayout categoryInputLayout;

  @NonNull
  public final AutoCompleteTextView categorySpinner;

  @NonNull
  public final LinearLayout checklistsBox;

  @NonNull
  public final LinearLayout checklistsContainer;

  @NonNull
  public final MaterialButton createChecklistButton;

  @NonNull
  public final NestedScrollView createTaskLayout;

  @NonNull
  public final MaterialTextView createdBy;

  @NonNull
  public final TextInputLayout duedateInput;

  @NonNull
  public final TextInputEditText duedateSpinner;

  /**
   * Two-way with the task description: each rebind fills it from getDescription, and a text
   * watcher added by the subclass writes every edit back through setDescription while a task is
   * set.
   */
  @NonNull
  public final TextInputEditText editTextDescription;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputLayout listInputLayout;

  @NonNull
  public final AutoCompleteTextView listSpinner;

  @NonNull
  public final ConstraintLayout prioInputLayout;

  @NonNull
  public final TextInputEditText prioSpinner;

  /**
   * Its checked state follows task.isPrivate, with a null flag or a null task shown as unchecked;
   * the binding attaches no listener here, so toggling it does not change the Task.
   */
  @NonNull
  public final SwitchMaterial switch2;

  @NonNull
  public final ChipGroup taskPriorityChipGroup;

  @NonNull
  public final ChipGroup taskTagsChipGroup;

  /**
   * Two-way with the task name, in the same way editTextDescription is with the description.
   */
  @NonNull
  public final TextInputEditText taskTitle;

  @NonNull
  public final ProgressBar tasksCreateProgress;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout titleInputLayout;

  /**
   * Gets task.getAssignees on each rebind and is visible only when that list has at least one
   * entry.
   */
  @NonNull
  public final UserAvatarListView usersList;

  /**
   * Visibility is the reverse of usersList: shown when the task is null or has no assignees, so
   * after each binding exactly one of the two is visible.
   */
  @NonNull
  public final RelativeLayout usersListBtn;

  /**
   * Written by the subclass's setTask and read by getTask and the binding pass; it may be null, in
   * which case the views get empty values.
   */
  @Bindable
  protected Task mTask;

  /**
   * Views arrive in alphabetical order of field name and each is stored as given; callers must
   * keep that order, because neighbours of one type, such as checklistsBox and
   * checklistsContainer, could be swapped without a compile error.
   */
  protected FragmentTasksCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView appBar, LinearLayout asignees, AttachmentsView attachmentsView,
      TextInputLayout boardInputLayout, AutoCompleteTextView boardSpinner,
      TextInputLayout categoryInputLayout, AutoCompleteTextView categorySpinner,
      LinearLayout checklistsBox, LinearLayout checklistsContainer,
      MaterialButton createChecklistButton, NestedScrollView createTaskLayout,
      MaterialTextView createdBy, TextInputLayout duedateInput, TextInputEditText duedateSpinner,
      TextInputEditText editTextDescription, FloatingActionButton fab,
      TextInputLayout listInputLayout, AutoCompleteTextView listSpinner,
      ConstraintLayout prioInputLayout, TextInputEditText prioSpinner, SwitchMaterial switch2,
      ChipGroup taskPriorityChipGroup, ChipGroup taskTagsChipGroup, TextInputEditText taskTitle,
      ProgressBar tasksCreateProgress, TextInputLayout textInputLayout,
      TextInputLayout titleInputLayout, UserAvatarListView usersList, RelativeLayout usersListBtn) {
    // _localFieldCount sizes ViewDataBinding's tracking of observable fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.asignees = asignees;
    this.attachmentsView = attachmentsView;
    this.boardInputLayout = boardInputLayout;
    this.boardSpinner = boardSpinner;
    this.categoryInputLayout = categoryInputLayout;
    this.categorySpinner = categorySpinner;
    this.checklistsBox = checklistsBox;
    this.checklistsContainer = checklistsContainer;
    this.createChecklistButton = createChecklistButton;
    this.createTaskLayout = createTaskLayout;
    this.createdBy = createdBy;
    this.duedateInput = duedateInput;
    this.duedateSpinner = duedateSpinner;
    this.editTextDescription = editTextDescription;
    this.fab = fab;
    this.listInputLayout = listInputLayout;
    this.listSpinner = listSpinner;
    this.prioInputLayout = prioInputLayout;
    this.prioSpinner = prioSpinner;
    this.switch2 = switch2;
    this.taskPriorityChipGroup = taskPriorityChipGroup;
    this.taskTagsChipGroup = taskTagsChipGroup;
    this.taskTitle = taskTitle;
    this.tasksCreateProgress = tasksCreateProgress;
    this.textInputLayout = textInputLayout;
    this.titleInputLayout = titleInputLayout;
    this.usersList = usersList;
    this.usersListBtn = usersListBtn;
  }

  /**
   * May be null. In the subclass the views are not touched during this call: it stores the task,
   * sets a dirty bit and requests a rebind, so the views change on a later binding pass.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  /**
   * Reaches the no-parent overload, so the root is left detached and layout parameters meant for a
   * parent are not applied; the default component may be null.
   */
  @NonNull
  public static FragmentTasksCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTasksCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tasks_create and returns its binding; the cast narrows it to this
    // type, which FragmentTasksCreateBindingImpl extends.
    return (FragmentTasksCreateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tasks_create, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTasksCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTasksCreateBinding)ViewDataBinding.<FragmentTasksCreateBinding>inflateInternal(inflater, R.layout.fragment_tasks_create, null, false, component);
  }

  public static FragmentTasksCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTasksCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind does the work with the layout id; the result is cast to this
    // type.
    return (FragmentTasksCreateBinding)bind(component, view, R.layout.fragment_tasks_create);
  }
}
