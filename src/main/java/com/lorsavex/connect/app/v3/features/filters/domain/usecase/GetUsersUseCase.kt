/*
 * Provides a paged stream of session User records for a filter list. The input is a nullable
 * search string.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Returns the shared session User model, not a filter-specific option type.
 */
class GetUsersUseCase @Inject constructor(
    val repository: FiltersRepository,
) : BaseFlowUseCase<String?, PagingData<User>>() {
    /**
     * The string is passed to the repository unchanged, and its flow is returned.
     */
    override fun executeUseCase(input: String?): Flow<PagingData<User>> =
        repository.getUsers(input)
}
