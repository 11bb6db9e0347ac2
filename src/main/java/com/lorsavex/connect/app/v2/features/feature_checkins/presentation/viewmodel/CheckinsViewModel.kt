/*
 * Keeps the state of the check-in screens in one immutable CheckinsState inside a StateFlow and
 * replaces it through copy-based updates. Network work goes through the injected use cases, called
 * from viewModelScope coroutines. Two check-in objects are kept apart: checkinsSelected is the one
 * being created, edited or appraised, while checkin is the one loaded by ID, filled in by the
 * employee and sent by submitCheckin. List loads empty the page and fetch the first one, the
 * "more" loaders append the next page by cursor, and most filter setters end with refreshList.
 * Each async call first raises a loading flag, then clears it and records a success or error flag
 * once the use case returns.
 */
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
import com.lorsavex.connect.app.graphql.type.CheckInFeedbackEnum
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedCheckin
import java.util.Date
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedUnscheduled
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.AppointmentType
import kotlinx.coroutines.flow.getAndUpdate
import android.app.Activity
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinTemplate
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CompetencyTemplate
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItem
import android.os.Handler
import com.lorsavex.connect.app.graphql.type.UnscheduledCheckInEnum
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinAnswer
import java.util.ArrayList

/**
 * Injected through Hilt with the use cases bundle. The init block starts loading competency
 * answers, templates and departments at construction, so they are fetched before any screen asks
 * for them.
 */
@HiltViewModel
class CheckinsViewModel  @Inject constructor(
    private val checkinsUseCases: CheckinsUseCases
) : ViewModel() {
    /**
     * Written only through setCoroutineScope, since the setter is private. It is separate from
     * viewModelScope, which all the loaders in this class use.
     */
    var coroutineScope: CoroutineScope? = null
        private set
    /**
     * Every change goes through update or getAndUpdate with a copy, so collectors of checkinsState
     * always receive a whole new state object.
     */
    private val _checkinsState = MutableStateFlow(CheckinsState())
    val checkinsState: StateFlow<CheckinsState> = _checkinsState
    /**
     * Page size passed as first to every check-in and unscheduled fetch.
     */
    private val showFirst = 10
    /**
     * Compose state kept on the view model itself, apart from the showErrors field inside
     * CheckinsState that updateShowErrors sets. createCheckin sets this one to false on success
     * and true on error.
     */
    var showErrors by mutableStateOf(false)

    /**
     * setInitDates runs first and synchronously, so the default range is in place before any later
     * getCheckins reads fromFilter and toFilter. Each of the other four calls launches its own
     * coroutine, so they can finish in any order, and each writes only its own field.
     */
    init {
        setInitDates()
        getCCAnswers()
        getCheckinsTemplates("")
        getDepartments()
        getCompetenciesTemplates("")
    }

    /**
     * Appraiser side: maps the Boolean onto the appraiser answer enum for the goal at this
     * position in checkinsSelected. An index outside the list changes nothing, a null goal list
     * becomes an empty list, and nothing happens when no check-in is selected.
     */
    fun updateGoalAnswer(index: Int, value: Boolean){
        _checkinsState.update { state ->
            state.copy(
                checkinsSelected = state.checkinsSelected?.copy(
                    checkInGoals = state.checkinsSelected?.checkInGoals?.mapIndexed { i, goal ->
                        if (i == index) goal.copy(
                            appraiserAnswer = if (value) CheckInGoalAppraiserAnswerType.APPRAISER_TRUE else CheckInGoalAppraiserAnswerType.APPRAISER_FALSE
                        ) else goal
                    } ?: emptyList()
                )
            )
        }
    }
    /**
     * Employee side: sets the employee answer on every goal of the loaded checkin whose id matches
     * goalID. The goal list is asserted non-null with !!, so a loaded checkin without goals throws
     * here. When checkin itself is null, the copy and its arguments are skipped.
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
     * Calendar.getInstance starts from the current moment and only the year and day of year are
     * replaced, so the time of day is kept. Called at 15:30, both bounds fall on the first day of
     * their years at 15:30 local time. getCheckins prefers filterStartDate and filterEndDate over
     * these whenever they are set.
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
            fromFilter = startDate.time,
            toFilter = endDate.time,
        ) }
    }

    /**
     * Second half of the public updateScheduleDate. It drops the extra employee that method
     * appended, returning employeesArray to its length before the edit. A null list becomes empty.
     */
    private fun updateScheduleDate(){
        _checkinsState.update { state ->
            state.copy(
                checkinsSelected = state.checkinsSelected?.copy(
                    employeesArray = state.checkinsSelected?.employeesArray?.dropLast(1)?: emptyList()
                )
            )
        }
    }
    /**
     * Same role for updateScheduleMeetingLink. The !! holds because the public method returns
     * early, and never posts this call, when the list is null or empty.
     */
    private fun updateScheduleMeetingLink(){
        _checkinsState.update { state ->
            state.copy(
                checkinsSelected = state.checkinsSelected?.copy(
                    employeesArray = state.checkinsSelected?.employeesArray?.dropLast(1)!!
                )
            )
        }
    }
    /**
     * A null goal is ignored. Otherwise the goal is appended at the end, and a null goal list
     * becomes a one-item list. Nothing changes when no check-in is selected.
     */
    fun addGoal(goal: CheckinGoal?) {
        goal?.let {
            _checkinsState.update { state ->
                state.copy(
                    checkinsSelected = state.checkinsSelected?.copy(
                        checkInGoals = state.checkinsSelected?.checkInGoals?.plus(goal) ?: listOf(goal)
                    )
                )
            }
        }
    }
    /**
     * Same rules as addGoal, applied to the selected check-in's questions.
     */
    fun addQuestion(question: CheckinQuestion?) {
        question?.let {
            _checkinsState.update { state ->
                state.copy(
                    checkinsSelected = state.checkinsSelected?.copy(
                        checkInQuestions = state.checkinsSelected?.checkInQuestions?.plus(question) ?: listOf(question)
                    )
                )
            }
        }
    }
    /**
     * Turns an optional id into the list form the use cases take for filters. For example, "d1"
     * gives ["d1"], and null gives null so that filter is left out of the query.
     */
    fun checkNull(value: String?): ArrayList<String>? {
        return if (value != null) arrayListOf(value) else null
    }
    /**
     * Sends checkinsSelected, which must be non-null because of the !! assertion. The outcome is
     * reported through createCheckinStatus for the screen to observe.
     */
    fun createCheckin() {
        _checkinsState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            var response = checkinsUseCases.createCheckin.invoke(_checkinsState.value.checkinsSelected!!)
            if (response is Resource.Success) {
                showErrors = false
                // On success the list is reloaded with the current filters. getCheckins empties
                // the list and launches its own fetch, and the next update clears isLoading and
                // sets SUCCESS without waiting for that fetch.
                getCheckins()
                _checkinsState.update { it.copy(isLoading = false, createCheckinStatus = LoadingStatus.SUCCESS) }
            } else if (response is Resource.Error) {
                showErrors = true
                _checkinsState.update { it.copy(isLoading = false, createCheckinStatus = LoadingStatus.ERROR) }
            }
        }
    }
    /**
     * Only createCheckinStatus is replaced, and isLoading is left as it is.
     */
    fun createFinishProcess(value: LoadingStatus) {
        _checkinsState.update { it.copy(createCheckinStatus = value) }
    }

    /**
     * On success the check-in is removed from the loaded page locally instead of refetching, and
     * cursor and hasMore stay as they were. On error only isLoading is cleared.
     */
    fun deleteCheckin(id: String) {
        _checkinsState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            when (val result =
                checkinsUseCases.deleteCheckins(id)) {
                is Resource.Success -> {
                    // The inner it is each check-in, so every entry whose id differs from the
                    // deleted id is kept. A null list stays null.
                    _checkinsState.update {
                        it.copy(
                            checkins = it.checkins.copy(
                                checkins = it.checkins.checkins?.filter { it.id != id }
                            ),
                            isLoading = false
                        )
                    }
                }
                is Resource.Error -> {
                    _checkinsState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Removes the competency at this position from the selected check-in. filterIndexed keeps
     * every other entry, so an out-of-range index leaves the list as it was, and a null list
     * becomes empty.
     */
    fun deleteCompetency(index: Int) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected.takeIf { it != null }?.copy(
                    checkInCoreCompetencies = it.checkinsSelected?.checkInCoreCompetencies.takeIf { it != null }?.filterIndexed { i, objData -> index != i } ?: listOf()
                )
            )
        }
    }

    /**
     * Same index rule as deleteCompetency, applied to goals.
     */
    fun deleteGoal(index: Int) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected.takeIf { it != null }?.copy(
                    checkInGoals = it.checkinsSelected?.checkInGoals.takeIf { it != null }?.filterIndexed { i, objData -> index != i } ?: listOf()
                )
            )
        }
    }

    /**
     * Same index rule, applied to questions. The !! sits inside the non-null branch of takeIf, so
     * it only runs when a check-in is selected.
     */
    fun deleteQuestion(index: Int) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected.takeIf { it != null }?.copy(
                    checkInQuestions = it.checkinsSelected!!.checkInQuestions.filterIndexed { i, objData -> index != i }
                )
            )
        }
    }

    /**
     * Sends checkinsSelected, which must be non-null, through the edit use case. On success the
     * local list is rebuilt around it instead of being refetched.
     */
    fun editCheckin() {
        _checkinsState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            when (val result =
                checkinsUseCases.editCheckin(
                    checkinsState.value.checkinsSelected!!
                )) {
                is Resource.Success -> {
                    val checkins = checkinsState.value.checkins.checkins
                    // The edited check-in goes first, followed by the others without its old copy
                    val list = buildList {
                        // checkinsSelected is read again after the call returns, so the selection
                        // as it stands then is what goes to the top. For example, the list [A, B,
                        // C] with B edited becomes [B, A, C].
                        add(checkinsState.value.checkinsSelected!!)
                        addAll(checkins?.filter {
                            it.id != checkinsState.value.checkinsSelected?.id
                        } ?: listOf())
                    }

                    // processCompleted is set only on success. On error only loading is
                    // cleared.
                    _checkinsState.update {
                        it.copy(
                            checkins = it.checkins.copy(
                                checkins = list
                            ),
                            isLoading = false,
                            false,
                            processCompleted = true,
                        )
                    }
                }
                is Resource.Error -> {
                    _checkinsState.update {
                        it.copy(
                            isLoading = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads the competency answer options once. Success asserts that data is non-null, and an
     * error leaves the state unchanged.
     */
    fun getCCAnswers() {
        viewModelScope.launch {
            when (val result =
                checkinsUseCases.getCCAnswers()) {
                is Resource.Success -> {
                    _checkinsState.update {
                        it.copy(
                            coreCompetencyAnswers = result.data!!
                        )
                    }
                }
                is Resource.Error -> {

                }
            }
        }
    }

    // Holds the check-ins screen state and loads check-ins, templates and competencies
    // through the use cases, publishing each result through the state flow.

    fun getCheckinByID(checkinID: String) {
        // Uses preIsLoading rather than isLoading, so this load is tracked apart from the list
        // loads.
        _checkinsState.update {
            it.copy(
                preIsLoading = true
            )
        }

        viewModelScope.launch {
            when (val response = checkinsUseCases.getCheckinByID(checkinID)) {
                is Resource.Success -> {
                    // An already submitted check-in is still stored, and it is flagged with
                    // checkinAlreadySubmitted while isLoading is cleared too. Otherwise
                    // checkinLoaded is set so the employee form can open.
                    if (response.data?.feedbackSubmitted == true) {
                        _checkinsState.update {
                            it.copy(
                                preIsLoading = false,
                                isLoading = false,
                                checkinAlreadySubmitted = true,
                                checkin = response.data
                            )
                        }
                    } else {
                        if ((response.data?.appointment?.start?.compareTo(Date()) ?: 0) < 0) {
                            _checkinsState.update {
                                it.copy(
                                    preIsLoading = false,
                                    checkinLoaded = true,
                                    checkin = response.data
                                )
                            }
                        } else {
                            _checkinsState.update {
                                it.copy(
                                    preIsLoading = false,
                                    checkinLoaded = true,
                                    checkin = response.data
                                )
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    // An error only sets error, and checkin keeps whatever it held before.
                    _checkinsState.update {
                        it.copy(
                            preIsLoading = false,
                            error = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Starts a fresh first page: the list is emptied and the cursor set to "". The coroutine below
     * reads that cursor, so the request starts from the beginning.
     */
    fun getCheckins() {
        _checkinsState.update {
            it.copy(
                isLoading = true,
                checkins = PaginatedCheckin(
                    cursor = "",
                    checkins = listOf(),
                    hasMore = false
                )
            )
        }

        // Three-way mapping of the optional Boolean: true asks for submitted feedback, false for
        // not submitted, and null sends no feedback filter.
        val submittedFilter: CheckInFeedbackEnum? = when (checkinsState.value.submittedFilter){
            true -> {
                CheckInFeedbackEnum.SUBMITTED
            }
            false -> {
                CheckInFeedbackEnum.NOT_SUBMITTED
            }
            else -> {null}
        }

        // Date bounds use the user's Calendar filters when present and fall back to the defaults
        // from setInitDates. The department, appraiser and employee filters go through checkNull,
        // and hotels is always null here.
        viewModelScope.launch {
            when (
                val response = checkinsUseCases.getCheckins(
                    first = showFirst,
                    cursor = checkinsState.value.checkins.cursor,
                    startDate = checkinsState.value.filterStartDate?.time ?: checkinsState.value.fromFilter,
                    endDate = checkinsState.value.filterEndDate?.time ?: checkinsState.value.toFilter,
                    hotels = null,
                    status = checkinsState.value.checkinsFilter,
                    departments = checkNull(checkinsState.value.departmentSelectedFilter?.id),
                    appraisers = checkNull(checkinsState.value.appraiserFilter?.id),
                    employees = checkNull(checkinsState.value.employeeFilter?.id),
                    submittedFeedback = submittedFilter
                     )
            ) {
                is Resource.Success -> {
                    // Success replaces the whole page, including cursor and hasMore, with the
                    // response. Data is asserted non-null.
                    _checkinsState.update {
                        it.copy(
                            isLoading = false,
                            checkins = response.data!!
                        )
                    }
                }
                is Resource.Error -> {
                    // On error the list is left empty, with cursor "" and hasMore false, the same
                    // shape as the reset above.
                    _checkinsState.update {
                        it.copy(
                            isLoading = false,
                            checkins = PaginatedCheckin(
                                cursor = "",
                                checkins = listOf(),
                                hasMore = false
                            )
                        )
                    }
                }
            }
        }
    }

    fun getCheckinsTemplates(search: String) {
        viewModelScope.launch {
            // Each search starts from the initial templates cursor. Success replaces the stored
            // templates with the returned page, and an error leaves the state untouched.
            when (val response = checkinsUseCases.getCheckinsTemplates(cursor = CheckinsState().checkinsTemplates.cursor!!, key = search)) {

                is Resource.Success -> {
                    // The new page replaces the stored templates whole, so results from an earlier
                    // search are dropped.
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
            // Follows the same pattern as getCheckinsTemplates for competency templates. It uses a
            // default state's cursor every time, replaces the templates on success and changes
            // nothing on error.
            when (val response = checkinsUseCases.getCompetencyTemplates(cursor = CheckinsState().competencyTemplates.cursor!!, key = search)) {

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


    /**
     * Appends the next page to the loaded check-ins, using the stored cursor and the same filters
     * as getCheckins. Unlike getCheckins, it resets nothing first.
     */
    fun getMoreCheckins() {
        _checkinsState.update {
            it.copy(isLoading = true)
        }
        // Same Boolean-to-enum mapping as in getCheckins.
        val feedback = if (checkinsState.value.submittedFilter == true) CheckInFeedbackEnum.SUBMITTED
        else if (checkinsState.value.submittedFilter == false) CheckInFeedbackEnum.NOT_SUBMITTED
        else null


        viewModelScope.launch {
            checkinsUseCases.getCheckins(
                first = showFirst,
                cursor = checkinsState.value.checkins.cursor,
                startDate = checkinsState.value.filterStartDate?.time?:checkinsState.value.fromFilter,
                endDate = checkinsState.value.filterEndDate?.time?:checkinsState.value.toFilter,
                hotels = null,
                status = checkinsState.value.checkinsFilter,
                departments = checkNull(checkinsState.value.departmentSelectedFilter?.id),
                appraisers = checkNull(checkinsState.value.appraiserFilter?.id),
                employees = checkNull(checkinsState.value.employeeFilter?.id),
                submittedFeedback = feedback,
            ).apply {
                // The returned list is asserted non-null, so a Success without check-ins throws
                // here.
                if (this is Resource.Success) {
                    val newList = data?.checkins!!

                    // Skip the page if it starts with an item that is already loaded
                    if (!newList.contains(_checkinsState.value?.checkins?.checkins?.getOrNull(0))) {
                        // Reached when the new page does not contain the first loaded item
                        // anywhere in it. For example, loaded [A..J] plus the page [K..T] gives
                        // [A..T]. If nothing is loaded, getOrNull(0) is null, and the page is
                        // appended unless it holds a null entry.
                        val lastItemList = _checkinsState.value?.checkins?.checkins?.toMutableList()
                        lastItemList?.addAll(data!!.checkins!!)

                        // Cursor and hasMore come from the new page, so the next call continues
                        // after it. A null loaded list leaves checkins null.
                        val newFetch = PaginatedCheckin(
                            checkins = lastItemList,
                            hasMore = data!!.hasMore,
                            cursor = data?.cursor
                        )

                        _checkinsState.update {
                            it.copy(
                                checkins = newFetch,
                                isLoadingMore = false,
                                isLoading = false
                            )
                        }
                    } else {
                        // A page that holds the first loaded item is dropped. Only isLoading is
                        // cleared, and isLoadingMore stays as it was.
                        _checkinsState.update { it.copy(isLoading = false) }
                    }
                } else if (this is Resource.Error) {
                    _checkinsState.update {
                        it.copy(isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Unscheduled counterpart of getMoreCheckins, with department, report-to, employee and type
     * filters. Hotels and appraisers are always sent as null.
     */
    fun getMoreUnscheduledCheckins() {
        _checkinsState.update {
            it.copy(isLoading = true)
        }

        viewModelScope.launch {
            checkinsUseCases.unsheduledCheckins(
                first = showFirst,
                cursor = checkinsState.value.unscheduled.cursor,
                hotels = null,
                departments = checkNull(checkinsState.value.departmentSelectedUnscheduledFilter?.id),
                reportTo = checkNull(checkinsState.value.reportToUnscheduledFilter?.id),
                employees = checkNull(checkinsState.value.employeeUnscheduledFilter?.id),
                appraisers = null,
                checkInType = checkinsState.value.unscheduledType,
            ).apply {
                if (this is Resource.Success) {
                    // Same duplicate check and merge as getMoreCheckins, applied to
                    // unscheduledCheckIns.
                    val newList = data?.unscheduledCheckIns!!

                    // Skip the page if it starts with an item that is already loaded
                    if (!newList.contains(_checkinsState.value?.unscheduled?.unscheduledCheckIns?.getOrNull(0))) {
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
                                isLoadingMore = false,
                                isLoading = false
                            )
                        }
                    } else {
                        _checkinsState.update { it.copy(isLoading = false) }
                    }
                } else if (this is Resource.Error) {
                    _checkinsState.update {
                        it.copy(isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Loads the department list for the filter. On error it becomes an empty list.
     */
    fun getDepartments() {
        viewModelScope.launch {
            checkinsUseCases.getDepartments().apply {
                if (this is Resource.Success) {
                    _checkinsState.update {
                        it.copy(
                            filterDepartments = data!!
                        )
                    }
                } else if (this is Resource.Error) {
                    _checkinsState.update {
                        it.copy(
                            filterDepartments = listOf(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Plain Compose state kept outside CheckinsState, so it never appears in checkinsState
     * emissions. setCompetency writes it and isCompetency reads it.
     */
    private val isCompetencyState = mutableStateOf(false)

    /**
     * getAndUpdate returns the previous state, which is ignored here and in the setters below, so
     * it behaves like update.
     */
    fun getUnscheduledCheckins() {
        // Start loading from the first page
        _checkinsState.getAndUpdate { it ->
            it.copy(
                isLoading = true,
                unscheduled = PaginatedUnscheduled(mutableListOf(), "", false)
            )
        }
        // The cursor read here is the "" just written, so the fetch starts from the first page.
        // Success replaces the page whole, and an error leaves it empty.
        viewModelScope.launch {
            when (
                val unsheduledCheckins =
                    checkinsUseCases.unsheduledCheckins(
                        showFirst,
                        checkinsState.value.unscheduled.cursor,
                        null,
                        checkNull(checkinsState.value.departmentSelectedUnscheduledFilter?.id),
                        checkNull(checkinsState.value.reportToUnscheduledFilter?.id),
                        checkNull(checkinsState.value.employeeUnscheduledFilter?.id),
                        null,
                        checkinsState.value.unscheduledType
                    )
            ) {
                is Resource.Success -> {
                    _checkinsState.getAndUpdate { it ->
                        it.copy(
                            isLoading = false,
                            unscheduled = unsheduledCheckins.data!!
                        )
                    }
                }

                is Resource.Error -> {
                    _checkinsState.getAndUpdate { it ->
                        it.copy(
                            isLoading = false,
                            unscheduled = PaginatedUnscheduled(mutableListOf(), "", false)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the step changes; nothing checks which step comes before.
     */
    fun goNextStep(step: CheckinStep) {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                step = step
            )
        }
    }

    /**
     * Returns the flag last written by setCompetency, false until then.
     */
    fun isCompetency(): Boolean = isCompetencyState.value

    /**
     * Requires checkinsSelected and its id to be non-null, both asserted with !!. The result is
     * reported through performCheckinStatus. On error the message is kept in errorPerformMessage,
     * or "" when the response has none.
     */
    fun performAppraiser() {
        setIsLoading(value = true)
        viewModelScope.launch {
            when (
                val performCheckin =
                    checkinsUseCases.performCheckin(
                        checkinsState.value.checkinsSelected?.id!!,
                        checkinsState.value.checkinsSelected!!
                    )
            ) {
                is Resource.Success -> {
                    _checkinsState.getAndUpdate { it ->
                        it.copy(
                            isLoading = false,
                            performCheckinStatus = LoadingStatus.SUCCESS
                        )
                    }
                }

                is Resource.Error -> {
                    _checkinsState.getAndUpdate { it ->
                        it.copy(
                            isLoading = false,
                            performCheckinStatus = LoadingStatus.ERROR,
                            errorPerformMessage = performCheckin.errorMessage ?: "",
                            errorPerform = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Only performCheckinStatus changes here. isLoading is left as it is.
     */
    fun performFinishProcess(value: LoadingStatus) {
        // Update current loading status of application
        _checkinsState.getAndUpdate { it ->
            it.copy(
                performCheckinStatus = value
            )
        }
    }

    /**
     * Only hides the error. errorPerformMessage keeps its last value.
     */
    fun performResetError() {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                errorPerform = false
            )
        }
    }

    /**
     * The $UNKNOWN status serves as the marker for the unscheduled list, and any other status
     * reloads the scheduled list.
     */
    fun refreshList() {
        if (checkinsState.value.checkinsFilter == CheckInStatus.`$UNKNOWN`) {
            getUnscheduledCheckins()
        } else {
            getCheckins()
        }
    }

    /**
     * createCheckinStatus goes back to IDLE. createFinishProcess can also set it, to any value.
     */
    fun resetCreateCheckinStatus() {
        // Reset the status of the check-in creation
        _checkinsState.getAndUpdate { it ->
            it.copy(
                createCheckinStatus = LoadingStatus.IDLE
            )
        }
    }

    /**
     * Clears errorSubmit and errorSubmitMessage, which are separate from errorPerform and
     * errorPerformMessage set by performAppraiser.
     */
    fun resetErrorState() {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                errorSubmit = false,
                errorSubmitMessage = ""
            )
        }
    }

    /**
     * Clears triggerSuccess, which submitCheckin raises after a successful submission with
     * feedback.
     */
    fun resetSuccess() {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                triggerSuccess = false
            )
        }
    }

    /**
     * If an appointment exists, only its start changes. Otherwise a new Appointment is built with
     * the chosen date in both of its date arguments and blank or default values elsewhere. Nothing
     * changes when no check-in is selected, because the copy is made through a null-safe call.
     */
    fun setAppointmentDate(value: Date) {
        if (_checkinsState.value.checkinsSelected?.appointment != null) {
            _checkinsState.getAndUpdate {
                it.copy(
                    checkinsSelected =
                        it.checkinsSelected?.copy(
                            appointment =
                                it.checkinsSelected?.appointment?.copy(
                                    start = value
                                )
                        )
                )
            }
        } else {
            val newAppointment =
                Appointment(
                    "",
                    "",
                    value,
                    value,
                    "",
                    null,
                    false,
                    arrayListOf(),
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
                    null
                )
            _checkinsState.getAndUpdate {
                it.copy(
                    checkinsSelected =
                        it.checkinsSelected?.copy(
                            appointment = newAppointment
                        )
                )
            }
        }
    }

    /**
     * isLoading is raised before the reload, and refreshList then loads the list that matches the
     * new status.
     */
    fun setCheckinsFilter(checkinsFilter: CheckInStatus) {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                checkinsFilter = checkinsFilter,
                isLoading = true
            )
        }
        refreshList()
    }

    fun setCompetency(competency: Boolean) {
        isCompetencyState.value = competency
    }

    /**
     * Replaces the stored scope; null is accepted.
     */
    fun setCoroutineScope(coroutineScope: CoroutineScope?) {
        this.coroutineScope = coroutineScope
    }

    fun setEditingMode(value: Boolean) {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                isEditingMode = value
            )
        }
    }

    /**
     * performAppraiser also uses this to raise the flag before its call.
     */
    fun setIsLoading(value: Boolean) {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                isLoading = value
            )
        }
    }

    /**
     * The given object replaces checkinsSelected whole, so changes made to an earlier selection
     * are discarded.
     */
    fun setSelectedCheckin(checkin: Checkin) {
        _checkinsState.getAndUpdate {
            it.copy(
                checkinsSelected = checkin
            )
        }
    }

    // Submits the check-in through the submit check-in use case
    fun submitCheckin(
        checkinID: String,
        submitFeedback: Boolean,
        activity: Activity? = null
    ) {
        // Works on checkin, the employee's copy loaded by getCheckinByID, which must be non-null
        // when the coroutine reads it.
        _checkinsState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            val result =
                checkinsUseCases.submitCheckin(checkinID, checkinsState.value.checkin!!, submitFeedback)
            when (result) {
                is Resource.Success -> {
                    // With submitFeedback, the result is shown through flags: checkinLoaded is
                    // cleared, and checkinFinished and triggerSuccess are set. Without it, the
                    // given activity is closed, or nothing happens when none was passed.
                    if (submitFeedback) {
                        _checkinsState.update {
                            it.copy(
                                isLoading = false,
                                checkinLoaded = false,
                                checkinFinished = true,
                                errorSubmit = false,
                                triggerSuccess = true
                            )
                        }
                    } else activity?.finish()
                }
                is Resource.Error -> {
                    // With submitFeedback, an error raises errorSubmit and keeps the message, or
                    // "" when there is none; resetErrorState clears both. Without it, the activity
                    // is closed just as on success.
                    if (submitFeedback) {
                        if (submitFeedback) {
                            _checkinsState.update {
                                it.copy(
                                    isLoading = false,
                                    errorSubmit = true,
                                    errorSubmitMessage = result.errorMessage ?: ""
                                )
                            }
                        } else {
                            _checkinsState.update {
                                it.copy(
                                    isLoading = false,
                                    checkinLoaded = false,
                                    checkinFinished = true,
                                    errorSubmit = false
                                )
                            }
                        }
                    } else activity?.finish()
                }
                else -> {}
            }
        }
    }

    /**
     * Sets the appraiser on the check-in being created or edited. Nothing changes when none is
     * selected.
     */
    fun updateAppraiser(value: User) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(appraiser = value)
            )
        }
    }

    /**
     * Stores the appraiser filter and then reloads. Null removes the filter.
     */
    fun updateAppraiserFilter(value: User?) {
        _checkinsState.update {
            it.copy(
                appraiserFilter = value
            )
        }
        refreshList()
    }

    /**
     * Appraiser notes go on checkinsSelected, while the employee notes setters below write to
     * checkin.
     */
    fun updateAppraiserNote(value: String) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(appraiserNotes = value)
            )
        }
    }

    // Removes the competency of this template from the selected check-in, or adds it when missing
    fun updateCompetencyTemplate(template: CompetencyTemplate?) {
        // Requires a non-null competency list on the selected check-in, asserted with !!. Matching
        // is by template id. With ids [a, b], template b removes the first entry for b, and
        // template c appends a competency that takes its id and title from the template, leaves
        // its answer fields null and holds the template.
        val list = checkinsState.value.checkinsSelected?.checkInCoreCompetencies!!.toMutableList()
        val ids = checkinsState.value.checkinsSelected?.checkInCoreCompetencies!!.map { it?.competencyTemplate?.id }
        if (ids.contains(template?.id)) {
            val existing = checkinsState.value.checkinsSelected?.checkInCoreCompetencies!!.firstOrNull { it?.competencyTemplate?.id == template?.id }
            list.remove(existing)
        } else {
            val competency = CheckinCoreCompetency(
                template?.id,
                template?.title,
                null,
                null,
                null,
                null,
                null,
                template
            )
            list.add(competency)
        }
        // The list comes from the state read above and is written back in a separate update.
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(checkInCoreCompetencies = list)
            )
        }
    }

    /**
     * The parameter named index is compared with each competency's template id, not with a
     * position. On a match, the answer id is set and the same text goes into both the appraiser
     * and the employee scale text.
     */
    fun updateCCAnswer(index: String, competencyId: String, value: String) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(
                    checkInCoreCompetencies = it.checkinsSelected?.checkInCoreCompetencies?.mapIndexed { i, it ->
                        if (it.competencyTemplate?.id == index) it.copy(
                            answerId = competencyId, appraiserCompetencyScaleText = value, employeeCompetencyScaleText = value
                        ) else it
                    } ?: emptyList()
                )
            )
        }
    }

    /**
     * getCheckinByID sets this to true, and submitCheckin sets it to false after a successful
     * submission.
     */
    fun updateCheckinLoaded(value: Boolean) {
        _checkinsState.update {
            it.copy(
                checkinLoaded = value
            )
        }
    }

    /**
     * The template is stored first, and the second update then replaces the questions and goals
     * from it.
     */
    fun updateCheckinTemplate(template: CheckinTemplate?) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(template = template)
            )
        }
        if (template != null) {
            _checkinsState.update {
                // Null question templates are dropped and the rest are marked as not additional.
                // Null goal templates are dropped, and hasCoreCompetencies is true when the
                // template lists any competency template.
                val list =
                    template.checkInQuestionTemplates.mapNotNull { it?.copy(isAdditionalQuestion = false) }
                it.copy(
                    checkinsSelected = it.checkinsSelected?.copy(
                        checkInQuestions = list,
                        checkInGoals = template.checkInGoalTemplates.filterNotNull(),
                        hasCoreCompetencies = template.checkInCompetencyTemplates.isNotEmpty()
                    )
                )
            }
        } else {
            // Clearing the template also clears the questions and goals and turns core
            // competencies off.
            _checkinsState.update {
                it.copy(
                    checkinsSelected = it.checkinsSelected?.copy(
                        checkInQuestions = emptyList(),
                        checkInGoals = emptyList(),
                        hasCoreCompetencies = false
                    )
                )
            }
        }
    }

    /**
     * Employee competency notes go on checkin.
     */
    fun updateCompetenciesNotes(value: String) {
        _checkinsState.update {
            it.copy(
                checkin = it.checkin?.copy(employeeCompetenciesNotes = value)
            )
        }
    }

    /**
     * update returns Unit, so also only chains the reload after the state write. getCheckins maps
     * true, false and null onto the feedback filter.
     */
    fun updateFeedbackSubmittedFilter(value: Boolean?) {
        _checkinsState.update { it.copy(submittedFilter = value) }.also {
            refreshList()
        }
    }

    /**
     * A null Calendar makes the next load fall back to the default end bound.
     */
    fun updateEndDateFilter(value: Calendar?) {
        _checkinsState.update { it.copy(filterEndDate = value) }.also {
            refreshList()
        }
    }

    /**
     * A null department removes that filter from the next load.
     */
    fun updateDepartmentFilter(value: Department?) {
        _checkinsState.update { it.copy(departmentSelectedFilter = value) }.also {
            refreshList()
        }
    }

    fun updateEmployeeFilter(value: User?) {
        _checkinsState.update { it.copy(employeeFilter = value) }.also {
            refreshList()
        }
    }

    /**
     * editCheckin sets this to true on success, and the screen can reset it here.
     */
    fun updateFinishProcess(value: Boolean) {
        _checkinsState.update { it.copy(processCompleted = value) }
    }

    /**
     * Matches by competency id and writes the chosen option's id, name and scale value into the
     * appraiser fields of checkinsSelected. A null option clears all three, and a null competency
     * list becomes empty.
     */
    fun updateCompetencyTemplateAppraiser(competencyId: String, template: CustomItem?) {
        _checkinsState.update { state ->
            state.copy(
                checkinsSelected = state.checkinsSelected?.let { selected ->
                    selected.copy(
                        checkInCoreCompetencies = selected.checkInCoreCompetencies?.map { competency ->
                            if (competency.id == competencyId) {
                                competency.copy(
                                    answerId = template?.id,
                                    appraiserCompetencyScaleText = template?.name,
                                    appraiserCompetencyScaleValue = template?.scaleValue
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
     * Same matching as the appraiser version, but writes the employee fields of checkin, the
     * pre-check-in copy.
     */
    fun updateCompetencyTemplatePreCheckin(competencyId: String, template: CustomItem?) {
        _checkinsState.update { state ->
            state.copy(
                checkin = state.checkin?.let { checkin ->
                    checkin.copy(
                        checkInCoreCompetencies = checkin.checkInCoreCompetencies?.map { competency ->
                            if (competency.id == competencyId) {
                                competency.copy(
                                    answerId = template?.id,
                                    employeeCompetencyScaleText = template?.name,
                                    employeeCompetencyScaleValue = template?.scaleValue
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
     * Only the answer id changes; scale text and value keep their values.
     */
    fun updateCompetencyTemplatePreCheckinAnswer(competencyId: String, id: String) {
        _checkinsState.update { state ->
            state.copy(
                checkin = state.checkin?.let { checkin ->
                    checkin.copy(
                        checkInCoreCompetencies = checkin.checkInCoreCompetencies?.map { competency ->
                            if (competency.id == competencyId) {
                                competency.copy(answerId = id)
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
        // Presence is tested by id, so a different User object with the same id counts as already
        // added.
        val user = _checkinsState.value.checkinsSelected?.employeesArray?.firstOrNull { it?.id == value.id }
        if (user != null) {
            // Removal also replaces the appointment with a new default one, which clears the
            // schedule set for the check-in.
            _checkinsState.update { state ->
                state.copy(
                    checkinsSelected = state.checkinsSelected?.employeesArray?.let { employees ->
                        val list = employees.filter { it?.id != value.id }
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
            // The employee list is asserted non-null with !!, so it must exist before the first
            // employee is added. The new employee goes at the end.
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
     * Employee goal notes go on checkin.
     */
    fun updateEmployeeGoalsNote(text: String) {
        _checkinsState.update { it.copy(checkin = it.checkin?.copy(employeeGoalsNotes = text)) }
    }

    /**
     * Appraiser goal notes go on checkinsSelected.
     */
    fun updateGoalComment(value: String) {
        _checkinsState.update { it.copy(checkinsSelected = it.checkinsSelected?.copy(appraiserGoalsNotes = value)) }
    }

    // Functions
    fun updateMeetingLink(value:String) {
        // Sets the meeting link on the selected check-in itself, separate from the per-employee
        // links that updateScheduleMeetingLink writes.
        _checkinsState.update { it.copy(
            checkinsSelected = it.checkinsSelected?.copy(
                meetingLink = value
            )
        )}
    }


    /**
     * Only the question with the matching id changes. Its answer keeps its existing id, or takes
     * "0" when it has none yet. The question list is asserted with !!, so a loaded checkin must
     * carry questions.
     */
    fun updateQuesitonAnswer(questionID: String, value: String){
        _checkinsState.update { currentState ->
            currentState.copy(
                checkin = currentState.checkin?.copy(
                    checkInQuestions = currentState.checkin?.checkInQuestions!!.map { question ->
                        if (question?.id == questionID) {
                            // An existing answer whose id is null throws here through the second
                            // !!.
                            val answerId = if (question.checkInAnswer != null) question.checkInAnswer!!.id!! else "0"
                            // The type is lowercased and its underscores removed before matching,
                            // so "STRING" and "STR_ING" both take the text branch. Every other
                            // type, null included, takes the numeric branch.
                            question.copy(
                                checkInAnswer = when(question.questionType?.lowercase()?.replace("_","")
                                ){
                                    "string" -> CheckinAnswer(
                                        id = answerId,
                                        intValue = 0,
                                        stringValue = value
                                    )
                                    else -> {
                                        // Commas are dropped, the text is read as a double, and it
                                        // is cut toward zero. For example, "1,234.9" becomes 1234
                                        // and is stored both as intValue and as the text
                                        // "1234".
                                        try {
                                            CheckinAnswer(
                                                id = answerId,
                                                intValue = value.replace(",",
                                                    ""
                                                ).toDouble().toInt(),
                                                stringValue = value.replace(",",
                                                    ""
                                                ).toDouble().toInt()
                                                    .toString()
                                            )
                                        }catch (e: Exception){
                                            // Text that does not parse, such as "abc" or "", is
                                            // stored as 0 and "0".
                                            CheckinAnswer(
                                                id = answerId,
                                                intValue = 0,
                                                stringValue = "0"
                                            )
                                        }
                                    }

                                }
                            )
                        } else question
                    }
                )
            )
        }
    }

    /**
     * Replaces the text of the question at this position. An out-of-range index changes nothing,
     * and a null list becomes empty.
     */
    fun updateQuestionText(index: Int, question: String){
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(
                    checkInQuestions = (it.checkinsSelected?.checkInQuestions ?: emptyList()).mapIndexed { idx, item ->
                        if (idx == index){
                            item.copy(
                                question = question
                            )
                        } else{
                            item
                        }
                    }
                )
            )
        }
    }
    /**
     * Same index rule as updateQuestionText, applied to the type string that updateQuesitonAnswer
     * later reads.
     */
    fun updateQuestionType(index: Int, type: String){
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(
                    checkInQuestions = (it.checkinsSelected?.checkInQuestions ?: emptyList()).mapIndexed { idx, item ->
                        if (idx == index){
                            item.copy(
                                questionType = type
                            )
                        } else{
                            item
                        }
                    }
                )
            )
        }
    }

    /** Updates the notes edited by the user */
    fun updateQuestionsNotes(value: String){
        // Employee question notes go on checkin.
        _checkinsState.update {
            it.copy(
                checkin = it.checkin?.copy(
                    employeeQuestionsNotes = value
                )
            )
        }
    }

    /** onChange for the Date of an employee's appointment; re-appends the first employee, or stops if there is none */
    fun updateScheduleDate(i: Int, date: Date){
        // The employee at index i gets the new start date, or a new appointment holding it, and
        // the first employee is then appended as an extra entry. For example, [E0, E1] with i = 1
        // becomes [E0, E1', E0]. With a null or empty list, the return leaves the function before
        // any state is written or anything is posted.
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(
                    employeesArray = (it.checkinsSelected?.employeesArray?: emptyList()).mapIndexed { index, item ->
                       if (i == index){
                           item.copy(
                               appointment = item.appointment?.copy(
                                   start = date
                               ) ?: Appointment(
                                   "", "", date, Date(), "", "", true, ArrayList(), User(), 1,
                                   AppointmentType("", ""), CommonStructure(), "", false, false, emptyList(),
                                   false, "", null, ""
                               )
                           )
                       }else item
                    }.plus(
                        it.checkinsSelected?.employeesArray?.firstOrNull() ?: return
                    )
                )
            )
        }
        // One millisecond later, on the Looper of the calling thread, the private
        // updateScheduleDate drops the last entry, giving [E0, E1'] again. Handler() with no
        // argument needs a thread that has a Looper, such as the main thread.
        Handler().postDelayed(
            {
                updateScheduleDate()
            },
            1 // delay in milliseconds
        )
    }
    /** onChange for Meeting Url of an employee's appointment; re-appends the first employee, or stops if there is none */
    fun updateScheduleMeetingLink(i: Int, meetingLink: String){
        // Same sequence as updateScheduleDate, but writes the meeting link instead. A new
        // appointment gets the current time in both date arguments and carries the link.
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(
                    employeesArray = (it.checkinsSelected?.employeesArray?: emptyList()).mapIndexed { index, item ->
                        if (i == index){
                            item.copy(
                                appointment = item.appointment?.copy(
                                    meetingLink = meetingLink
                                ) ?: Appointment(
                                    "", "", Date(), Date(), "", "", true, ArrayList(), User(), 1,
                                    AppointmentType("", ""), CommonStructure(), "", false, false, emptyList(),
                                    false, "", null, meetingLink
                                )
                            )
                        }else item
                    }.plus(
                        it.checkinsSelected?.employeesArray?.firstOrNull() ?: return
                    )
                )
            )
        }
        // The private updateScheduleMeetingLink then drops the appended entry after one
        // millisecond.
        Handler().postDelayed(
            {
                updateScheduleMeetingLink()
            },
            1 // delay in milliseconds
        )
    }

    /**
     * Writes the showErrors field inside CheckinsState, not the view-model property of the same
     * name.
     */
    fun updateShowErrors(value: Boolean){
        _checkinsState.update {
            it.copy(
                showErrors = value
            )
        }
    }

    /**
     * Sets the title of the selected check-in. Nothing changes when none is selected.
     */
    fun updateTite(value: String){
        _checkinsState.update { it.copy(
            checkinsSelected = it.checkinsSelected?.copy(
                title = value
            )
        )}
    }


    /**
     * Stores the Calendar and reloads; getCheckins uses its time in place of the default start
     * bound.
     */
    fun updateStartDateFilter(value: Calendar?){
        _checkinsState.update { it.copy(
            filterStartDate = value
        )}
        refreshList()
    }
    /**
     * Type filter read by the unscheduled loaders. refreshList reloads whichever list the status
     * filter selects.
     */
    fun updateUnscheduleTypeFilter(value: UnscheduledCheckInEnum?){
        _checkinsState.update { it.copy(
            unscheduledType = value
        )}
        refreshList()
    }

    /**
     * Report-to filter, read only by the unscheduled loaders.
     */
    fun updateUnscheduledReportToFilter(value: User?){
        _checkinsState.update { it.copy(
            reportToUnscheduledFilter = value
        )}
        refreshList()
    }
}
