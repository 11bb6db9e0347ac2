/*
 * Asks the repository for the next leave Date. The bounds are built from getFirstDayOfYear for the
 * current year and getLastDayOfYear for the following year.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave.getFirstDayOfYear
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave.getLastDayOfYear
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class GetNextUpcomingLeavesUseCase @Inject constructor(
    private val repository: ScheduleRepository
) {
    suspend operator fun invoke(
    ): Resource<Date?> {
        // A new formatter on each call avoids sharing a non-thread-safe SimpleDateFormat. It uses
        // the device's default time zone and locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dateFrom = dateFormat.format(getFirstDayOfYear(Calendar.getInstance().get(Calendar.YEAR)))
        // The +1 places the upper bound in the year after the current one.
        val dateTo =
            dateFormat.format(getLastDayOfYear(Calendar.getInstance().get(Calendar.YEAR) + 1))

        return repository.getUpcomingLeaves(dateFrom, dateTo)
    }
}
