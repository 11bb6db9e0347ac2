/*
 * Declares the suspending data operations behind the checklist feature, each returning a Resource
 * that the use cases unpack into Success or Error. Reads cover checklists for a date and optional
 * frequency, one checklist, a checklist's tasks, and cursor-paged categories and checklists.
 * Writes cover task updates, with an NFC variant that also sends an identity string, checklist
 * state changes and task attachments. Use cases receive this interface through constructor
 * injection and call it directly.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.type.ChecklistFrequency
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.LogbooksChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.PaginatedCategories
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.PaginatedChecklists
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistDueDateFilter
import java.util.Date

interface ChecklistRepository {
    /**
     * GetAllChecklistsUseCase passes a null frequency here, and the frequency on each returned
     * checklist may itself be null.
     */
    suspend fun getCheckListsByFrequency(
        date: Date,
        freq: LogbooksChecklist.Frequency?
    ): Resource<List<LogbooksChecklist>>

    suspend fun updateTask(
        task: ChecklistTask
    ): Resource<Unit>

    suspend fun updateTaskNfc(
        task: ChecklistTask,
        identity: String
    ): Resource<Unit>

    suspend fun getChecklistTasks(
        checklistId: String?
    ): Resource<MyChecklist>

    suspend fun getChecklist(
        id: String
    ): Resource<LogbooksChecklist>

    /**
     * Every argument is nullable, and the result carries a String rather than Unit, unlike the
     * task update calls.
     */
    suspend fun updateChecklist(
        id: String?,
        done: Boolean?,
        warning: Boolean?,
        note: String?,
        tagIdentity: String?,
        na: Boolean?
    ): Resource<String>

    suspend fun addAttachment(
        taskId: String,
        file: File
    ): Resource<Unit>

    suspend fun removeAttachment(
        taskId: String,
        fileId: String
    ): Resource<Unit>

    suspend fun getMyChecklistsCategories(
        date: Date?,
        cursor: String?
    ): Resource<PaginatedCategories>

    /**
     * GetChecklistUseCase forwards all nine arguments here by name, unchanged.
     */
    suspend fun getMyChecklists(
        hotel: String?,
        categoryFilter: String?,
        configFilter: String?,
        frequency: ChecklistFrequency?,
        dateFilter: Date?,
        checklistFilter: ChecklistDueDateFilter?,
        cursor: String?,
        isHistory: Boolean?,
        keyword: String?
    ): Resource<PaginatedChecklists>
}
