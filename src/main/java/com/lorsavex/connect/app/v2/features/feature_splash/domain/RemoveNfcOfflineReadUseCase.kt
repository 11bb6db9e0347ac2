/*
 * Removes one tag's entry from the offline NFC read list in shared preferences. It parses the
 * stored JSON list, drops the entry whose tagId equals the input, and writes the result back under
 * the same key that SaveNfcOfflineReadUseCase fills.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class RemoveNfcOfflineReadUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BaseUseCase<String, Unit>() {

    override suspend fun executeUseCase(input: String) {
        val nfcOfflineTagListString: String = sharedPreferencesRepository.getString("NFC_OFFLINE_TAG_LIST", "")
        val type = object : TypeToken<List<NfcRead>>() {}.type
        val readsList = Gson().fromJson<List<NfcRead>>(nfcOfflineTagListString, type)?.toMutableList() ?: mutableListOf()
        // Only the first entry with a matching tagId is removed; later duplicates, if any, stay in
        // the list.
        val read = readsList.firstOrNull { it.tagId == input }
        read?.let { readsList.remove(it) }
        // With no match, the list is written back unchanged.
        val updatedNfcReadListString = Gson().toJson(readsList)
        sharedPreferencesRepository.saveString("NFC_OFFLINE_TAG_LIST", updatedNfcReadListString)
    }
}
