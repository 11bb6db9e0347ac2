package com.lorsavex.connect.app.core.model

import java.io.Serializable

/** A hotel or department a news post is aimed at, shown as a chip. */
data class Chip(
    var id: String? = null,
    var name: String? = null,
) : Serializable
