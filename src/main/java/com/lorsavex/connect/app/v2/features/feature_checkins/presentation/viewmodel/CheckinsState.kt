/*
 * Holds the whole UI state for the check-ins feature in one mutable data class. It covers the
 * paginated check-in list with its status, date, person and department filters, the unscheduled
 * check-ins with their own filters, template and competency data for creating check-ins, and the
 * flow for performing a single check-in. Every field has a default, so a bare constructor call
 * gives a usable starting state: loading flags set, PENDING filter, QUESTIONS step, IDLE statuses
 * and the first tab.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.mutableStateListOf
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.graphql.type.UnscheduledCheckInEnum
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CCAnswer
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedCheckin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedTemplates
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedUnscheduled
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.LoadingStatus
import java.util.Calendar
import java.util.Date

/**
 * Each field is a var, and copy() is shallow, so a copied state shares its list and paginated
 * objects with the source. An in-place edit through either instance is seen by both. Each
 * constructor call, though, builds fresh default lists. The checkins, checkinsTemplates and
 * competencyTemplates defaults wrap snapshot lists from mutableStateListOf, so adding or removing
 * items is observed by Compose. The unscheduled default wraps a plain ArrayList, so edits to its
 * items are tracked only when a new state is assigned.
 */
data class CheckinsState(
    //filters overview
    var checkins: PaginatedCheckin = PaginatedCheckin(mutableStateListOf(), "", false),
    var isLoading: Boolean = true,
    var isLoadingMore: Boolean = false,
    var processCompleted: Boolean = false,
    var checkinsFilter: CheckInStatus = CheckInStatus.PENDING,
    var checkinsFilterLast: Boolean = false,
    var fromFilter: Date? = null,
    var toFilter: Date? = null,
    var submittedFilter: Boolean? = null,
    var appraiserFilter: User? = null,
    var employeeFilter: User? = null,

    //deparment filter
    var filterDepartments: List<Department> = listOf(),
    var departmentSelectedFilter: Department? = null,
    var filterStartDate: Calendar? = null,
    var filterEndDate: Calendar? = null,
    var checkinsFromFilter: Date? = null,
    var checkinsToFilter: Date? = null,
    var checkinsSelected: Checkin? = null,
    var isEditingMode: Boolean = false,
    var coreCompetencyAnswers: List<CCAnswer> = listOf(),
    var checkinsTemplates: PaginatedTemplates = PaginatedTemplates(mutableStateListOf(), "", false),
    var createCheckinStatus: LoadingStatus = LoadingStatus.IDLE,
    var performCheckinStatus: LoadingStatus = LoadingStatus.IDLE,
    var coreCompetencies: List<CheckinCoreCompetency> = listOf(),
    var competencyTemplates: PaginatedCompetency = PaginatedCompetency(
        mutableStateListOf(),
        "",
        false
    ),
    var errorPerformMessage: String = "",
    var errorPerform: Boolean = false,
    var bottomSheetState: ModalBottomSheetState? = null,
    var visibleTab: Int = 0,
    //unscheduled checkins
    var unscheduled: PaginatedUnscheduled = PaginatedUnscheduled(arrayListOf(), "", false),
    var unscheduledType: UnscheduledCheckInEnum? = null,
    var reportToUnscheduledFilter: User? = null,
    var employeeUnscheduledFilter: User? = null,
    //deparment filter
    var departmentSelectedUnscheduledFilter: Department? = null,


    var preIsLoading: Boolean = true,
    var checkinLoaded: Boolean = false,
    var checkinFinished: Boolean = false,
    var step: CheckinStep = CheckinStep.QUESTIONS,
    var checkin: Checkin? = null,
    var error: Boolean = false,
    var errorSubmit: Boolean = false,
    var errorSubmitMessage: String = "",
    var buttoneEnabled : Boolean = true,
    var triggerSuccess : Boolean = false,
    var checkinAlreadySubmitted : Boolean = false,
    var showErrors : Boolean = false,
    // Read by the CheckinsFragment top bar: while set, its filter icon becomes a close button.
    var testId: String? = null
)
