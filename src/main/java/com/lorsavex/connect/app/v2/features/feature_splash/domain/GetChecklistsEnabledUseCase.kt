/*
 * Reads whether checklists are enabled from a stored boolean preference.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import javax.inject.Inject

class GetChecklistsEnabledUseCase @Inject constructor(private val sharedPreferencesRepository: SharedPreferencesRepository): BaseUseCase<Unit, Boolean>() {


    override suspend fun executeUseCase(input: Unit): Boolean {
        // An absent key yields false, so checklists stay off until the flag has been saved as
        // true.
        return sharedPreferencesRepository.getBoolean("CHECKLISTS_ENABLED", false)

    }
}
