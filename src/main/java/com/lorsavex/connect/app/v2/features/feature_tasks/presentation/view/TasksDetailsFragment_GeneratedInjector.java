/*
 * Declares the entry point, installed in FragmentComponent, through which that component injects a
 * TasksDetailsFragment's members via injectTasksDetailsFragment.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TasksDetailsFragment.class
)
@GeneratedEntryPoint
public interface TasksDetailsFragment_GeneratedInjector {
  void injectTasksDetailsFragment(TasksDetailsFragment tasksDetailsFragment);
}
