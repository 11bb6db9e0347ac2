/*
 * Pairs a required name with an optional id.
 */
package com.lorsavex.connect.app.core.model

data class Group(
    var id: String? = null,
    var name: String
)
