/*
 * Serializable pair of a required, mutable id and display name.
 */
package com.lorsavex.connect.app.core.session.app.domain.model

import java.io.Serializable

data class StarterPack(
    var id: String,
    var name: String
) : Serializable
