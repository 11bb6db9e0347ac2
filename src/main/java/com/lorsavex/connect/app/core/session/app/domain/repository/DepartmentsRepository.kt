package com.lorsavex.connect.app.core.session.app.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel

/**
 * Defines the contract for accessing department data.
 *
 * This repository is the abstraction through which the Domain layer requests department operations.
 * It can be implemented by any Data source (e.g., remote API, local database) and handles the retrieval
 * of department information.
 */
interface DepartmentsRepository {
    /**
     * Retrieves a list of departments, optionally filtered by query and hotels.
     *
     * @param q An optional search query to filter departments.
     * @param hotels An optional list of [Hotel]s to further filter the departments.
     * @return A [Resource] containing a list of [Department]s if the operation was successful, or an error otherwise.
     */
    suspend fun loadDepartments(q: String? = null, hotels: List<Hotel> = listOf()): Resource<List<Department>>
}
