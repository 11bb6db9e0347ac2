/*
 * Describes one tab with an enabled flag, a position, a string id and an optional description, and
 * derives a TabType from that id; two tabs are equal only when all four constructor values match.
 */
package com.lorsavex.connect.app.core.utils.helpers

data class Tab(
    val enabled: Boolean = false,
    val pos: Int = 0,
    val tabId: String,
    val description: String? = null,
) {
    /**
     * Every constant except UNKNOWN has exactly one id string in the type getter below; UNKNOWN is
     * reached only through its else branch.
     */
    enum class TabType {
        HOME,
        CHAT,
        NEWS,
        ROSTER,
        CLOCK,
        PROFILE,
        CHECKLISTS,
        TASKS,
        MAINTENANCE_ROOMS,
        MAINTENANCE_ISSUES,
        SHIFT_NOTES,
        MOMENTS,
        ORGANIZATIONS,
        MORE,
        APPROVALS,
        UNKNOWN,
        EVACLIST,
        ORGCHART,
        PACKS,
        SURVEYS,
        CHECKINS,
        DOCSTORE,
        LOGIN_REQUESTS,
        HOUSEKEEPING,
        SUPPLIERS,
        LOSTANDFOUND,
        VISITORS,
        CONCIERGE,
        LIBRARY,
    }

    /**
     * Declared in the body, so it is recomputed on every read and left out of equals, hashCode,
     * toString and copy. Ids match exactly and case-sensitively: "clock-in" gives CLOCK,
     * "leaveRequestApproval" gives APPROVALS, and "Home" gives UNKNOWN.
     */
    val type: TabType get() = when {
        tabId == "organizations" -> TabType.ORGANIZATIONS
        tabId == "lostAndFound" -> TabType.LOSTANDFOUND
        tabId == "surveys" -> TabType.SURVEYS
        tabId == "loginRequests" -> TabType.LOGIN_REQUESTS
        // The reactive id maps to MAINTENANCE_ISSUES and the proactive id, next line, maps to
        // MAINTENANCE_ROOMS.
        tabId == "reactiveMaintenance" -> TabType.MAINTENANCE_ISSUES
        tabId == "proactiveMaintenance" -> TabType.MAINTENANCE_ROOMS
        tabId == "roster" -> TabType.ROSTER
        tabId == "concierge" -> TabType.CONCIERGE
        tabId == "checklists" -> TabType.CHECKLISTS
        tabId == "profile" -> TabType.PROFILE
        tabId == "suppliers" -> TabType.SUPPLIERS
        tabId == "chat" -> TabType.CHAT
        tabId == "home" -> TabType.HOME
        tabId == "more" -> TabType.MORE
        tabId == "news" -> TabType.NEWS
        tabId == "packs" -> TabType.PACKS
        tabId == "tasks" -> TabType.TASKS
        tabId == "evacList" -> TabType.EVACLIST
        tabId == "library" -> TabType.LIBRARY
        tabId == "houseKeeping" -> TabType.HOUSEKEEPING
        tabId == "leaveRequestApproval" -> TabType.APPROVALS
        tabId == "docStore" -> TabType.DOCSTORE
        tabId == "clock-in" -> TabType.CLOCK
        tabId == "moments" -> TabType.MOMENTS
        tabId == "orgChart" -> TabType.ORGCHART
        tabId == "checkins" -> TabType.CHECKINS
        tabId == "visitors" -> TabType.VISITORS
        tabId == "shiftNotes" -> TabType.SHIFT_NOTES
        else -> TabType.UNKNOWN
    }
}
