/*
 * Holds a titled note with content and a date range, where both dates default to creation time.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model

import java.util.Date

data class RosterNotes (
    var content: String? = null,
    var startDate: Date? = Date(),
    var endDate: Date? = Date(),
    var title: String? = null,
)
