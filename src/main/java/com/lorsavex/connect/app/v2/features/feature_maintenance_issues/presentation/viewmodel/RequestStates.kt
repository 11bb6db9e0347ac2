/*
 * Names the outcomes of maintenance issue requests (load, create, update, complete and delete
 * results) and a return-to-list signal.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

enum class RequestStates {
    ERROR,
    SUCCESS_UPDATE,
    ERROR_UPDATE,
    SUCCESS_DELETE,
    SUCCESS_COMPLETE,
    ERROR_COMPLETE,
    ERROR_DELETE,
    LIST_LOAD_ERROR,
    ITEM_LOAD_ERROR,
    SUCCESS_CREATE,
    CREATE_ISSUE_ERROR,
    RETURN_TO_LIST
}
