/*
 * Holds the views of the task details layout, R.layout.fragment_tasks_details, and a bindable
 * Task. It follows the same pattern as the creation binding: static inflate methods route through
 * inflateInternal, the bind methods wrap an existing view, and setTask is left abstract for a
 * concrete subclass. Besides the editing fields it keeps views for comments, a chat bottom bar, a
 * toolbar with back button and title, and a mentions container.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.ui.legacy.view.chatBottomBar.ChatBottomBarView;
import com.lorsavex.connect.app.ui.legacy.view.userAvatarList.UserAvatarListView;
import com.lorsavex.connect.app.v2.features.feature_attachments.presentation.component.AttachmentsView;
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.CommentsList;
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract; setTask has no body here, so how and when the views follow the task is up to the
 * concrete subclass.
 */
public abstract class FragmentTasksDetailsBinding extends ViewDataBinding {

  /**
   * asignees and the next field, assignees, are different views: this one a LinearLayout, the
   * other a UserAvatarListView; the spelling is the only thing telling them apart by name.
   */
  @NonNull
  public final LinearLayout asignees;

  /**
   * The avatar list; unlike the creation binding there is no usersList or usersListBtn field here.
   */
  @NonNull
  public final UserAvatarListView assignees;

  @NonNull
  public final AttachmentsView attachmentsView;

  /**
   * backButton and title sit alongside an appcompat toolbar field, where the creation binding has
   * a ComposeView appBar instead.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputLayout boardInputLayout;

  @NonNull
  public final AutoCompleteTextView boardSpinner;

  @NonNull
  public final TextInputLayout categoryInputLayout;

  @NonNull
  public final AutoCompleteTextView categorySpinner;

  @NonNull
  public final ChatBottomBarView chatBottomBar;

  @NonNull
  public final LinearLayout checklistsBox;

  @NonNull
  public final LinearLayout checklistsContainer;

  @NonNull
  public final CommentsList commentsComponent;

  @NonNull
  public final MaterialButton createChecklistButton;

  @NonNull
  public final MaterialTextView createdBy;

  @NonNull
  public final ImageView detailsCheckbox;

  /**
   * Named duedate here but duedateInput in the creation binding, so code serving both screens
   * cannot reach this layout through one field name.
   */
  @NonNull
  public final TextInputLayout duedate;

  @NonNull
  public final TextInputEditText duedateSpinner;

  @NonNull
  public final TextInputEditText editTextDescription;

  @NonNull
  public final TextInputLayout listInputLayout;

  @NonNull
  public final AutoCompleteTextView listSpinner;

  @NonNull
  public final LinearLayout mentionsContainer;

  @NonNull
  public final ConstraintLayout nextLayout;

  @NonNull
  public final ConstraintLayout prioInputLayout;

  @NonNull
  public final TextInputEditText prioSpinner;

  /**
   * The only ProgressBar in this binding; the creation binding calls its own tasksCreateProgress.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final SwitchMaterial switch2;

  @NonNull
  public final ChipGroup taskPriorityChipGroup;

  @NonNull
  public final ChipGroup taskTagsChipGroup;

  @NonNull
  public final TextInputEditText taskTitle;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputLayout titleInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Returned by getTask; nothing in this class writes it, so it stays null until an implementation
   * of setTask assigns it.
   */
  @Bindable
  protected Task mTask;

  /**
   * Each view is stored as given, in alphabetical order of field name; neighbours of one type,
   * such as duedateSpinner and editTextDescription, can be swapped by mistake without a compile
   * error.
   */
  protected FragmentTasksDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout asignees, UserAvatarListView assignees, AttachmentsView attachmentsView,
      ImageView backButton, TextInputLayout boardInputLayout, AutoCompleteTextView boardSpinner,
      TextInputLayout categoryInputLayout, AutoCompleteTextView categorySpinner,
      ChatBottomBarView chatBottomBar, LinearLayout checklistsBox,
      LinearLayout checklistsContainer, CommentsList commentsComponent,
      MaterialButton createChecklistButton, MaterialTextView createdBy, ImageView detailsCheckbox,
      TextInputLayout duedate, TextInputEditText duedateSpinner, TextInputEditText editTextDescription,
      TextInputLayout listInputLayout, AutoCompleteTextView listSpinner,
      LinearLayout mentionsContainer, ConstraintLayout nextLayout,
      ConstraintLayout prioInputLayout, TextInputEditText prioSpinner, ProgressBar progressBar2,
      SwitchMaterial switch2, ChipGroup taskPriorityChipGroup, ChipGroup taskTagsChipGroup,
      TextInputEditText taskTitle, TextInputLayout textInputLayout, TextView title,
      TextInputLayout titleInputLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asignees = asignees;
    this.assignees = assignees;
    this.attachmentsView = attachmentsView;
    this.backButton = backButton;
    this.boardInputLayout = boardInputLayout;
    this.boardSpinner = boardSpinner;
    this.categoryInputLayout = categoryInputLayout;
    this.categorySpinner = categorySpinner;
    this.chatBottomBar = chatBottomBar;
    this.checklistsBox = checklistsBox;
    this.checklistsContainer = checklistsContainer;
    this.commentsComponent = commentsComponent;
    this.createChecklistButton = createChecklistButton;
    this.createdBy = createdBy;
    this.detailsCheckbox = detailsCheckbox;
    this.duedate = duedate;
    this.duedateSpinner = duedateSpinner;
    this.editTextDescription = editTextDescription;
    this.listInputLayout = listInputLayout;
    this.listSpinner = listSpinner;
    this.mentionsContainer = mentionsContainer;
    this.nextLayout = nextLayout;
    this.prioInputLayout = prioInputLayout;
    this.prioSpinner = prioSpinner;
    this.progressBar2 = progressBar2;
    this.switch2 = switch2;
    this.taskPriorityChipGroup = taskPriorityChipGroup;
    this.taskTagsChipGroup = taskTagsChipGroup;
    this.taskTitle = taskTitle;
    this.textInputLayout = textInputLayout;
    this.title = title;
    this.titleInputLayout = titleInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * getTask only reads mTask, so an implementation must assign it here for getTask to reflect the
   * new task; null is allowed.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  /**
   * Goes to the two-argument overload with the default component, which inflates without a parent,
   * so the root is detached.
   */
  @NonNull
  public static FragmentTasksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null, and continues to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tasks_details through ViewDataBinding and casts the returned
    // binding to this type.
    return (FragmentTasksDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tasks_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and attachToRoot false, reached from the single-argument
    // inflate.
    return (FragmentTasksDetailsBinding)ViewDataBinding.<FragmentTasksDetailsBinding>inflateInternal(inflater, R.layout.fragment_tasks_details, null, false, component);
  }

  /**
   * Binds a view already inflated from the details layout rather than inflating a new one.
   */
  public static FragmentTasksDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTasksDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding bind the view as this layout; the result is cast to this
    // type.
    return (FragmentTasksDetailsBinding)bind(component, view, R.layout.fragment_tasks_details);
  }
}
