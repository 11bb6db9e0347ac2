/*
 * Holds, in one value object, everything a holiday-approval screen shows or filters by: loading
 * flags and status enums for the list, load-more and details views, search texts, a status filter,
 * selected departments, two date ranges with comparison copies, a paginated approval list, the
 * chosen approval, selected calendar days and dialog flags. Every property is mutable and has a
 * default.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel

import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.graphql.type.LeaveRequestDefinitionOverallStatusEnum
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.Approval
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.PaginatedApprovals
import java.util.Calendar
import java.util.Date

/**
 * The default list is built anew for each instance, so instances never share it. copy() is
 * shallow, though, so Date, Calendar and list references are shared between copies. equals
 * compares all properties.
 */
data class ApprovalHolidaysState(
    var isLoading: Boolean = true,
    var isLoadingDetails: Boolean = false,

    var searchTextEmployee: String = "",
    var searchText: String = "",

    var filterType: ApprovalHolidayFilter = ApprovalHolidayFilter.STATUS,
    var statusFilter: LeaveRequestDefinitionOverallStatusEnum? = LeaveRequestDefinitionOverallStatusEnum.PENDING,

    var applyStatus: Boolean = true,
    var changeStatus: Boolean = false,

    var detailsScreenStatus: ApprovalRequestsStatus = ApprovalRequestsStatus.IDLE,

    var screenStatus: ApprovalHolidayStatus = ApprovalHolidayStatus.LOADING,
    var loadMoreStatus: ApprovalHolidayStatus = ApprovalHolidayStatus.FILLED,
    var detailsStatus: ApprovalHolidayStatus = ApprovalHolidayStatus.LOADING,

    var holidayApprovals: PaginatedApprovals = PaginatedApprovals(mutableListOf(), false, ""),
    var selectedApproval: Approval? = null,

    var filterDepartments: List<Department> = listOf(),
    var filterDepartmentSelected: List<Department> = listOf(),

    var dateFrom: Date? = null,
    var dateFromCompare: Date? = null,
    var dateTo: Date? = null,
    var dateToCompare: Date? = null,

    var applyRequest: Boolean = false,
    var applyDepartment: Boolean = false,
    var loadApprovalHolidays: Boolean = true,

    var isApprove: Boolean = false,

    var selectedDays: List<Calendar> = listOf(),
    var initDialog: Boolean = true,
    var holidaysType: List<String> = listOf(),
)
