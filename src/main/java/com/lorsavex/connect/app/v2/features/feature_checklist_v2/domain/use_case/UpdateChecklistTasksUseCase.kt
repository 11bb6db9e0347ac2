/*
 * Saves changes to a single checklist task through ChecklistRepository.updateTask, returning the
 * repository's Resource untouched so the caller handles any error it reports.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository.ChecklistRepository
import javax.inject.Inject

class UpdateChecklistTasksUseCase @Inject constructor(
    private val repository: ChecklistRepository
) {
    suspend operator fun invoke(task: ChecklistTask): Resource<Unit> = repository.updateTask(task)
}
