/*
 * Bundles the nine moments use cases into one value, so that a caller can take them all together
 * and reach each one through its named property.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case

data class MomentsUseCases(
    val getMoments: GetMomentsUseCase,
    val getMoment: GetMomentUseCase,
    val getTypes: GetTypesUseCase,
    val getDepartments: GetDepartmentsUseCase,
    val deleteMoment: DeleteMomentUseCase,
    val getRepeatValues: GetRepeatValuesUseCase,
    val createMoment: CreateMomentUseCase,
    val editMoment: EditMomentUseCase,
    val getHotels: GetHotelsUseCase
)
