/*
 * Fetches the current user's permissions from the splash repository and stores the three
 * recognised ones as booleans in shared preferences, keyed by the permission name. A failed fetch
 * is retried by recursion with a delay that grows on each failure. A counter on the instance
 * tracks the failures and is reset whenever a result is returned.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetPermissionsQuery
import com.lorsavex.connect.app.v2.features.feature_splash.repository.SplashRepository
import kotlinx.coroutines.delay
import javax.inject.Inject

class GetPermissionsUseCase @Inject constructor(
    private val splashRepository: SplashRepository,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BaseUseCase<Unit, Resource<Boolean>>() {

    /**
     * Consecutive failures so far; both exits reset it to 0, so the next call starts a fresh retry
     * cycle.
     */
    var countError = 0
    val MAX_RETRY = 3
    val DELAY = 1000L

    /**
     * With MAX_RETRY at 3, a fetch that keeps failing runs four times in total, waiting 1 s, 2 s
     * and 3 s between attempts before the error is returned.
     */
    override suspend fun executeUseCase(input: Unit): Resource<Boolean> {

        return when (val response = splashRepository.getPermissions()) {
            is Resource.Success -> {
                countError = 0
                // Null data saves nothing, yet the call still reports success.
                savePreferencesFromPermissions(response.data ?: emptyList())

                Resource.Success(true)
            }
            is Resource.Error ->  {
                countError++

                // Retry with a growing delay until the retry limit is exceeded
                if (MAX_RETRY + 1 <= countError) {
                    countError = 0
                    Resource.Error(response.errorMessage)
                } else {
                    delay(DELAY * countError)
                    executeUseCase(input)
                }
            }
        }

    }

    private fun savePreferencesFromPermissions(permissionList: List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Permission>) {
        // Names other than the three listed are ignored, and a null allowed flag is stored as
        // false; a repeated name overwrites the earlier value.
        permissionList.forEach { permission ->
            when(permission.name()) {
                "Logbooks::add_nfc_tags" ->
                    sharedPreferencesRepository.saveBoolean(
                        "Logbooks::add_nfc_tags",
                        permission.allowed() ?: false
                    )
                "MySchedule::manager" ->
                    sharedPreferencesRepository.saveBoolean(
                        "MySchedule::manager",
                        permission.allowed() ?: false
                    )
                "Special::create_news" ->
                    sharedPreferencesRepository.saveBoolean(
                        "Special::create_news",
                        permission.allowed() ?: false
                    )
            }
        }
    }

}
