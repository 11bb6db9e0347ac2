/*
 * Groups the thirteen maintenance-issue use cases into one data class value, so a caller can
 * receive a single object and call each operation through its named property instead of holding
 * each use case separately.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

data class IssuesUseCases(
    val getIssues: GetIssuesUseCase,
    val getPeople: GetPeopleUseCase,
    val getRooms: GetRoomsUseCase,
    val updateIssue: UpdateIssueUseCase,
    val addRoomIssue: AddRoomIssueUseCase,
    val updateCompletionState: UpdateIssueCompletionStateUseCase,
    val updateAssignee: UpdateIssueAssigneeUseCase,
    val deleteIssue: DeleteIssueUseCase,
    val getIssueFilters: GetIssueFiltersUseCase,
    val getIssue: GetIssueUseCase,
    val getInventory: GetInventoryUseCase,
    val getHotels: GetHotelsUseCase,
    val getMaintenanceIssuesReasons: GetMaintenanceIssuesReasonsUseCase,
)
