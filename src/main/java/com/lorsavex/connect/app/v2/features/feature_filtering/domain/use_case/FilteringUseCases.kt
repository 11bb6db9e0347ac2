/*
 * Groups the nine filter use cases into one value, so a caller can take all of them as a single
 * parameter.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case

data class FilteringUseCases(
    val tagFilters: TagFiltersUseCase,
    val userFilters: UserFiltersUseCase,
    val roomFilters: RoomFiltersUseCase,
    val departmentFilters: DepartmentFiltersUseCase,
    val hotelFilters: HotelFiltersUseCase,
    val categoriesFilters: CategoriesFiltersUseCase,
    val templateFilters: TemplateFiltersUseCase,
    val colleaguesFilters: ColleaguesFiltersUseCase,
    val groupFilters: GroupFiltersUseCase,
)
