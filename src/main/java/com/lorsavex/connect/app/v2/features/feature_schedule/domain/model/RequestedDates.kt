/*
 * Holds the mutable list of day nodes requested in one leave.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import java.io.Serializable

class RequestedDates(
    var nodes: MutableList<LeaveNodes>
) : Serializable
