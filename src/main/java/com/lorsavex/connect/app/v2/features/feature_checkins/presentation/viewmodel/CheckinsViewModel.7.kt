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

    private val _checkinsState = MutableStateFlow(CheckinsState())
    val checkinsState = _checkinsState.asStateFlow()

    init {
        // Runs with the default CheckinsState, so the first list shown belongs to the default tab.
        refreshList()
        loadCompetenciesValues()
    }

    /**
     * These three setters only toggle dialog visibility and trigger no reload.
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

    private fun loadCompetenciesValues() {
        // The organization comes from the current user for the same server URL that is passed to
        // the use case.
        val org =
            userGetCurrentUseCase.getCurrentUser(ServerInstance.getURL()).prefsOrganization
        getCompetenciesValues(org, ServerInstance.getURL())
            .onEach {
                // Loading and error results are ignored, so a failed load keeps whatever values
                // were already shown.
                if (it is Result.Success) {
                    // A null payload clears competenciesValuesList; the chips are display-only,
                    // and their click handler does nothing.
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
     * The loader is chosen from the tab selected at the moment of the call, and each call starts a
     * new collection in viewModelScope.
     */
    fun refreshList() = viewModelScope.launch {
        when (_checkinsState.value.selectedListTab) {
            CheckInState.PENDING -> loadPending()
            CheckInState.SCHEDULED -> loadScheduled()
            // The two made tabs share one loader, and so do the two received tabs; any other tab
            // loads nothing and leaves the current lists as they are.
            CheckInState.MADE, CheckInState.FEEDBACK_MADE -> loadMade()
            CheckInState.RECEIVED, CheckInState.FEEDBACK_RECEIVED -> loadReceived()
            else -> {}
        }
    }

    /**
     * The tab is written before refreshList runs because refreshList reads selectedListTab from
     * the state; loading is raised and the old error cleared before any result arrives.
     */
    fun onChangeSelectedTab(tab: CheckInState) = _checkinsState.update {
        it.copy(selectedListTab = tab, loading = true, error = null)
    }.also {
        refreshList()
    }

    private suspend fun loadPending() {
        // isTeamTab is read once, when the request starts, so switching between team and own views
        // needs another refresh.
        getUnscheduledCheckinsUseCase(isTeam = _checkinsState.value.detailsState.isTeamTab)
            .flowOn(ioDispatcher)
            .onEach { result ->
                when (result) {
                    is Result.Error -> {
                        // An error only sets the message; the previous list and the loading flag
                        // are left unchanged.
                        result.exception?.printStackTrace()
                        _checkinsState.update { it.copy(error = result.exception?.message) }
                    }

                    is Result.Idle -> {}
                    is Result.Loading -> _checkinsState.update { it.copy(loading = true) }
                    is Result.Success -> _checkinsState.update { st ->
                        st.copy(
                            checkinsPending = result.data?.filter {
                                // When forPerformance is false every check-in is kept; when it is
                                // true only PERFORMANCE ones are. A null result stays null instead
                                // of becoming an empty list.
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

    fun updateFeedbackSubmittedFilter(value: Boolean?) {
        // Each filter setter stores the value before refreshing, so the reload sees the new
        // filter; passing null removes that filter.
        _checkinsState.update { it.copy(feedbackSubmitted = value) }.also {
            refreshList()
        }
    }

    fun updateEndDateFilter(value: Calendar?) {
        _checkinsState.update { it.copy(endDayFilter = value) }.also {
            refreshList()
        }
    }

    fun updateStartDateFilter(value: Calendar?) {
        _checkinsState.update { it.copy(startDayFilter = value) }.also {
            refreshList()
        }
    }

    fun updateDepartmentFilter(value: Department?) {
        _checkinsState.update { it.copy(departmentFilter = value) }.also {
            refreshList()
        }
    }

    fun updateEmployeeFilter(value: User?) {
        _checkinsState.update { it.copy(employeeFilter = value) }.also {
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
     * Resets only the unscheduled filters; the scheduled-list filters cleared by clearFilters are
     * kept.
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

    fun updateDetailsReceived()  {
        _checkinsState.update {
            // The three strings fill the copy parameters that follow week, in declaration order;
            // "received" here and "created" in updateDetailsMade is the only difference between
            // the two detail views.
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
     * Leaves the unscheduled filters untouched; clearUnscheduledFilters handles those.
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
     * Stored without a reload, unlike the filter setters.
     */
    fun updateFinishProcess(value: Boolean) {
        _checkinsState.update { it.copy(finishProcess = value) }
    }

    /**
     * Edits the appraiser side of checkinsSelected. A null template clears templateId and both
     * appraiser fields, and a null competency list becomes empty.
     */
    fun updateCompetencyTemplateAppraiser(competencyId: String, template: CustomItem?) {
        _checkinsState.update { state ->
            state.copy(
                checkinsSelected = state.checkinsSelected?.let { selected ->
                    selected.copy(
                        checkInCoreCompetencies = selected.checkInCoreCompetencies?.map { competency ->
                            if (competency.id == competencyId) {
                                // Only the competency with a matching id changes; if no id
                                // matches, the list is copied unchanged.
                                competency.copy(
                                    templateId = template?.id,
                                    appraiserTemplateName = template?.name,
                                    appraiserTemplateValue = template?.value1
                                )
                            } else {
                                competency
                            }
                        } ?: emptyList()
                    )
                }
            )
        }
    }

    /**
     * Edits the employee side of checkin, which is separate from checkinsSelected used by the
     * appraiser variant. A null template clears the employee fields.
     */
    fun updateCompetencyTemplatePreCheckin(competencyId: String, template: CustomItem?) {
        _checkinsState.update { state ->
            state.copy(
                checkin = state.checkin?.let { checkin ->
                    checkin.copy(
                        checkInCoreCompetencies = checkin.checkInCoreCompetencies?.map { competency ->
                            if (competency.id == competencyId) {
                                competency.copy(
                                    templateId = template?.id,
                                    employeeTemplateName = template?.name,
                                    employeeTemplateValue = template?.value1
                                )
                            } else {
                                competency
                            }
                        } ?: emptyList()
                    )
                }
            )
        }
    }

    /**
     * Changes only templateId; the stored employee template name and value stay as they were.
     */
    fun updateCompetencyTemplatePreCheckinAnswer(competencyId: String, id: String) {
        _checkinsState.update { state ->
            state.copy(
                checkin = state.checkin?.let { checkin ->
                    checkin.copy(
                        checkInCoreCompetencies = checkin.checkInCoreCompetencies?.map { competency ->
                            if (competency.id == competencyId) {
                                competency.copy(templateId = id)
                            } else {
                                competency
                            }
                        } ?: emptyList()
                    )
                }
            )
        }
    }

    // Toggles the employee in the selected check-in: an employee already present is removed
    // (and the appointment is reset), otherwise it is appended.
    fun updateEmployee(value: User) {
        // Matching is by id only, so a different User instance with the same id counts as already
        // present and is removed rather than added twice.
        val user = _checkinsState.value.checkinsSelected?.employeesArray?.firstOrNull { it?.id == value.id }
        if (user != null) {
            _checkinsState.update { state ->
                state.copy(
                    checkinsSelected = state.checkinsSelected?.employeesArray?.let { employees ->
                        val list = employees.filter { it?.id != value.id }
                        // Removing an employee also replaces the appointment with a blank one
                        // whose date is the current time, so an appointment chosen earlier does
                        // not survive a change to the attendee list.
                        state.checkinsSelected?.copy(
                            appointment = Appointment(
                                "",
                                "",
                                null,
                                Date(),
                                "",
                                "",
                                true,
                                ArrayList(),
                                User(),
                                1,
                                AppointmentType("", ""),
                                CommonStructure(),
                                "",
                                false,
                                false,
                                emptyList(),
                                false,
                                "",
                                null,
                                ""
                            ),
                            employeesArray = list
                        )
                    }
                )
            }
        } else {
            _checkinsState.update { state ->
                state.copy(
                    checkinsSelected = state.checkinsSelected?.let { selected ->
                        selected.copy(employeesArray = selected.employeesArray!! + value)
                    }
                )
            }
        }
    }

    /**
     * Has no effect when no check-in is loaded, because the copy runs only on a non-null checkin.
     */
    fun updateEmployeeGoalsNote(text: String) {
        _checkinsState.update { it.copy(checkin = it.checkin?.copy(employeeGoalsNote = text)) }
    }

    fun updateGoalComment(value: String) {
        _checkinsState.update { it.copy(checkinsSelected = it.checkinsSelected?.copy(goalComment = value)) }
    }

    /**
     * An index outside the goal list changes nothing, and a null goal list becomes empty.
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

    fun updateHasCoreCompetencies(value: Boolean) {
        _checkinsState.update {
            it.copy(checkinsSelected = it.checkinsSelected?.copy(hasCoreCompetencies = value))
        }
    }
}
