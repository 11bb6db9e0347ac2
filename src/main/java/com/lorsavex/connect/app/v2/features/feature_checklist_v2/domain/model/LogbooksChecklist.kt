/*
 * Extends the base Checklist with a display colour, a role and a recurrence frequency, and passes
 * the shared fields straight to the parent constructor. Frequency defaults to GENERAL when it is
 * not given.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

import com.lorsavex.connect.app.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LogbooksChecklist(
    id: String = "",
    name: String? = null,
    taskCount: Int = 0,
    taskDoneCount: Int = 0,
    warn: Boolean = false,
    taskList: List<ChecklistTask> = ArrayList(),
    val colour: String? = null,
    val frequency: Frequency = Frequency.GENERAL,
    val role: String? = null
) : Checklist(
    id, name, taskCount, taskDoneCount, warn, taskList
), Serializable {
    /**
     * Gson maps the wire codes CF_0 to CF_5 to these values; each one carries a string resource id
     * for its label, with GENERAL shown as non-recurring.
     */
    enum class Frequency(val resourceName: Int) : Serializable {
        @SerializedName("CF_0")
        DAILY(R.string.daily),
        @SerializedName("CF_1")
        WEEKLY(R.string.weekly),
        @SerializedName("CF_2")
        MONTHLY(R.string.monthly),
        @SerializedName("CF_3")
        QUARTERLY(R.string.quarterly),
        @SerializedName("CF_4")
        YEARLY(R.string.yearly),
        @SerializedName("CF_5")
        GENERAL(R.string.non_recurring),
    }
}
