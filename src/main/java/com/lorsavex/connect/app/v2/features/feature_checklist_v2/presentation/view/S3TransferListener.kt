/*
 * Adapts S3 transfer callbacks to an OnProgressListener. Byte progress becomes a whole percent,
 * and its growth since the previous callback is added to a counter whose total is reported. A
 * completed state reports the transfer id.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import android.util.Log

import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.OnProgressListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

import kotlin.jvm.internal.Ref

class S3TransferListener(
    private val progressListener: OnProgressListener?,
    private val totalProgress: Ref.IntRef
) : TransferListener {
    /**
     * Last percent seen for this transfer, so that only the increase is added to the counter.
     */
    private var lastPercent = 0

    /**
     * Errors are only logged; the progress listener hears nothing.
     */
    override fun onError(id: Int, ex: Exception) {
        Log.e("Transfer", "Error: $ex")
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // A zero total would divide by zero, so such callbacks are skipped.
        if (bytesTotal == 0L) {
            return
        }
        Log.e("Transfer", "Progress: $bytesCurrent/$bytesTotal")

        // Example: 512 of 2048 bytes gives 25, adding 25; a later 1024 gives 50, adding 25 more.
        // If several listeners share one counter, their increases add up.
        val percent = (bytesCurrent * 100 / bytesTotal).toInt()
        totalProgress.element += percent - lastPercent
        lastPercent = percent
        progressListener?.onProgress(totalProgress.element)
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        // Only COMPLETED reaches onFinished; other states are ignored.
        if (state == TransferState.COMPLETED) {
            Log.e("Transfer", "Completed")
            progressListener?.onFinished(id)
        }
    }
}
