/*
 * Bundles the seven approval use cases into one value, so a single injected object gives access to
 * all of them.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case

data class ApprovalHolidaysUseCases(
    val getApprovalHolidays: GetApprovalHolidaysUseCase,
    val getApproval: GetApprovalUseCase,
    val getApprovalConflictNumber: GetApprovalConflictNumberUseCase,
    val getApprovalRosterNotes: GetApprovalRosterNotesUseCase,
    val evaluateHolidays: EvaluateUseCase,
    val getDepartments: GetDepartmentsUseCase,
    val getHolidaysType: GetHolidaysTypeUseCase
)
