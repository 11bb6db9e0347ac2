/*
 * Runs ML Kit QR scanning on CameraX analysis frames and reports to the listener: the first code's
 * raw value on success, or onFailure when no code is found or the scan fails.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain

import android.graphics.ImageFormat
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class QrCodeAnalyzer(private val listener: QrScannerListener) : ImageAnalysis.Analyzer {
    /**
     * Frames in any other format are closed without being scanned.
     */
    private val supportedImageFormats = listOf(ImageFormat.YUV_420_888, ImageFormat.YUV_422_888, ImageFormat.YUV_444_888)

    @ExperimentalGetImage
    override fun analyze(image: ImageProxy) {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()

        if (image.format in supportedImageFormats) {
            val barcodeScanner = BarcodeScanning.getClient(options)

            // Passing the frame's rotation lets the scanner read the code in the camera's
            // orientation.
            val inputImage = InputImage.fromMediaImage(image.image!!, image.imageInfo.rotationDegrees)

            barcodeScanner.process(inputImage).addOnSuccessListener { barcodes ->
                if (barcodes.isEmpty()) {
                    listener.onFailure()
                } else {
                    // If the first barcode's raw value is null, neither callback runs for this
                    // frame.
                    barcodes.first().rawValue?.let { listener.onQrDetected(it) }
                }
            }.addOnFailureListener {
                listener.onFailure()
            }.addOnCompleteListener {
                // Closing only after the asynchronous scan completes keeps the frame's buffer
                // valid while ML Kit reads it.
                image.close()
                barcodeScanner.close()
            }
        } else {
            image.close()
        }
    }
}
