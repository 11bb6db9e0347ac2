/*
 * Describes a tag whose name is required while id and color may be null.
 */
package com.lorsavex.connect.app.core.model

import java.io.Serializable

data class Tag(
    var id: String? = null,
    var name: String,
    var color: String? = null
) : Serializable
