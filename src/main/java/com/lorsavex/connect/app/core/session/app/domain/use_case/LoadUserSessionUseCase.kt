package com.lorsavex.connect.app.core.session.app.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.session.app.domain.repository.UserRepository

import javax.inject.Inject

/**
 * A use case responsible for loading the user session data.
 * This class inherits from [BaseUseCase],
 * and its implementation delegates all core logic execution to the [repository].
 */
class LoadUserSessionUseCase @Inject constructor(private val repository: UserRepository) : BaseUseCase<Unit, Resource<UserSession>>() {
    /**
     * UserSession is an object, so a successful Resource always holds the one shared instance that
     * every caller reads, never a separate copy.
     */
    override suspend fun executeUseCase(input: Unit): Resource<UserSession> {
        return repository.loadUserSession()
    }
}
