package com.lorsavex.connect.app.core.model

/** An id and a name: a category, country or county of a supplier. */
data class BasicModel(
    val id: String = "",
    val name: String = "",
)
