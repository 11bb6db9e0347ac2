package com.lorsavex.connect.app.v3.features.feature_nfc_offline.data.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel.NfcTag

/**
 * Repository para operaciones NFC Offline
 */
interface NfcOfflineRepository {
    /**
     * Busca tags NFC por identificadores
     */
    suspend fun findTags(identifiers: List<String>): Resource<List<NfcTag>>
}
