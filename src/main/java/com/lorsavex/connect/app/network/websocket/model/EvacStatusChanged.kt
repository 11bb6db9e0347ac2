/*
 * Immutable holder pairing an id with a status string; equality compares both.
 */
package com.lorsavex.connect.app.network.websocket.model

data class EvacStatusChanged(
    val id: String,
    val status: String
)
