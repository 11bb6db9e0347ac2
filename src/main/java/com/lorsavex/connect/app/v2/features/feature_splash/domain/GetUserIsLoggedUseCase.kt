/*
 * Reports whether a user is logged in, passing the splash repository's answer through unchanged;
 * it takes no input.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.repository.SplashRepository
import javax.inject.Inject

class GetUserIsLoggedUseCase @Inject constructor(
    private val splashRepository: SplashRepository
) : BaseUseCase<Unit, Boolean>() {

    override suspend fun executeUseCase(input: Unit): Boolean = splashRepository.isUserLogged()

}
