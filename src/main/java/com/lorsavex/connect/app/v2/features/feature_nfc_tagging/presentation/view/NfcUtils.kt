package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.util.Log
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

// Function to extract payload as String from an NdefRecord
private fun extractPayload(record: NdefRecord): String? {
    val payload = record.payload
    // The first byte is read as the length of a prefix to skip, plus itself: for a text record
    // with status byte 2 and language "en", decoding starts at index 3. An empty payload gives null.
    if (payload.isEmpty()) return null
    return String(payload.copyOfRange(payload[0] + 1, payload.size), Charsets.UTF_8)

}
fun BaseActivity.ifNfcAvailable(): Boolean {
    // No adapter means no NFC hardware, reported as false.
    return (this.getSystemService("nfc") as NfcManager).defaultAdapter?.isEnabled ?: false
}
/**
 * Null means no adapter; false means NFC is present but turned off.
 */
fun isNfcAvailable(): Boolean? {
    return NfcAdapter.getDefaultAdapter(LorsavexApplication.getContext())?.isEnabled
}

// Function to process NdefMessages and extract payloads
fun processNdefMessages(ndefMessages: Array<NdefMessage?>): List<String> {
    // Concatenate all records from all NdefMessages
    val allRecords = mutableListOf<NdefRecord>()
    for (message in ndefMessages) {
        // Null messages add no records; record order is kept across messages.
        allRecords.addAll(message?.records?.toList() ?: emptyList())
    }
    // Extract payloads as String from all records
    val payloads = mutableListOf<String>()
    for (record in allRecords) {
        payloads.add(extractPayload(record) ?: continue)
    }
    return payloads
}
fun MainTabActivity.readNfcIntent( intent: Intent){
    // Get NDEF messages from the intent
    val rawMessages = intent?.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
    if (rawMessages != null) {
        // Process and extract payload from each NDEF message
        val ndefMessages: Array<NdefMessage?> = Array(rawMessages.size) { i -> rawMessages[i] as NdefMessage }
        val payloads = processNdefMessages(ndefMessages)
        if (payloads.isEmpty()) return
        // Only the first payload is used for lookup.
        if(nfcLinkBottomSheet == null){
            Log.d("NFC", "Get NFC content with ID: "+payloads.first())
            nfcViewModel.findTag(payloads.first())
        }else {
            if(nfcViewModel.tagIdentity != null){
                // The tag must match the expected identity; on mismatch the identity is cleared,
                // and on match nothing happens here.
                if(payloads.first() != "alkimiinfc://"+nfcViewModel.tagIdentity){
                    nfcViewModel.tagIdentity = null
                    this.wrongTag()
                }
            }else{
                // With no expected identity, every payload is passed on for linking.
                nfcViewModel.linkNfcTag(payloads)
            }
        }
    }
}
fun MainTabActivity.readQrIntent( intent: Intent){
    Log.d("NFC", "Get QR content with ID: "+intent.data)
    // Without a data URI this passes the string "null".
    nfcViewModel.findTag(intent.data.toString())
}
