/*
 * Holds the moments screen state in one data class whose defaults come from three top-level
 * computed date properties and the current user session. Each getter builds a fresh Calendar from
 * the current time, so every read gives a new value. The defaults are evaluated each time a
 * MomentsState is built without those arguments. Most filters pair a selected value with an apply
 * flag, and each date pairs a value with a compare field.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel

import java.util.Calendar
import java.util.Date
import androidx.compose.runtime.mutableStateListOf
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.Moment
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.PaginatedMoments

/**
 * Now plus six days; adding to DAY_OF_MONTH rolls over the month, so Jan 28 gives Feb 3.
 */
val sixDaysLater: Date
    get() {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, 6)
        return cal.time
    }

/**
 * Returns a Calendar, not a Date, set seven days ahead of now.
 */
val endDate: Calendar
    get() {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, 7)
        return cal
    }

/**
 * One year back; Calendar.add clamps Feb 29 to Feb 28 of the prior year.
 */
val startDate: Date
    get() {
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, -1)
        return cal.time
    }

/**
 * Fields are var and copy() is shallow, so copies share one PaginatedMoments and its list. The
 * default window runs from a year ago to six days ahead.
 */
data class MomentsState(
    var moments: PaginatedMoments = PaginatedMoments(mutableStateListOf(), "", false),
    var isLoading: Boolean = true,
    var momentSelected: Moment? = null,
    var momentSelectedId: String? = null,
    var isLoadingMoment: Boolean = true,
    var errorMessage: String? = null,
    var requestStates: RequestStates = RequestStates.IDDLE,
    var deletedState: RequestStates = RequestStates.IDDLE,
    var filterModal: MomentsFilter = MomentsFilter.NONE,
    var filterTypesList: List<CommonStructure> = emptyList(),
    var filterHotelsList: List<Hotel> = emptyList(),
    var filterDepartments: List<Department> = emptyList(),
    var sendDeletedMessageSuccess: Boolean = false,
    var filterTypeSelected: CommonStructure? = null,
    var applyType: Boolean = false,
    var dateFrom: Date? = startDate,
    var dateFromCompare: Date? = null,
    var dateTo: Date? = sixDaysLater,
    var dateToCompare: Date? = null,
    var selectedDays: List<Calendar> = emptyList(),
    var applyRequest: Boolean = false,
    var filterHotelSelected: Hotel? = UserSession.currentUser.hotel,
    var searchDepartment: String = "",
    var filterDepartmentSelected: Department? = null,
    var applyDepartment: Boolean = false,
    var filterEmployeeSelected: CommonStructure? = null,
    var applyEmployee: Boolean = false,
    var filterCreatedBySelected: CommonStructure? = null,
    var applyCreatedBy: Boolean = false,
    var filterQuery: String = "",
    var repeatValues: List<CommonStructure> = emptyList(),
    var momentCreate: Moment? = null,
    var createMomentStatus: LoadingStatus = LoadingStatus.IDLE
)
