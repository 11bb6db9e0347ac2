/*
 * Asks the splash repository to check the app version, retrying failed calls with a growing pause.
 * It hands back the first success or the last failure.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.repository.SplashRepository
import javax.inject.Inject
import kotlinx.coroutines.delay

class CheckAppVersionUseCase @Inject constructor(private val splashRepository: SplashRepository): BaseUseCase<Unit, Resource<Int>>() {

    var countError = 0
    val MAX_RETRY = 3
    val DELAY = 1000L

    override suspend fun executeUseCase(input: Unit): Resource<Int> {
        var lastError: String? = ""
        countError = 0
        while (true) {
            when (val result = splashRepository.checkAppVersion()) {
                is Resource.Success -> {
                    return result
                }
                is Resource.Error -> {
                    countError++
                    lastError = result.errorMessage
                    // Four attempts in all: failures one to three wait 1000, 2000 and 3000 ms
                    // before retrying, and the fourth failure stops the loop.
                    if ((MAX_RETRY + 1) == countError) {
                        break
                    }
                    // Back off a little longer after each failed attempt
                    delay(DELAY * countError)
                }
            }
        }
        // Only reached after the fourth failure, carrying that attempt's error message.
        return Resource.Error(lastError)
    }
}
