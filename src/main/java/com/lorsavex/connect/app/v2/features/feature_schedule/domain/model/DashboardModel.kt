/*
 * Gathers the schedule dashboard's pieces: text, an image file, shift and appointment summaries,
 * the next shift, appointment and leave shift, and leave balances.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.feature_schedule.domain.model.LeaveBalances
import com.lorsavex.connect.app.v2.feature_schedule.domain.model.NextAppointment
import com.lorsavex.connect.app.v2.feature_schedule.domain.model.NextShift
import com.lorsavex.connect.app.v2.feature_schedule.domain.model.Summary

/**
 * Every field defaults to null, so a model can hold only some pieces and readers must null-check
 * each one; shift and appointment summaries share one type.
 */
data class DashboardModel(
    val text: String? = null,
    val image: File? = null,
    val shifts: Summary? = null,
    val nextShift: NextShift? = null,
    val appointments: Summary? = null,
    val nextAppointment: NextAppointment? = null,
    val nextLeaveShift: NextShift? = null,
    val leaveRequestBalances: LeaveBalances? = null
)
