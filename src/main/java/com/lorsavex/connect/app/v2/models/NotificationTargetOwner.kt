/*
 * Pairs an optional owner id with an optional room; both default to null when absent.
 */
package com.lorsavex.connect.app.v2.models

data class NotificationTargetOwner(
    var id: String? = null,
    var room: NotificationTargetOwnerRoom? = null
)
