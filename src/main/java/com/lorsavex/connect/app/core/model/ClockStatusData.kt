package com.lorsavex.connect.app.core.model

/** A clock status change pushed for a user: whether they are clocked in and on a break. */
data class ClockStatusData(
    var userId: String? = null,
    var userClockedIn: Boolean = false,
    var userOnBreak: Boolean = false,
)
