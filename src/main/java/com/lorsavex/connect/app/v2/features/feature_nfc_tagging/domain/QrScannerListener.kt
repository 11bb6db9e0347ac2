/*
 * Callbacks through which QrCodeAnalyzer reports a decoded QR string or a failed frame.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain

interface QrScannerListener {
    fun onQrDetected(result: String)
    fun onFailure()
}
