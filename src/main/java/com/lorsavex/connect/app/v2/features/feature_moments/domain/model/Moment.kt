/*
 * Holds one moment record and builds display strings from its dates. The two counters turn elapsed
 * time into a " (N years)" or " (N months)" label with the same month arithmetic on Date fields.
 * celebrationCounter reads momentHappening, and timeFromFirstCelebration parses
 * teamMomentConfig.momentDate from text. The other helpers return an ordinal suffix from string
 * resources or a two-digit day, month or year. All helpers except the suffix lookup catch
 * exceptions and return an empty string instead of throwing.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.model

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.MomentType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every field is mutable. teamMomentConfig is the only field that cannot be null, and it defaults
 * to an empty MomentRepeat, so timeFromFirstCelebration can read momentDate without a null check
 * on the config.
 */
data class Moment(
    var id: String? = null,
    var momentHappening: Date? = null,
    var momentType: String? = null,
    var title: String? = null,
    var notes: String? = null,
    var user: User? = null,
    var color: String? = null,
    var teamMomentConfig: MomentRepeat = MomentRepeat(),
    var timesShared: String? = null,
    var sharedMessages: List<MomentShare>? = emptyList(),
    var sharedNews: List<MomentShare>? = emptyList()
) {

    /*Time elapsed since the moment happened, for birthday or work anniversary*/
    fun celebrationCounter(): String {
        var counter = ""
        if (momentHappening != null) {
            // Only these two type names get a label, and any other momentType returns an empty
            // string.
            if (momentType == MomentType.WORK_ANNIVERSARY.name || momentType == MomentType.BIRTHDAY.name) {
                try {
                    // Whole months elapsed are counted, so a December moment counted in January
                    // gives years = 0.
                    val months = (Date().year - momentHappening!!.year) * 12 + Date().month - momentHappening!!.month
                    // Integer division floors the result: day 15 as the original day, 36 calendar
                    // months later and today being day 10 gives (36 - 1) / 12 = 2 years.
                    val years = (months - if (Date().date < momentHappening!!.date) 1 else 0) / 12

                    if (years >= 1) {
                        counter = " ($years years)"
                    } else if (years < 1 && months > 1) {
                        // Calendar months are counted, so day 20 to day 5 two months later still
                        // shows "(2 months)".
                        counter = " ($months months)"
                    } else if (years < 1 && months == 1 && Date().date > momentHappening!!.date) {
                        // With exactly one calendar month, the label needs today's day to be past
                        // the original day, so the same day gives an empty string.
                        counter = " (1 month)"
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
        }
        return counter
    }

    fun getDayOfMonthSuffix(n: Int): String {
        // Numbers 11 to 13 take the "other" suffix even though they end in 1, 2 or 3.
        return if (n in 11..13) {
            LorsavexApplication.getContext()
                .getString(R.string.moments_other_sufix)
        } else when (n % 10) {
            1 -> LorsavexApplication.getContext()
                .getString(R.string.moments_one_sufix)

            2 -> LorsavexApplication.getContext()
                .getString(R.string.moments_two_sufix)

            3 -> LorsavexApplication.getContext()
                .getString(R.string.moments_three_sufix)

            else -> LorsavexApplication.getContext()
                .getString(R.string.moments_other_sufix)
        }
    }

    fun momentHappeningDay(): String {
        return try {
            // "dd" pads with a zero, so day 5 gives "05". A null momentHappening makes format
            // throw, and the result is then "".
            val df = SimpleDateFormat("dd", Locale.getDefault())
            df.format(momentHappening)
        } catch (error: Exception) {
            error.printStackTrace()
            ""
        }
    }

    fun momentHappeningMonth(): String {
        return try {
            val df = SimpleDateFormat("MM", Locale.getDefault())
            df.format(momentHappening)
        } catch (error: Exception) {
            error.printStackTrace()
            ""
        }
    }

    fun momentHappeningYear(): String {
        return try {
            // "yy" keeps only the last two digits of the year.
            val df = SimpleDateFormat("yy", Locale.getDefault())
            df.format(momentHappening)
        } catch (error: Exception) {
            error.printStackTrace()
            ""
        }
    }

    fun timeFromFirstCelebration(): String {
        var counter = ""
        try {
            // The text must match month abbreviation, day, year and a 12-hour time with an AM/PM
            // marker, using the default locale's month names. A null value or a mismatch throws
            // and yields "".
            val firstTimeHappened = SimpleDateFormat(
                "MMM dd, yyyy hh:mm:ss a",
                Locale.getDefault()
            ).parse(
                teamMomentConfig.momentDate
            )
            // This repeats the celebrationCounter arithmetic but does not check momentType.
            val months = (Date().year - firstTimeHappened.year) * 12 + Date().month - firstTimeHappened.month
            val years = (months - if (Date().date < firstTimeHappened.date) 1 else 0) / 12

            if (years >= 1) {
                counter = " ($years years)"
            } else if (years < 1 && months > 1) {
                counter = " ($months months)"
            } else if (years < 1 && months == 1 && Date().date > firstTimeHappened.date) {
                counter = " (1 month)"
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return counter
    }
}
