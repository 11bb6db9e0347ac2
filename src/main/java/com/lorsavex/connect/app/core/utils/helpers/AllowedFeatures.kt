/*
 * Lists feature identifiers as enum constants; only their names and declaration order are defined
 * here.
 */
package com.lorsavex.connect.app.core.utils.helpers

enum class AllowedFeatures {
    CLOCKIN,
    MOMENTS,
    CHECKLISTS,
    SHIFTNOTES,
    PROACTIVEMAINTENANCE,
    REACTIVEMAINTENANCE,
    LEAVEREQUESTAPPROVAL,
    EVACLIST,
    ORGCHART,
    PACKS,
    SURVEYS,
    CHECKINS,
    HOUSEKEEPING,
    DOCSTORE,
    SUPPLIERS,
    LOGINREQUESTS,
    LOSTANDFOUND,
    VISITORS,
    CONCIERGE,
    LIBRARY
}
