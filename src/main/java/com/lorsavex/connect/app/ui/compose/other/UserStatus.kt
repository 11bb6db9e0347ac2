/*
 * Closed set of clock statuses, each a singleton tagged with a fixed string key.
 */
package com.lorsavex.connect.app.ui.compose.other

sealed class UserStatus(val strKey: String) {
    object ClockedIn: UserStatus("clocked_in")
    object OnBreak: UserStatus("on_break")
    object ClockedOut : UserStatus("clocked_out")
    object Unknown: UserStatus("")
}
