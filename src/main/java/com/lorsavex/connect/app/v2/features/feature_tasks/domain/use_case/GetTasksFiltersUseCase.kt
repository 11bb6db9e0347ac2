/*
 * Makes loading the task filters an injectable callable with no arguments; invoke returns whatever
 * ViewState of TaskFilter the repository's getTasksFilters produces, unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskFilter
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository

import javax.inject.Inject

class GetTasksFiltersUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(): ViewState<TaskFilter> {
        return repository.getTasksFilters()
    }
}
