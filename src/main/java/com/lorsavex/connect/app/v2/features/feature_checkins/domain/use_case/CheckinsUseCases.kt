/*
 * Bundles the thirteen check-in use cases into one value, so a consumer can receive them all
 * through a single dependency instead of one parameter each.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case

/**
 * Being a data class, it gets equals, hashCode and copy over these thirteen properties.
 */
data class CheckinsUseCases(
    val getCheckins: GetCheckinsUseCase,
    val getDepartments: GetDepartmentsUseCase,
    val getCCAnswers: GetCCAnswersUseCase,
    val getCheckinsTemplates: GetCheckinsTemplatesUseCase,
    val createCheckin: CreateCheckinUseCase,
    val editCheckin: EditCheckinUseCase,
    val deleteCheckins: DeleteCheckinUseCase,
    val unsheduledCheckins: GetUnscheduledCheckinsUseCase,
    val getCoreCompetencies: GetCoreCompetenciesUseCase,
    val submitCheckin: SubmitCheckinUseCase,
    val getCheckinByID: GetCheckinByIDUseCase,
    val getCompetencyTemplates: GetCompetencyTemplatesUseCase,
    val performCheckin: PerformCheckinUseCase
)
