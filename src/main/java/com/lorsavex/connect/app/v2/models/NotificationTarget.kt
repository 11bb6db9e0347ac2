/*
 * Wraps one optional owner, which defaults to null, so an empty target is valid.
 */
package com.lorsavex.connect.app.v2.models

data class NotificationTarget(
    var owner: NotificationTargetOwner? = null
)
