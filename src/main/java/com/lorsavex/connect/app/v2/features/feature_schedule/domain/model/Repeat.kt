/*
 * Describes a schedule repetition: kind and interval, weekly days or monthly rule, and an end by
 * count or date.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import com.lorsavex.connect.app.graphql.type.RepeatMonthlyEnum
import com.lorsavex.connect.app.graphql.type.RepeatScheduleEnum
import com.lorsavex.connect.app.graphql.type.RepeatWeeklyEnum
import java.io.Serializable

/**
 * Every field is nullable and defaults to null.
 */
data class Repeat(
    var repeatSchedule: RepeatScheduleEnum? = null,
    var repeatEvery: Int? = null,
    var weeklyRepeatOnDays: List<RepeatWeeklyEnum>? = null,
    var monthlyRepeatOn: RepeatMonthlyEnum? = null,
    var endsAfter: Int? = null,
    var endsOnDate: String? = null
) : Serializable
