/*
 * Declares the typed handle for the task list item layout: public final fields hold the views of
 * R.layout.item_tasks, and mTask holds the bound Task. Callers get an instance from inflate or
 * bind. Each of these routes through ViewDataBinding with R.layout.item_tasks and uses the default
 * binding component unless one is passed. The concrete subclass supplies setTask and fills the
 * views from mTask. The view fields are assigned once in the constructor, so these references
 * never change for the life of the binding.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.ui.legacy.view.userAvatarList.UserAvatarListView;
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

public abstract class ItemTasksBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton adminOpt;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView clipImage;

  @NonNull
  public final TextView clipTv;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final ImageView completedCheckbox;

  @NonNull
  public final TextView dueDateTv;

  @NonNull
  public final ConstraintLayout iconsContent;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView tasksCount;

  @NonNull
  public final UserAvatarListView usersList;

  /**
   * The current task, which may be null. It is read by getTask and by the subclass during each
   * binding pass.
   */
  @Bindable
  protected Task mTask;

  /**
   * Receives views the subclass has already located, in exactly this parameter order;
   * _localFieldCount is passed straight on to ViewDataBinding.
   */
  protected ItemTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton adminOpt, MaterialCardView cardView, TextView categoryTv, ImageView checkImage,
      ChipGroup chipGroup, ImageView clipImage, TextView clipTv, TextView commentCountTv,
      ImageView commentImage, ImageView completedCheckbox, TextView dueDateTv,
      ConstraintLayout iconsContent, TextView separator, TextView taskTitle, TextView tasksCount,
      UserAvatarListView usersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminOpt = adminOpt;
    this.cardView = cardView;
    this.categoryTv = categoryTv;
    this.checkImage = checkImage;
    this.chipGroup = chipGroup;
    this.clipImage = clipImage;
    this.clipTv = clipTv;
    this.commentCountTv = commentCountTv;
    this.commentImage = commentImage;
    this.completedCheckbox = completedCheckbox;
    this.dueDateTv = dueDateTv;
    this.iconsContent = iconsContent;
    this.separator = separator;
    this.taskTitle = taskTitle;
    this.tasksCount = tasksCount;
    this.usersList = usersList;
  }

  /**
   * The implementation stores the task, marks bindings dirty and requests a rebind, so the views
   * change on the next binding pass rather than inside this call.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  @NonNull
  public static ItemTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the caller must add
    // the returned root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemTasksBinding>inflateInternal(inflater, R.layout.item_tasks, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTasksBinding>inflateInternal(inflater, R.layout.item_tasks, null, false, component);
  }

  public static ItemTasksBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere; the view is expected to be the root of an
    // item_tasks layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTasksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTasksBinding)bind(component, view, R.layout.item_tasks);
  }
}
