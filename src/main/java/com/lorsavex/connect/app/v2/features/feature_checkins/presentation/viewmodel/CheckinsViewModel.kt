package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.CheckInGoalAppraiserAnswerType
import com.lorsavex.connect.app.graphql.type.CheckInGoalEmployeeAnswerType
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinGoal
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinQuestion
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.CheckinsUseCases
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.LoadingStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar
import javax.inject.Inject

@HiltViewModel
class CheckinsViewModel  @Inject constructor(
    private val checkinsUseCases: CheckinsUseCases
) : ViewModel() {
    private var coroutineScope: CoroutineScope? = null
    /**
     * The state is exposed read-only, and every change goes through update, which retries
     * atomically so concurrent changes are not lost.
     */
    private val _checkinsState = MutableStateFlow(CheckinsState())
    val checkinsState: StateFlow<CheckinsState> = _checkinsState
    private val showFirst = 10
    private var showErrors by mutableStateOf(false)
    private var isCompetency by mutableStateOf(false)

    init {
        setInitDates()
        getCCAnswers()
        getCheckinsTemplates("")
        getDepartments()
        getCompetenciesTemplates("")
    }

    /**
     * Marks the goal at this position as APPRAISER_TRUE or APPRAISER_FALSE. An out-of-range index
     * changes nothing, a null goal list becomes empty, and nothing happens while no check-in is
     * selected.
     */
    fun updateGoalAnswer(index: Int, value: Boolean){
        _checkinsState.update { state ->
            state.copy(
                checkinsSelected = state.checkinsSelected?.copy(
                    checkInGoals = state.checkinsSelected.checkInGoals?.mapIndexed { i, goal ->
                        if (i == index) goal.copy(
                            appraiserAnswer = if (value) CheckInGoalAppraiserAnswerType.APPRAISER_TRUE else CheckInGoalAppraiserAnswerType.APPRAISER_FALSE
                        ) else goal
                    } ?: emptyList()
                )
            )
        }
    }
    /**
     * Sets the employee answer on every goal of the current check-in whose id matches. Once a
     * check-in is set, its goal list must be non-null here.
     */
    fun updateGoalAnswer(goalID: String, value: CheckInGoalEmployeeAnswerType){
        _checkinsState.update { state ->
            state.copy(
                checkin = state.checkin?.copy(
                    checkInGoals = state.checkin?.checkInGoals!!.map { goal ->
                        if (goal.id == goalID) goal.copy(
                            employeeAnswer = value
                        ) else goal
                    }
                )
            )
        }
    }

    /**
     * Calendar.getInstance keeps the current time of day, so only the date moves, for example to
     * day 1 of 2022 for the start.
     */
    private fun setInitDates(){
        val startDate = Calendar.getInstance().apply {
            set(Calendar.YEAR, 2022)
            set(Calendar.DAY_OF_YEAR, 1)
        }
        val endDate = Calendar.getInstance().apply {
            set(Calendar.YEAR, 2024)
            set(Calendar.DAY_OF_YEAR, 1)
        }
        _checkinsState.update { it.copy(
            startDate = startDate.time,
            endDate = endDate.time,
        ) }
    }

    private fun updateScheduleDate(){
        _checkinsState.update { state ->
            state.copy(
                checkinsSelected = state.checkinsSelected?.copy(
                    employeesArray = state.checkinsSelected.employeesArray?.dropLast(1)?: emptyList()
                )
            )
        }
    }
    private fun updateScheduleMeetingLink(){
        _checkinsState.update { state ->
            state.copy(
                checkinsSelected = state.checkinsSelected?.copy(
                    employeesArray = state.checkinsSelected.employeesArray?.dropLast(1)!!
                )
            )
        }
    }
    /**
     * A null goal is ignored, and the goal is appended or starts a new list. Nothing changes while
     * no check-in is selected.
     */
    fun addGoal(goal: CheckinGoal?) {
        goal?.let {
            _checkinsState.update { state ->
                state.copy(
                    checkinsSelected = state.checkinsSelected?.copy(
                        checkInGoals = state.checkinsSelected.checkInGoals?.plus(goal) ?: listOf(goal)
                    )
                )
            }
        }
    }
    /**
     * Same rules as addGoal, applied to questions.
     */
    fun addQuestion(question: CheckinQuestion?) {
        question?.let {
            _checkinsState.update { state ->
                state.copy(
                    checkinsSelected = state.checkinsSelected?.copy(
                        checkInQuestions = state.checkinsSelected.checkInQuestions?.plus(question) ?: listOf(question)
                    )
                )
            }
        }
    }
    /**
     * Wraps a present value in a one-element list and keeps null as null.
     */
    fun checkNull(value: String?): ArrayList<String>? {
        return if (value != null) arrayListOf(value) else null
    }
    /**
     * isLoading is raised before the coroutine starts so the UI shows loading at once. A selected
     * check-in is required.
     */
    fun createCheckin() {
        _checkinsState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            var response = checkinsUseCases.createCheckin.invoke(_checkinsState.value.checkinsSelected!!)
            if (response is Resource.Success) {
                showErrors = false
                // Refreshes the check-in list before reporting SUCCESS.
                getCheckins()
                _checkinsState.update { it.copy(isLoading = false, loadingStatus = LoadingStatus.SUCCESS) }
            } else if (response is Resource.Error) {
                showErrors = true
                _checkinsState.update { it.copy(isLoading = false, loadingStatus = LoadingStatus.ERROR) }
            }
        }
    }
    /**
     * Only loadingStatus is replaced, and isLoading is left as it is.
     */
    fun createFinishProcess(value: LoadingStatus) {
        _checkinsState.update { it.copy(loadingStatus = value) }
    }
}
