package com.lorsavex.connect.app.v2.features.feature_splash.domain

import androidx.compose.runtime.internal.StabilityInferred
import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class GetNfcOfflineReadsUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BaseUseCase<Unit, List<NfcRead>>() {

    override suspend fun executeUseCase(input: Unit): List<NfcRead> {
        // The TypeToken keeps the List element type at runtime, so Gson builds NfcRead items.
        val type = object : TypeToken<List<NfcRead>>() {}.type
        // Reads the offline NFC reads stored as JSON under NFC_OFFLINE_TAG_LIST. Gson returns null
        // for the empty default string, so with no reads stored the list is empty.
        return Gson().fromJson<List<NfcRead>>(
            sharedPreferencesRepository.getString(
                "NFC_OFFLINE_TAG_LIST",
                ""
            ),
            type
        ) ?: emptyList()
    }

}
