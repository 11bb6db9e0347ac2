/*
 * Models a room's maintenance checklist as a Checklist subclass that also carries the room and an
 * overall room status. Changes to task completion, subtask completion and task warnings go through
 * the superclass first and then through updateStatus. updateStatus moves status between the four
 * completion states based on its previous value. The show* overrides set fixed per-task display
 * flags, and Gson annotations map the propertyRoom and overallRoomStatus JSON keys onto room and
 * status.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.MaintenanceRoomStatusEnum
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.Checklist
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * status defaults to NOT_COMPLETED. A null status reaches the else branch of updateStatus and
 * stays null.
 */
class RoomChecklist(
    id: String,
    name: String? = null,
    taskCount: Int = 0,
    taskDoneCount: Int = 0,
    warn: Boolean = false,
    taskList: List<ChecklistTask> = arrayListOf(),
    @SerializedName("propertyRoom")
    var room: Room,
    @SerializedName("overallRoomStatus")
    var status: MaintenanceRoomStatusEnum? = MaintenanceRoomStatusEnum.NOT_COMPLETED,
    var hasNfcTag: Boolean = false
) : Checklist(id, name, taskCount, taskDoneCount, warn, taskList), Serializable {

    /**
     * Builds a new RoomChecklist with any chosen arguments replaced. If room is not replaced, both
     * copies hold the same Room instance, so changes to its var fields show in both. The status
     * passed in is used as given and is not recomputed.
     */
    fun copy(
        id: String = this.id,
        name: String? = this.name,
        taskCount: Int = this.taskCount,
        taskDoneCount: Int = this.taskDoneCount,
        warn: Boolean = this.warn,
        taskList: List<ChecklistTask> = this.taskList,
        room: Room = this.room,
        status: MaintenanceRoomStatusEnum? = this.status,
        hasNfcTag: Boolean = this.hasNfcTag
    ): RoomChecklist = RoomChecklist(id, name, taskCount, taskDoneCount, warn, taskList, room, status, hasNfcTag)

    // Recomputes the overall room status from the task progress and warnings
    private fun updateStatus() {
        // The next status depends on the current one, so the same task progress can give different
        // results. With every task done, NOT_COMPLETED becomes COMPLETED, but
        // NOT_COMPLETED_WITH_ISSUES becomes COMPLETED_WITH_ISSUES even when warn is false.
        status = when (val actualStatus = status) {
            MaintenanceRoomStatusEnum.NOT_COMPLETED -> {
                if(isCompleted()) {
                    MaintenanceRoomStatusEnum.COMPLETED
                } else if(isPartiallyCompleted() || warn){
                    MaintenanceRoomStatusEnum.NOT_COMPLETED_WITH_ISSUES
                } else {
                    actualStatus
                }
            }

            MaintenanceRoomStatusEnum.NOT_COMPLETED_WITH_ISSUES -> {
                if(isCompleted()) {
                    MaintenanceRoomStatusEnum.COMPLETED_WITH_ISSUES
                } else if(isPartiallyCompleted()) {
                    MaintenanceRoomStatusEnum.NOT_COMPLETED_WITH_ISSUES
                } else if(!warn){
                    MaintenanceRoomStatusEnum.NOT_COMPLETED
                } else {
                    actualStatus
                }
            }

            // Undoing every task resets the status to NOT_COMPLETED whatever warn is. A remaining
            // warning only raises it to NOT_COMPLETED_WITH_ISSUES on the next call.
            MaintenanceRoomStatusEnum.COMPLETED_WITH_ISSUES -> {
                if(isCompletelyUndone()) {
                    MaintenanceRoomStatusEnum.NOT_COMPLETED
                } else if(isPartiallyCompleted()) {
                    MaintenanceRoomStatusEnum.COMPLETED_WITH_ISSUES
                } else if(!warn){
                    MaintenanceRoomStatusEnum.COMPLETED
                } else {
                    actualStatus
                }
            }

            MaintenanceRoomStatusEnum.COMPLETED -> {
                if(isCompletelyUndone()) {
                    MaintenanceRoomStatusEnum.NOT_COMPLETED
                } else if (isPartiallyCompleted() || warn) {
                    MaintenanceRoomStatusEnum.COMPLETED_WITH_ISSUES
                } else {
                    actualStatus
                }
            }
            else -> {
                actualStatus
            }
        }
    }

    override fun showAttachmentsInTask() = false
    override fun showCommentsInTask() = false
    override fun showAvatarInTask() = true
    override fun showAvatarInSubtask() = false
    override fun showWarningInTask() = true
    override fun showWarningInSubtask() = true
    override fun showNFC() = false

    /**
     * Each mutator calls super first, so updateStatus reads the task state after the change.
     * Reversing the order would compute the status from the old state.
     */
    override fun setSubTaskCompleted(taskId: String, childId: String, completed: Boolean, user: User) {
        super.setSubTaskCompleted(taskId, childId, completed, user)
        updateStatus()
    }

    override fun setTaskCompleted(taskId: String, completed: Boolean, user: User) {
        super.setTaskCompleted(taskId, completed, user)
        updateStatus()
    }

    override fun setTaskWarning(taskId: String, warning: Boolean) {
        super.setTaskWarning(taskId, warning)
        updateStatus()
    }
}
