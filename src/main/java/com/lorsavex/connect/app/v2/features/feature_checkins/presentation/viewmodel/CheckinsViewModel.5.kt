package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedUnscheduled
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.CheckinsUseCases
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.LoadingStatus
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.AppointmentType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

@HiltViewModel
class CheckinsViewModel @Inject constructor(private val checkinsUseCases: CheckinsUseCases) : ViewModel() {
    private var coroutineScope: CoroutineScope? = null
    private val _checkinsState = MutableStateFlow(CheckinsState())
    /**
     * Compose state kept outside _checkinsState, so it is read and written through isCompetency
     * and setCompetency rather than the state flow.
     */
    private val isCompetencyState = mutableStateOf(false)

    fun getUnscheduledCheckins() {
        // Start loading from the first page
        _checkinsState.getAndUpdate { it ->
            it.copy(
                isLoading = true,
                unscheduled = PaginatedUnscheduled(emptyList(), "", false)
            )
        }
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
                    // `data!!` throws inside the coroutine if a Success arrives without data.
                    _checkinsState.getAndUpdate { it ->
                        it.copy(
                            isLoading = false,
                            unscheduled = unsheduledCheckins.data!!
                        )
                    }
                }

                is Resource.Error -> {
                    // On failure the list is emptied. No error message is set here, unlike in
                    // performAppraiser.
                    _checkinsState.getAndUpdate { it ->
                        it.copy(
                            isLoading = false,
                            unscheduled = PaginatedUnscheduled(emptyList(), "", false)
                        )
                    }
                }
            }
        }
    }

    fun goNextStep(step: CheckinStep) {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                currentStep = step
            )
        }
    }

    fun isCompetency(): Boolean = isCompetencyState.value

    fun performAppraiser() {
        // Loading is raised before the launch so the flag is set before the request starts.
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
                            loadingStatus = LoadingStatus.SUCCESS
                        )
                    }
                }

                is Resource.Error -> {
                    // A null message becomes an empty string so errorMessage stays non-null.
                    _checkinsState.getAndUpdate { it ->
                        it.copy(
                            isLoading = false,
                            loadingStatus = LoadingStatus.ERROR,
                            errorMessage = performCheckin.errorMessage ?: "",
                            errorVisible = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Only loadingStatus changes here. isLoading is left as it is.
     */
    fun performFinishProcess(value: LoadingStatus) {
        // Update current loading status of application
        _checkinsState.getAndUpdate { it ->
            it.copy(
                loadingStatus = value
            )
        }
    }

    /**
     * Only hides the error. errorMessage keeps its last value.
     */
    fun performResetError() {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                errorVisible = false
            )
        }
    }

    fun refreshList() {
        // The `$UNKNOWN` status stands for the unscheduled list. Any other status loads the
        // regular check-ins.
        if (checkinsState.value.checkinsFilter == CheckInStatus.`$UNKNOWN`) {
            getUnscheduledCheckins()
        } else {
            getCheckins()
        }
    }

    fun resetCreateCheckinStatus() {
        // Reset the status of the check-in creation
        _checkinsState.getAndUpdate { it ->
            it.copy(
                createCheckinStatus = LoadingStatus.IDLE
            )
        }
    }

    /**
     * Clears hasError and error, which are separate from errorVisible and errorMessage set by
     * performAppraiser.
     */
    fun resetErrorState() {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                hasError = false,
                error = ""
            )
        }
    }

    fun resetSuccess() {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                successVisible = false
            )
        }
    }

    fun setAppointmentDate(value: Date) {
        // The check reads a snapshot, but the update below re-reads the selection. If no check-in
        // is selected, both branches leave the selection null.
        if (_checkinsState.value.checkinsSelected?.appointment != null) {
            _checkinsState.getAndUpdate {
                it.copy(
                    checkinsSelected =
                        it.checkinsSelected?.copy(
                            appointment =
                                it.checkinsSelected?.appointment?.copy(
                                    newDate = value
                                )
                        )
                )
            }
        } else {
            // Placeholder appointment whose first two dates both equal the chosen date. Its other
            // fields are empty or default values.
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

    fun setCheckinsFilter(checkinsFilter: CheckInStatus) {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                checkinsFilter = checkinsFilter,
                isLoading = true
            )
        }
        // Runs after the filter is stored, so refreshList picks the list for the new filter.
        refreshList()
    }

    fun setCompetency(competency: Boolean) {
        isCompetencyState.value = competency
    }

    fun setCoroutineScope(coroutineScope: CoroutineScope?) {
        this.coroutineScope = coroutineScope
    }

    fun setEditingMode(value: Boolean) {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                editingMode = value
            )
        }
    }

    fun setIsLoading(value: Boolean) {
        _checkinsState.getAndUpdate { it ->
            it.copy(
                isLoading = value
            )
        }
    }

    fun setSelectedCheckin(checkin: Checkin) {
        _checkinsState.getAndUpdate {
            it.copy(
                checkinsSelected = checkin
            )
        }
    }
}
