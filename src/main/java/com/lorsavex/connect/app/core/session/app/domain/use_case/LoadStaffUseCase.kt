/*
 * Fetches staff members as a Resource of Users by delegating to the injected StaffRepository,
 * returning its result unchanged.
 */
package com.lorsavex.connect.app.core.session.app.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.repository.StaffRepository

import javax.inject.Inject

class LoadStaffUseCase @Inject constructor(private val repository: StaffRepository) {
    suspend operator fun invoke(): Resource<List<User>>? {
        // No argument is passed, so the interface default q = null applies and no query string is
        // sent.
        return repository.loadStaff()
    }
}
