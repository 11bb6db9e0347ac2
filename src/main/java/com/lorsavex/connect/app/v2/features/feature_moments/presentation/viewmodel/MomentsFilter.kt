/*
 * Filter kinds held by MomentsState.filterModal, which starts at NONE.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel

enum class MomentsFilter {
    TYPE, REQUESTED_DATE, DEPARTMENT, EMPLOYEE, CREATEDBY, HOTEL, MORE, CHAT, NONE
}
