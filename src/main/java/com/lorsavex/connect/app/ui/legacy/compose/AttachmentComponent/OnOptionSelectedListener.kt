/*
 * A single-method callback that can be written as a lambda, reporting a chosen AttachmentType.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

fun interface OnOptionSelectedListener {
    fun onOptionSelected(type: AttachmentType)
}
