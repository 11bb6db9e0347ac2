package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.CheckInFeedbackEnum
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedCheckin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedUnscheduled
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.CheckinsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps the scheduled and unscheduled check-in lists, their filters and the departments in one
 * CheckinsState, so every screen observing checkinsState sees them change together.
 */
@HiltViewModel
class CheckinsViewModel @Inject constructor(
    private val checkinsUseCases: CheckinsUseCases,
) : ViewModel() {
    /**
     * CHECKINS
     */
    private val _checkinsState = MutableStateFlow(CheckinsState())
    val checkinsState: StateFlow<CheckinsState> = _checkinsState.asStateFlow()
    /**
     * Page size sent as first on every request, so each call asks for at most 10 more items.
     */
    val showFirst = 10

    var showErrors by mutableStateOf(false)

    fun getMoreCheckins() {
        // Loading is flagged before the request starts so the UI shows it at once; it is cleared
        // again by an appended page or by an error.
        _checkinsState.update {
            it.copy(isLoading = true)
        }
        // A true filter asks for SUBMITTED, false for NOT_SUBMITTED, and null sends no feedback
        // filter at all.
        val feedback = if (checkinsState.value.submittedFilter == true) CheckInFeedbackEnum.SUBMITTED
        else if (checkinsState.value.submittedFilter == false) CheckInFeedbackEnum.NOT_SUBMITTED
        else null


        viewModelScope.launch {
            // The chosen start and end dates win over fromFilter and toFilter, which apply only
            // when no date is picked. The cursor comes from the pages already loaded, so the list
            // resumes where it stopped.
            checkinsUseCases.getCheckins(
                first = showFirst,
                after = checkinsState.value.checkins.cursor,
                from = checkinsState.value.filterStartDate?.time?:checkinsState.value.fromFilter,
                to = checkinsState.value.filterEndDate?.time?:checkinsState.value.toFilter,
                null,
                checkInStatusFilter = checkinsState.value.checkinsFilter,
                departmentIdFilter = checkNull(checkinsState.value.departmentSelectedFilter?.id),
                reportToIdFilter = checkNull(checkinsState.value.appraiserFilter?.id),
                appraiseeIdFilter = checkNull(checkinsState.value.employeeFilter?.id),
                feedbackType = feedback,
            ).apply {
                if (this is Resource.Success) {
                    val newList = data?.checkins!!

                    // Skip the page if it starts with an item that is already loaded
                    if (!newList.contains(_checkinsState.value?.checkins?.checkins?.get(0))) {
                        // The new page goes after the loaded items, for example 10 loaded plus a
                        // page of 10 gives 20.
                        val lastItemList = _checkinsState.value?.checkins?.checkins?.toMutableList()
                        lastItemList?.addAll(data!!.checkins!!)

                        // hasMore and cursor always come from the latest page, so the next call
                        // continues after it.
                        val newFetch = PaginatedCheckin(
                            checkins = lastItemList,
                            hasMore = data!!.hasMore,
                            cursor = data?.cursor
                        )

                        _checkinsState.update {
                            it.copy(
                                checkins = newFetch,
                                isRefreshing = false,
                                isLoading = false
                            )
                        }
                    }
                } else if (this is Resource.Error) {
                    // On error the items already loaded stay in place and only the loading flag is
                    // cleared.
                    _checkinsState.update {
                        it.copy(isLoading = false)
                    }
                }
            }
        }
    }

    fun getMoreUnscheduledCheckins() {
        _checkinsState.update {
            it.copy(isLoading = true)
        }

        viewModelScope.launch {
            checkinsUseCases.unsheduledCheckins(
                first = showFirst,
                after = checkinsState.value.unscheduled.cursor,
                null,
                assesorIdFilter = checkNull(checkinsState.value.departmentSelectedUnscheduledFilter?.id),
                reportToIdFilter = checkNull(checkinsState.value.reportToUnscheduledFilter?.id),
                appraiseeIdFilter = checkNull(checkinsState.value.employeeUnscheduledFilter?.id),
                null,
                unscheduledType = checkinsState.value.unscheduledType,
            ).apply {
                if (this is Resource.Success) {
                    val newList = data?.unscheduledCheckIns!!

                    // Skip the page if it starts with an item that is already loaded
                    if (!newList.contains(_checkinsState.value?.unscheduled?.unscheduledCheckIns?.get(0))) {
                        val lastItemList =
                            _checkinsState.value?.unscheduled?.unscheduledCheckIns?.toMutableList()
                        lastItemList?.addAll(data!!.unscheduledCheckIns!!)

                        val newFetch = PaginatedUnscheduled(
                            unscheduledCheckIns = lastItemList,
                            hasMore = data!!.hasMore,
                            cursor = data?.cursor
                        )

                        _checkinsState.update {
                            it.copy(
                                unscheduled = newFetch,
                                isRefreshing = false,
                                isLoading = false
                            )
                        }
                    }
                } else if (this is Resource.Error) {
                    _checkinsState.update {
                        it.copy(isLoading = false)
                    }
                }
            }
        }
    }

    fun getDepartments() {
        viewModelScope.launch {
            checkinsUseCases.getDepartments().apply {
                if (this is Resource.Success) {
                    _checkinsState.update {
                        it.copy(
                            departments = data!!
                        )
                    }
                } else if (this is Resource.Error) {
                    // On error departments becomes an empty list, which replaces any list loaded
                    // before.
                    _checkinsState.update {
                        it.copy(
                            departments = listOf(),
                        )
                    }
                }
            }
        }
    }
}
