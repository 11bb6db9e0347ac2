package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.model.ColleaguesPagedResponse
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.repository.ColleaguesRepository
import javax.inject.Inject

class GetColleaguesUseCase @Inject constructor(
    private val repository: ColleaguesRepository,
) {
    /**
     * Forwards cursor, page size and query unchanged to the repository, so any paging or filtering
     * rules are applied there. A null cursor asks for the first page, a null query for no filter.
     */
    suspend operator fun invoke(
        cursor: String?,
        pageSize: Int,
        query: String?
    ): Resource<ColleaguesPagedResponse> = repository.getColleagues(cursor, pageSize, query)
}
