/*
 * The suspend data operations for logbook checklists: load one by id or a list by date and
 * optional frequency, update a task, add or remove a task attachment, and record an NFC identity
 * on a task. Each result comes back wrapped in Resource, so callers branch on success or error.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.LogbooksChecklist
import java.util.Date

interface ChecklistRepository {

    suspend fun getChecklist(id: String): Resource<LogbooksChecklist>
    suspend fun getCheckListsByFrequency(date: Date, freq: LogbooksChecklist.Frequency?): Resource<List<LogbooksChecklist>>

    suspend fun updateTask(task: ChecklistTask): Resource<Unit>

    suspend fun addAttachment(taskId: String, file: File): Resource<Unit>
    suspend fun removeAttachment(taskId: String, fileId: String): Resource<Unit>

    suspend fun updateTaskNfc(task: ChecklistTask, identity: String): Resource<Unit>

}
