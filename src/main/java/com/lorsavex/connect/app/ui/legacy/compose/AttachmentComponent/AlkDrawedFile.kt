/*
 * Pairs an optional new picture string with an optional existing File.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import com.lorsavex.connect.app.core.model.File

data class AlkDrawedFile(
    val newPic:String?,
    val oldPic: File?
)
