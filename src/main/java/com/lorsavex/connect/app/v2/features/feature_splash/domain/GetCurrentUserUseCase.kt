/*
 * Fetches the current user through the splash repository with the same four-attempt retry and
 * growing pause. On success it records a logged-in flag in shared preferences before returning the
 * result.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.repository.SplashRepository
import javax.inject.Inject
import kotlinx.coroutines.delay

class GetCurrentUserUseCase @Inject constructor(private val splashRepository: SplashRepository,
                                                private val sharedPreferencesRepository: SharedPreferencesRepository): BaseUseCase<Unit, Resource<Boolean>>() {

    var countError = 0
    val MAX_RETRY = 3
    val DELAY = 1000L

    override suspend fun executeUseCase(input: Unit): Resource<Boolean> {
        // Reset on each run so an earlier execution's failures do not shorten this one's retries.
        countError = 0
        while (true) {
            when (val result = splashRepository.getCurrentUser()) {
                is Resource.Success -> {
                    savePreferencesFromCurrentUser()
                    return result
                }
                is Resource.Error -> {
                    countError++
                    if ((MAX_RETRY + 1) == countError) {
                        // A new Error is built from the fourth failure's message, and no
                        // preference is written on this path.
                        return Resource.Error(result.errorMessage)
                    }
                    // Back off a little longer after each failed attempt
                    delay(DELAY * countError)
                }
            }
        }
    }

    /**
     * Sets isLogged to true, and is called only after a successful fetch.
     */
    private fun savePreferencesFromCurrentUser() {
        sharedPreferencesRepository.saveBoolean("isLogged", true)
    }
}
