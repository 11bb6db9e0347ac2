/*
 * Holds a single optional room id, which stays null unless it is set.
 */
package com.lorsavex.connect.app.v2.models

data class NotificationTargetOwnerRoom(
    var id: String? = null
)
