/*
 * Drives NextMonthAction and PreviousMonthAction over one shared set of month, year and
 * selected-days states, and checks the date range each action hands to its callback, written as
 * year-month-day strings.
 */
package com.lorsavex.connect.app.core

import androidx.compose.runtime.mutableStateOf
import com.lorsavex.connect.app.ui.compose.inputs.NextMonthAction
import com.lorsavex.connect.app.ui.compose.inputs.PreviousMonthAction
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** The calendar's month arrows select the whole new month, first to last day (mended last session). */
class MonthRangeTest {
    /**
     * Calendar months are zero-based, hence the + 1; both ends of the range must be non-null or !!
     * throws.
     */
    private fun days(range: Pair<Date?, Date?>) = listOf(range.first!!, range.second!!).map {
        Calendar.getInstance().apply { time = it }.let { c -> "${c[Calendar.YEAR]}-${c[Calendar.MONTH] + 1}-${c[Calendar.DAY_OF_MONTH]}" }
    }

    @Test
    fun nextAndPreviousMonthSelectTheWholeMonth() {
        var selected: Pair<Date?, Date?>? = null
        val month = mutableStateOf(Calendar.DECEMBER)
        val year = mutableStateOf(2026)
        val days = mutableStateOf<Pair<Calendar?, Calendar?>?>(null)
        // December 2026 plus one month crosses the year, so the range is 1 to 31 January 2027.
        NextMonthAction({ selected = it }, month, year, days)()
        assertEquals(listOf("2027-1-1", "2027-1-31"), days(selected!!))
        PreviousMonthAction({ selected = it }, month, year, days)()
        // The states carry January 2027 over from the first call, so two steps back reach November
        // 2026, whose last day is the 30th.
        PreviousMonthAction({ selected = it }, month, year, days)()
        assertEquals(listOf("2026-11-1", "2026-11-30"), days(selected!!))
    }
}
