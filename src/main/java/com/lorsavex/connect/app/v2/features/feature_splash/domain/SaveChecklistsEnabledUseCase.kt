/*
 * Stores the given flag under CHECKLISTS_ENABLED in shared preferences and replaces any earlier
 * value; nothing is read or checked first.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import javax.inject.Inject

class SaveChecklistsEnabledUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BaseUseCase<Boolean, Unit>() {

    override suspend fun executeUseCase(input: Boolean) {
        sharedPreferencesRepository.saveBoolean("CHECKLISTS_ENABLED", input)
    }
}
