/*
 * A logbook checklist: it hands the shared task fields to Checklist and adds colour, role, outlet
 * and a recurrence frequency. It also offers the first undone task and fixes how its tasks are
 * displayed.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist.domain.model

import com.lorsavex.connect.app.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LogbooksChecklist(
    id: String = "",
    name: String? = null,
    taskCount: Int = 0,
    taskDoneCount: Int = 0,
    warn: Boolean = false,
    taskList: MutableList<ChecklistTask> = mutableListOf(),
    val colour: String? = null,
    val frequency: Frequency = Frequency.GENERAL,
    val role: String? = null,
    val outlet: String? = null
) : Checklist(id, name, taskCount, taskDoneCount, warn, taskList), Serializable {

    /** The first top-level task still to do, or null when every task is done. */
    val firstTaskPending: ChecklistTask?
        get() = tasks.firstOrNull { !it.isDone }

    enum class Frequency(val resourceName: Int): Serializable {
        @SerializedName("CF_0") DAILY(R.string.daily),
        @SerializedName("CF_1") WEEKLY(R.string.weekly),
        @SerializedName("CF_2") MONTHLY(R.string.monthly),
        @SerializedName("CF_3") QUARTERLY(R.string.quarterly),
        @SerializedName("CF_4") YEARLY(R.string.yearly),
        @SerializedName("CF_5") GENERAL(R.string.non_recurring)
    }

    /**
     * Top-level tasks show warnings, comments and attachments, and NFC is shown. Avatars are shown
     * for neither tasks nor subtasks, and subtasks show no warning.
     */
    override fun showAvatarInTask(): Boolean = false
    override fun showWarningInTask(): Boolean = true
    override fun showAvatarInSubtask(): Boolean = false
    override fun showWarningInSubtask(): Boolean = false
    override fun showCommentsInTask(): Boolean = true
    override fun showAttachmentsInTask(): Boolean = true
    override fun showNFC(): Boolean = true
}
