/*
 * Empties the stored offline NFC read list. It reads the JSON list from shared preferences under
 * NFC_OFFLINE_TAG_LIST, clears it and writes the empty list back under the same key, so later
 * reads of that key parse to an empty list.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class RemoveAllNfcOfflineReadsUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BaseUseCase<Unit, Unit>() {

    override suspend fun executeUseCase(input: Unit) {
        val nfcOfflineTagListString: String = sharedPreferencesRepository.getString("NFC_OFFLINE_TAG_LIST", "")
        val type = object : TypeToken<List<NfcRead>>() {}.type
        // A null parse result falls back to an empty mutable list, so the clear and write still
        // run.
        val readsList = Gson().fromJson<List<NfcRead>>(nfcOfflineTagListString, type)?.toMutableList() ?: mutableListOf()
        readsList.clear()
        // Serializing the cleared list stores "[]" rather than removing the key.
        val updatedNfcReadListString = Gson().toJson(readsList)
        sharedPreferencesRepository.saveString("NFC_OFFLINE_TAG_LIST", updatedNfcReadListString)
    }
}
