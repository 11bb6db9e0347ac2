package com.lorsavex.connect.app.core.session.app.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.session.app.domain.repository.DepartmentsRepository

import javax.inject.Inject

/**
 * Use case responsible for loading the list of departments.
 * It interacts with the [DepartmentsRepository] to fetch the department data.
 *
 * @param repository The [DepartmentsRepository] instance used to fetch the data.
 */
class LoadDepartmentsUseCase @Inject constructor(private val repository: DepartmentsRepository) {
    /**
     * Invokes the use case to load all departments.
     *
     * @return A [Resource] containing a list of [Department]s, or an error state.
     */
    suspend operator fun invoke(): Resource<List<Department>>? {
        // No arguments are passed, so the repository defaults apply: a null query and an empty
        // hotel list. What an empty list means for filtering is up to the implementation.
        return repository.loadDepartments()
    }
}
