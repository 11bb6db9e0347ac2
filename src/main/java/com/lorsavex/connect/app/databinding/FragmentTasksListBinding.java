/*
 * Declares the binding surface of the task list layout: four views held in final fields, two
 * bindable variables for the current user and the view model, and static factories that inflate or
 * bind the layout. The overloads without a component argument pass DataBindingUtil's default
 * component. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_tasks_list, and the concrete subclass supplies the two setters.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel.TasksViewModel;

public abstract class FragmentTasksListBinding extends ViewDataBinding {

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final CardView tasksEmptyText;

  @NonNull
  public final ProgressBar tasksFetchProgress;

  @NonNull
  public final RecyclerView tasksRv;

  /**
   * Written only through the subclass setters; the getters return the last value set, which is
   * null until then.
   */
  @Bindable
  protected User mCurrentUser;

  @Bindable
  protected TasksViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views arrive already located by the subclass.
   */
  protected FragmentTasksListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView taskTitle, CardView tasksEmptyText, ProgressBar tasksFetchProgress,
        RecyclerView tasksRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskTitle = taskTitle;
    this.tasksEmptyText = tasksEmptyText;
    this.tasksFetchProgress = tasksFetchProgress;
    this.tasksRv = tasksRv;
  }

  public abstract void setCurrentUser(@Nullable User currentUser);

  @Nullable
  public User getCurrentUser() {
    return mCurrentUser;
  }

  public abstract void setViewmodel(@Nullable TasksViewModel viewmodel);

  @Nullable
  public TasksViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that inflates with no parent and attachToRoot false, so the root comes
    // back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksListBinding>inflateInternal(inflater, R.layout.fragment_tasks_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksListBinding>inflateInternal(inflater, R.layout.fragment_tasks_list, null, false, component);
  }

  public static FragmentTasksListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTasksListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere; the cast is needed because the base bind returns a general
    // ViewDataBinding.
    return (FragmentTasksListBinding)bind(component, view, R.layout.fragment_tasks_list);
  }
}
