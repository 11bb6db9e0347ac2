/*
 * Pairs a room id with the users typing in it; typers starts empty.
 */
package com.lorsavex.connect.app.core.model

data class TypingData(
    var room_id_int: String? = null,
    var typers: ArrayList<TyperData> = arrayListOf()
)
