package com.lorsavex.connect.app.core.session.app.domain.use_case

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.core.session.app.domain.repository.UserRepository
import com.lorsavex.connect.app.network.websocket.model.InAppLoginRequest

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * A use case responsible for handling in-app login requests.
 * This class inherits from [BaseUseCase],
 * and its implementation delegates all core logic execution to the [userRepository].
 */
class GetLoginInAppRequestLiveUseCase @Inject constructor(private val userRepository: UserRepository) : BaseUseCase<Unit, Flow<InAppLoginRequest>>() {
    /**
     * Input is Unit because the stream takes no parameters. A null from the repository is returned
     * as is, so callers must handle having no stream at all.
     */
    override suspend fun executeUseCase(input: Unit): Flow<InAppLoginRequest> {
        return userRepository.getLoginInAppRequestLive()
    }

}
