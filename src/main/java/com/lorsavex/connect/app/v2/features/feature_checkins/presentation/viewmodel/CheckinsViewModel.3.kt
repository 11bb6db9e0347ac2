package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.CheckInFeedbackEnum
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedCheckin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.CheckinsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

// Holds the check-ins screen state and loads check-ins, templates and competencies
// through the use cases, publishing each result through the state flow.
@HiltViewModel
class CheckinsViewModel@Inject constructor(
    private val checkinsUseCases: CheckinsUseCases,
) : ViewModel() {
    var coroutineScope: CoroutineScope? = null
        private set

    private val _checkinsState = MutableStateFlow(CheckinsState())
    val checkinsState: StateFlow<CheckinsState> = _checkinsState
    private val showFirst = 30

    fun getCheckinByID(checkinID: String) {
        // The loading flag is set synchronously, before the coroutine runs, so observers see it
        // immediately.
        _checkinsState.update {
            it.copy(
                isSingleCheckinLoading = true
            )
        }

        viewModelScope.launch {
            when (val response = checkinsUseCases.getCheckinByID(checkinID)) {
                is Resource.Success -> {
                    // Once feedback has been submitted, this also clears the feedback-submit
                    // spinner, so it ends any submission that led to this reload.
                    if (response.data?.feedbackSubmitted == true) {
                        _checkinsState.update {
                            it.copy(
                                isSingleCheckinLoading = false,
                                isSubmitFeedbackLoading = false,
                                checkinSubmitted = true,
                                singleCheckin = response.data
                            )
                        }
                    } else {
                        if ((response.data?.appointment?.start?.compareTo(Date()))!! < 0) {
                            _checkinsState.update {
                                it.copy(
                                    isSingleCheckinLoading = false,
                                    sessionAvailable = true,
                                    singleCheckin = response.data
                                )
                            }
                        } else {
                            _checkinsState.update {
                                it.copy(
                                    isSingleCheckinLoading = false,
                                    sessionAvailable = true,
                                    singleCheckin = response.data
                                )
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    _checkinsState.update {
                        it.copy(
                            failedGettingSingleChecking = true
                        )
                    }
                }
            }
        }
    }

    fun getCheckins() {
        // Resetting to an empty page first means the request below reads an empty cursor as
        // `after`. Every call therefore fetches the first page, not the next one.
        _checkinsState.update {
            it.copy(
                isGetCheckinsLoading = true,
                checkins = PaginatedCheckin(
                    cursor = "",
                    checkins = listOf(),
                    hasNextPage = false
                )
            )
        }

        // Maps the three-state filter: true asks for submitted feedback, false for not submitted,
        // and null sends no feedback filter. It is read once, before the request starts.
        val submittedFilter: CheckInFeedbackEnum? = when (checkinsState.value.submittedFilter){
            true -> {
                CheckInFeedbackEnum.SUBMITTED
            }
            false -> {
                CheckInFeedbackEnum.NOT_SUBMITTED
            }
            else -> {null}
        }

        viewModelScope.launch {
            when (
                val response = checkinsUseCases.getCheckins(
                    first = getShowFirst(),
                    after = checkinsState.value.checkins.cursor,
                    startDate = checkinsState.value.filterStartDate?.time ?: checkinsState.value.fromFilter,
                    endDate = checkinsState.value.filterEndDate?.time ?: checkinsState.value.toFilter,
                    hasFeedback = null,
                    status = checkinsState.value.checkinsFilter,
                    departmentIdList = checkNull(checkinsState.value.departmentSelectedFilter?.id),
                    appraisalIdList = checkNull(checkinsState.value.appraiserFilter?.id),
                    employeeIdList = checkNull(checkinsState.value.employeeFilter?.id),
                    feedbackSubmitted = submittedFilter
                     )
            ) {
                is Resource.Success -> {
                    // The response replaces the whole page rather than being appended to earlier
                    // results.
                    _checkinsState.update {
                        it.copy(
                            isGetCheckinsLoading = false,
                            checkins = response.data!!
                        )
                    }
                }
                is Resource.Error -> {
                    // On failure the list is emptied so results from earlier filters are not
                    // shown.
                    _checkinsState.update {
                        it.copy(
                            isGetCheckinsLoading = false,
                            checkins = PaginatedCheckin(
                                cursor = "",
                                checkins = listOf(),
                                hasNextPage = false
                            )
                        )
                    }
                }
            }
        }
    }

    fun getCheckinsTemplates(search: String) {
        viewModelScope.launch {
            // Paging continues from the stored templates cursor. Success replaces the stored
            // templates with the returned page, and an error leaves the state untouched.
            when (val response = checkinsUseCases.getCheckinsTemplates(after = checkinsState.value.checkinsTemplates.cursor!!, text = search)) {

                is Resource.Success -> {
                    _checkinsState.update { it.copy(
                        checkinsTemplates = response.data!!
                    ) }
                }

                is Resource.Error -> {
                }
            }
        }
    }

    fun getCompetenciesTemplates(search: String) {
        viewModelScope.launch {
            // Works the same way as the template search above, but for competency templates and
            // their own cursor.
            when (val response = checkinsUseCases.getCompetencyTemplates(after = checkinsState.value.competencyTemplates.cursor!!, text = search)) {

                is Resource.Success -> {
                    _checkinsState.update { it.copy(
                        competencyTemplates = response.data!!
                    ) }
                }

                is Resource.Error -> {
                }
            }
        }
    }

}
