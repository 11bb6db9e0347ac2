/*
 * Declares the entry point, installed in FragmentComponent, through which that component injects a
 * TasksCreateFragment's members via injectTasksCreateFragment.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TasksCreateFragment.class
)
@GeneratedEntryPoint
public interface TasksCreateFragment_GeneratedInjector {
  void injectTasksCreateFragment(TasksCreateFragment tasksCreateFragment);
}
