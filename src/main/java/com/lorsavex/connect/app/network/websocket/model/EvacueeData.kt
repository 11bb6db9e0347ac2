/*
 * Immutable holder pairing an id with an evacuated flag; equality compares both.
 */
package com.lorsavex.connect.app.network.websocket.model

data class EvacueeData(val id: String, val evacuated: Boolean)
