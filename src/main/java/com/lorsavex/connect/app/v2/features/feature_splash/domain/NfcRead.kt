/*
 * Pairs a scanned NFC tag id with a mutable time string.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

data class NfcRead(
    val tagId: String,
    var time: String
)
