package com.lorsavex.connect.app.core.session.app.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.User

/**
 * A repository interface responsible for fetching staff data.
 */
interface StaffRepository {
    /**
     * Loads a list of staff members, optionally filtered by a query string.
     *
     * @param q An optional string to filter the staff list.
     * @return A [Resource] containing a list of [User]s if the operation is successful, or an error otherwise.
     */
    suspend fun loadStaff(q: String? = null): Resource<List<User>>
}
