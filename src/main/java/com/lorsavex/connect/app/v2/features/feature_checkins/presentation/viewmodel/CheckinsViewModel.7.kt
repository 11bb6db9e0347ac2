/*
 * Holds the check-ins screen state in one state flow and keeps it in step with the selected list
 * tab. Loading starts at construction and again after every tab or filter change. Each change
 * writes the new value into the state first and then calls refreshList, which reads the current
 * tab and starts the matching use-case flow. Each flow's results are written back into the same
 * state, filtered by the forPerformance flag. Selection edits, such as goal text and the
 * core-competency flag, change only the selected check-in in memory.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItem
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.AppointmentType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies one use case per backend operation, plus the dispatcher the list flows run on.
 */
@HiltViewModel
class CheckinsViewModel @Inject constructor(
    private val getCheckinsReceivedUseCase: GetCheckinsReceivedUseCase,
    private val getCheckinsMadeUseCase: GetCheckinsMadeUseCase,
    private val getUnscheduledCheckinsUseCase: GetUnscheduledCheckinsUseCase,
    private val getScheduledCheckinsByTeamUseCase: GetScheduledCheckinsByTeamUseCase,
    private val getDepartmentsUseCase: GetDepartmentsUseCase,
    private val getCompetenciesForScaleUseCase: GetCompetenciesForScaleUseCase,
    private val getCompetencyTemplateUseCase: GetCompetencyTemplateUseCase,
    private val getFeedbackByCheckinUseCase: GetFeedbackByCheckinUseCase,
    private val checkAppointmentsUseCase: CheckAppointmentsUseCase,
    private val scheduleCheckinUseCase: ScheduleCheckinUseCase,
    private val scheduleDirectCheckinUseCase: ScheduleDirectCheckinUseCase,
    private val cancelCheckinUseCase: CancelCheckinUseCase,
    private val updateCheckinGoalsUseCase: PostCustomGoalsForCheckinUseCase,
    private val updateCheckinCompetenciesUseCase: PostCheckinsCompetenciesUseCase,
    private val updateFeedbackUseCase: UpdateFeedbackUseCase,
    private val postFeedbackUseCase: PostFeedbackUseCase,
    private val postAlertsUseCase: PostAlertsUseCase,
    private val userGetCurrentUseCase: UserGetCurrentUseCase,
    private val getCompetenciesValues: GetCompetenciesValuesUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The single source of truth for the screen, changed only through update so that each change
     * is an atomic copy of the previous state.
     */
    private val _checkinsState = MutableStateFlow(CheckinsState())
    /**
     * Read-only view for the UI, so the screen cannot write state directly.
     */
    val checkinsState = _checkinsState.asStateFlow()

    /**
     * Starts the list load for the default tab and the competency values load in parallel, since
     * both launch in viewModelScope and return at once.
     */
    init {
        refreshList()
        loadCompetenciesValues()
    }

    /**
     * Only sets the flag that shows or hides the dialog. Closing it is the same call with false.
     */
    fun shownDeleteRelatedFeedbackDialog(value: Boolean) {
        _checkinsState.update { it.copy(showDeleteRelatedFeedbackDialog = value) }
    }

    fun shownCloseFeedbackDialog(value: Boolean) {
        _checkinsState.update { it.copy(showCloseFeedbackDialog = value) }
    }

    fun shownCloseCheckinEventDialog(value: Boolean) {
        _checkinsState.update { it.copy(showCloseCheckinEventDialog = value) }
    }

    /**
     * Fetches the organisation's competency values once and turns them into chips for the state.
     */
    private fun loadCompetenciesValues() {
        val org =
            userGetCurrentUseCase.getCurrentUser(ServerInstance.getURL()).prefsOrganization
        getCompetenciesValues(org, ServerInstance.getURL())
            .onEach {
                // Only Success changes state. Loading, Idle and Error results leave
                // competenciesValuesList as it was.
                if (it is Result.Success) {
                    // If data is null the list in state becomes null, not empty. Each chip gets a
                    // click handler that does nothing.
                    val chData = it.data?.map {
                        ChipData(
                            id = it.competencyValueId,
                            title = it.name,
                            titleWithSecondColor = it.letter,
                        ) { _, _ -> }
                    }
                    _checkinsState.update { it.copy(competenciesValuesList = chData) }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the launched Job. Tabs other than the six listed start no load, so their lists keep
     * whatever they held.
     */
    fun refreshList() = viewModelScope.launch {
        when (_checkinsState.value.selectedListTab) {
            CheckInState.PENDING -> loadPending()
            CheckInState.SCHEDULED -> loadScheduled()
            CheckInState.MADE, CheckInState.FEEDBACK_MADE -> loadMade()
            CheckInState.RECEIVED, CheckInState.FEEDBACK_RECEIVED -> loadReceived()
            else -> {}
        }
    }

    /**
     * The state is updated before refreshList runs, so the when in refreshList already sees the
     * new tab. loading is set to true and error is cleared, so the UI shows a spinner without a
     * stale message.
     */
    fun onChangeSelectedTab(tab: CheckInState) = _checkinsState.update {
        it.copy(selectedListTab = tab, loading = true, error = null)
    }.also {
        refreshList()
    }

    /**
     * The four load functions share one pattern. They read their arguments from the state once at
     * call time, run the use case on ioDispatcher, and collect it in viewModelScope. Each Success
     * replaces only its own list.
     */
    private suspend fun loadPending() {
        getUnscheduledCheckinsUseCase(isTeam = _checkinsState.value.detailsState.isTeamTab)
            .flowOn(ioDispatcher)
            .onEach { result ->
                when (result) {
                    is Result.Error -> {
                        // The exception is printed, and only its message reaches the state.
                        // loading is not changed here.
                        result.exception?.printStackTrace()
                        _checkinsState.update { it.copy(error = result.exception?.message) }
                    }

                    is Result.Idle -> {}
                    is Result.Loading -> _checkinsState.update { it.copy(loading = true) }
                    is Result.Success -> _checkinsState.update { st ->
                        st.copy(
                            checkinsPending = result.data?.filter {
                                // With forPerformance false every item is kept. With it true only
                                // PERFORMANCE items are kept, so for example a list holding one
                                // PERFORMANCE item and two other types becomes one item.
                                !st.forPerformance || it.checkInType == CheckInType.PERFORMANCE
                            },
                            error = null,
                            loading = false
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun loadScheduled() {
        // The team or personal scope comes from detailsState.isTeamTab at the moment of the call.
        getScheduledCheckinsByTeamUseCase(_checkinsState.value.detailsState.isTeamTab)
            .flowOn(ioDispatcher)
            .onEach { result ->
                when (result) {
                    is Result.Error -> {
                        result.exception?.printStackTrace()
                        _checkinsState.update { it.copy(error = result.exception?.message) }
                    }

                    is Result.Idle -> {}
                    is Result.Loading -> _checkinsState.update { it.copy(loading = true) }
                    is Result.Success -> _checkinsState.update { st ->
                        st.copy(
                            checkinsScheduled = result.data?.filter {
                                !st.forPerformance || it.checkInType == CheckInType.PERFORMANCE
                            },
                            error = null,
                            loading = false
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun loadMade() {
        // receivedState holds the week and the mode strings that updateDetailsReceived and
        // updateDetailsMade set.
        getCheckinsMadeUseCase(
            _checkinsState.value.receivedState,
            _checkinsState.value.detailsState.isTeamTab
        )
            .flowOn(ioDispatcher)
            .onEach { result ->
                when (result) {
                    is Result.Error -> {
                        result.exception?.printStackTrace()
                        _checkinsState.update { it.copy(error = result.exception?.message) }
                    }

                    is Result.Idle -> {}
                    is Result.Loading -> _checkinsState.update { it.copy(loading = true) }
                    is Result.Success -> _checkinsState.update { st ->
                        st.copy(
                            checkinsMade = result.data?.filter {
                                !st.forPerformance || it.checkInType == CheckInType.PERFORMANCE
                            },
                            error = null,
                            loading = false
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Same flow handling as loadMade, but the result fills checkinsReceived.
     */
    private suspend fun loadReceived() {
        getCheckinsReceivedUseCase(
            _checkinsState.value.receivedState,
            _checkinsState.value.detailsState.isTeamTab
        )
            .flowOn(ioDispatcher)
            .onEach { result ->
                when (result) {
                    is Result.Error -> {
                        result.exception?.printStackTrace()
                        _checkinsState.update { it.copy(error = result.exception?.message) }
                    }

                    is Result.Idle -> {}
                    is Result.Loading -> _checkinsState.update { it.copy(loading = true) }
                    is Result.Success -> _checkinsState.update { st ->
                        st.copy(
                            checkinsReceived = result.data?.filter {
                                !st.forPerformance || it.checkInType == CheckInType.PERFORMANCE
                            },
                            error = null,
                            loading = false
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each filter setter below stores its value and then reloads the current tab. Passing null
     * clears that filter.
     */
    fun updateStartDateFilter(value: Calendar?) {
        _checkinsState.update { it.copy(startDayFilter = value) }.also {
            refreshList()
        }
    }

    fun updateEmployeeUnscheduleFilter(value: User?) {
        _checkinsState.update { it.copy(employeeUnscheduledFilter = value) }.also {
            refreshList()
        }
    }

    fun updateTypeFilter(value: CheckInType?) {
        _checkinsState.update { it.copy(typeFilter = value) }.also {
            refreshList()
        }
    }

    fun updateTypeUnscheduledFilter(value: CheckInType?) {
        _checkinsState.update { it.copy(typeUnscheduledFilter = value) }.also {
            refreshList()
        }
    }

    fun updateDepartmentUnscheduledFilter(value: Department?) {
        _checkinsState.update { it.copy(departmentUnscheduledFilter = value) }.also {
            refreshList()
        }
    }

    /**
     * Resets only the three unscheduled filters in a single update, so the reload runs once. The
     * scheduled filters are left alone.
     */
    fun clearUnscheduledFilters() {
        _checkinsState.update {
            it.copy(
                typeUnscheduledFilter = null,
                employeeUnscheduledFilter = null,
                departmentUnscheduledFilter = null,
            )
        }.also {
            refreshList()
        }
    }

    /**
     * Replaces receivedState with week null and the positional values "received", "ALL", "ALL",
     * and keeps any other fields of receivedState. It then reloads the current tab.
     */
    fun updateDetailsReceived()  {
        _checkinsState.update {
            it.copy(
                receivedState = it.receivedState.copy(
                    week = null,
                    "received",
                    "ALL",
                    "ALL"
                )
            )
        }.also {
            refreshList()
        }
    }

    /**
     * Same as updateDetailsReceived, but the second value is "created".
     */
    fun updateDetailsMade()  {
        _checkinsState.update {
            it.copy(
                receivedState = it.receivedState.copy(
                    week = null,
                    "created",
                    "ALL",
                    "ALL"
                )
            )
        }.also {
            refreshList()
        }
    }

    /**
     * Clears the date range, type, employee, department and feedbackSubmitted filters together,
     * then reloads once. The unscheduled filters are not touched.
     */
    fun clearFilters() {
        _checkinsState.update {
            it.copy(
                typeFilter = null,
                employeeFilter = null,
                departmentFilter = null,
                startDayFilter = null,
                endDayFilter = null,
                feedbackSubmitted = null,
            )
        }.also {
            refreshList()
        }
    }

    /**
     * Rebuilds the selected check-in's goal list and replaces only the goal at index. For index 1
     * over goals [a, b, c], the result is [a, b with new text, c]. An index outside the list
     * changes nothing. A null goal list becomes an empty list. If no check-in is selected, the
     * state keeps null. Nothing is sent to the server here.
     */
    fun updateGoalText(index: Int, goal: String) {
        _checkinsState.update { state ->
            state.copy(
                checkinsSelected = state.checkinsSelected?.let { selected ->
                    selected.copy(
                        checkInGoals = selected.checkInGoals?.mapIndexed { i, checkinGoal ->
                            if (i == index) checkinGoal.copy(goal = goal) else checkinGoal
                        } ?: emptyList()
                    )
                }
            )
        }
    }

    /**
     * Only changes the selected check-in in memory. If none is selected, the call has no effect.
     */
    fun updateHasCoreCompetencies(value: Boolean) {
        _checkinsState.update {
            it.copy(checkinsSelected = it.checkinsSelected?.copy(hasCoreCompetencies = value))
        }
    }
}
