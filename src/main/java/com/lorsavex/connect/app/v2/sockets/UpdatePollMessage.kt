/*
 * Pairs an id with an evacuated flag; equality compares both fields.
 */
package com.lorsavex.connect.app.v2.sockets

data class UpdatePollMessage(val id: String, val evacuated: Boolean)
