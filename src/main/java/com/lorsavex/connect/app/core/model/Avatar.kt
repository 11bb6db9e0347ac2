package com.lorsavex.connect.app.core.model

import java.io.Serializable

/** A profile picture: its thumbnail, the full picture and one waiting for approval. */
data class Avatar(
    var thumb: String? = null,
    var full: String? = null,
    var pendingThumb: String? = null,
) : Serializable
