/*
 * Wraps the list of selected image URIs in one value.
 */
package com.lorsavex.connect.app.core.model.comms

import android.net.Uri

data class MatisseImagesSelected(
    var uris: List<Uri>
)
