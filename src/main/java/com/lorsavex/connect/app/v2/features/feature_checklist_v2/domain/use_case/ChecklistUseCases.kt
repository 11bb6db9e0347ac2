/*
 * Bundles nine use case instances of the checklist feature into one data class, so a consumer
 * takes a single dependency and calls each use case through its named field.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case

data class ChecklistUseCases(
    val addAttachment: AddAttachmentToChecklistTaskUseCase,
    val removeAttachment: RemoveAttachmentFromChecklistTaskUseCase,
    val getAllChecklists: GetAllChecklistsUseCase,
    val getChecklist: GetChecklistUseCase,
    val updateTask: UpdateChecklistTasksUseCase,
    val updateTaskNfc: UpdateChecklistTasksNFCUseCase,
    val getCategories: GetChecklistsCategoriesUseCase,
    val getChecklistTasks: GetChecklistsTaskUseCase,
    val updateChecklist: UpdateChecklistUseCase
)
