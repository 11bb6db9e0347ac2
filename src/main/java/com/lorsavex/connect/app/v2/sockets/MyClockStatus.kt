/*
 * Clock state for one user; only the nullable timeStamp can be reassigned.
 */
package com.lorsavex.connect.app.v2.sockets

import org.joda.time.Instant

data class MyClockStatus(
    val userId: String, val userOnBreak: Boolean, val userClockedIn: Boolean, val clockStatus: String, var timeStamp: Instant?)
