/*
 * Sources an attachment can come from, passed to OnOptionSelectedListener.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

enum class AttachmentType {
    CAMERA, GALLERY, DOCUMENT
}
