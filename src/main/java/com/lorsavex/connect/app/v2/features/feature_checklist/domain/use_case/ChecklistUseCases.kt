/*
 * Groups the two checklist use cases so they can be injected together.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist.domain.use_case

data class ChecklistUseCases(
    val getChecklist: GetChecklistUseCase,
    val updateTaskNfc: UpdateChecklistTasksNFCUseCase
)
