/*
 * Declares the ActivityComponent entry point that Hilt_TasksKotlinActivity's inject casts its
 * component to, so injectTasksKotlinActivity fills the activity's members.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TasksKotlinActivity.class
)
@GeneratedEntryPoint
public interface TasksKotlinActivity_GeneratedInjector {
  void injectTasksKotlinActivity(TasksKotlinActivity tasksKotlinActivity);
}
