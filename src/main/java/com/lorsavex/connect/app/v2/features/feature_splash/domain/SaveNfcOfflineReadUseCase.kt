/*
 * Records an offline NFC tag read. It sets the PENDING_NFC_OFFLINE_TAG flag, parses the stored
 * JSON list of NfcRead, and then either updates the time of the entry with the same tagId or
 * appends a new one. It then writes the list back under NFC_OFFLINE_TAG_LIST.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class SaveNfcOfflineReadUseCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BaseUseCase<String, Unit>() {

    override suspend fun executeUseCase(input: String) {
        // The time is kept as month/day/year text with a 24-hour clock, formatted with the
        // device's default locale.
        val currentTime = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault()).format(Date())
        // The pending flag is set before the list is read or written.
        sharedPreferencesRepository.saveBoolean("PENDING_NFC_OFFLINE_TAG", true)
        val nfcOfflineTagListString: String = sharedPreferencesRepository.getString("NFC_OFFLINE_TAG_LIST", "")
        val type = object : TypeToken<List<NfcRead>>() {}.type
        // A null parse result becomes an empty list, so the first read still gets stored.
        val readsList = Gson().fromJson<List<NfcRead>>(nfcOfflineTagListString, type)?.toMutableList() ?: mutableListOf()
        val read =  readsList.firstOrNull { it.tagId == input }
        // A repeat read of a known tag overwrites that entry's time in place instead of adding a
        // second entry. An unknown tag is appended at the end.
        read?.apply { time = currentTime } ?: run {
            readsList.add(NfcRead(input, currentTime))
        }
        val updatedNfcReadListString = Gson().toJson(readsList)
        sharedPreferencesRepository.saveString("NFC_OFFLINE_TAG_LIST", updatedNfcReadListString)
    }
}
