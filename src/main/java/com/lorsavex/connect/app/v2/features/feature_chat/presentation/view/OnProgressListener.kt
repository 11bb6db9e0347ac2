/*
 * Callback pair for upload progress percentages and for completion by upload id.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

interface OnProgressListener {
     fun onProgress(progress: Int)
     fun onFinished(uploadId : Int)
}
