/*
 * Keeps the evacuation list screen's state in one StateFlow and drives it from use cases and two
 * live message streams. On creation it checks whether the user is on duty. Only a positive answer
 * loads the list and starts collecting evacuation status and evacuee record messages. Record
 * messages that arrive while a load is in progress are buffered and replayed once the list is in
 * place. User actions toggle the hotel-wide alert or one person's evacuated flag, and failures
 * raise an operation error flag for three seconds.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.network.websocket.model.EvacueeData
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model.EvacuationUserModel
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.CreateEvacuationAlertUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.CreateEvacueeUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.CreateEvacueeUseCaseInput
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.DeleteEvacueeUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.DeleteEvacueeUseCaseInput
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.GetEvacuatedUserListUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.GetEvacuationStatusLiveUpdates
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.GetEvacueeRecordsLiveUpdatesUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.GetUserDetailsUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.GetUserOnDutyUseCase
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.usecase.ResetEvacuationAlertUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every change goes through update on one MutableStateFlow, and all work runs in viewModelScope,
 * so collectors and requests stop when the ViewModel is cleared.
 */
@HiltViewModel
class EvacuationListViewModel @Inject constructor(
    private val getEvacuationListUseCase: GetEvacuatedUserListUseCase,
    private val createEvacueeUseCase: CreateEvacueeUseCase,
    private val deleteEvacueeUseCase: DeleteEvacueeUseCase,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val createEvacuationAlertUseCase: CreateEvacuationAlertUseCase,
    private val resetEvacuationAlertUseCase: ResetEvacuationAlertUseCase,
    private val getEvacueeRecordsLiveUpdatesUseCase: GetEvacueeRecordsLiveUpdatesUseCase,
    private val getEvacuationStatusLiveUpdates: GetEvacuationStatusLiveUpdates,
    private val getUserOnDutyUseCase: GetUserOnDutyUseCase
) : ViewModel() {

    /**
     * Each update copies the state, so fields not named in a copy keep their previous values.
     */
    private val _evacuationsListUIState = MutableStateFlow(EvacuationUIState())
    /**
     * The live collectors also read this value to compare incoming messages against what is
     * currently shown.
     */
    val evacuationsListUIState: StateFlow<EvacuationUIState> = _evacuationsListUIState

    init {
        // List loading and live subscriptions are started only from inside getOnDuty, after the
        // duty check succeeds.
        getOnDuty()
    }

    /**
     * The result counts as success only if data is exactly true, so null data from an error also
     * calls showError, which suspends for three seconds. The list is not edited here; only the
     * evacuee records collector in getOnDuty, or a reload, changes isEvacuated.
     */
    private suspend fun createEvacuee(userID: String?, visitorID: String?) {
        val useCaseInput = CreateEvacueeUseCaseInput(userID, visitorID)
        val result = createEvacueeUseCase.executeAsync(useCaseInput)
        if (result.data != true) {
            showError()
        }
    }

    /**
     * Same success rule as createEvacuee, but for removing the evacuated mark.
     */
    private suspend fun deleteEvacuee(userID: String?, visitorID: String?) {
        val useCaseInput = DeleteEvacueeUseCaseInput(userID, visitorID)
        val result = deleteEvacueeUseCase.executeAsync(useCaseInput)
        if (result.data != true) {
            showError()
        }
    }

    // Live evacuee updates received while the list is loading; applied once it has loaded, in the order they came.
    private val pendingEvacuationMessages = ArrayList<EvacueeData>()

    /**
     * A message changes the state only if an item with its id exists and that item's flag differs,
     * so repeats or changes already in the loaded data don't move totalEvacuated. The list is read
     * again for each message, so later messages see the effect of earlier ones. For example, with
     * item A not evacuated and a total of 3, two "A evacuated" messages give a total of 4: the
     * second message is skipped.
     */
    private fun processPendingEvacuations() {
        pendingEvacuationMessages.forEach { newValue ->
            val list = _evacuationsListUIState.value.evacuationGroupList
            if (list.any { it.id == newValue.id && it.isEvacuated != newValue.evacuated }) {
                _evacuationsListUIState.update { state ->
                    state.copy(
                        totalEvacuated = state.totalEvacuated +
                                if (newValue.evacuated) 1 else -1,
                        evacuationGroupList = state.evacuationGroupList.map { item ->
                            if (item.id == newValue.id) {
                                item.copy(isEvacuated = newValue.evacuated)
                            } else {
                                item
                            }
                        }
                    )
                }
            }
        }
        // isLoading is cleared only after the replay, so the record collector switches from
        // buffering to applying messages directly only once the buffer has been used.
        _evacuationsListUIState.update {
            it.copy(
                isLoading = false,
            )
        }
        // Clearing prevents the same messages from being replayed on the next load.
        pendingEvacuationMessages.clear()
    }


    /**
     * The status collector uses this to cancel a load that is still running before starting a new
     * one.
     */
    private var getEvacuationlistJob: Job? = null
    fun getEvacuationList() {
        getEvacuationlistJob = viewModelScope.launch {
            // Setting isLoading makes the record collector buffer messages while the request runs.
            // The counts and list are reset so stale rows aren't shown.
            _evacuationsListUIState.update {
                it.copy(
                    isLoading = true,
                    evacuationGroupList = emptyList(),
                    totalEvacuated = 0,
                    totalUsers = 0,
                    errorRetrievingList = false
                )
            }
            val result = getEvacuationListUseCase.executeAsync(Unit)
            // Missing response fields fall back to false, an empty list, 0 and an empty string.
            // isLoading stays true until processPendingEvacuations clears it.
            if (result is Resource.Success) {
                _evacuationsListUIState.update {
                    it.copy(
                        hotelEvacuationState = result.data?.evacuationActive ?: false,
                        evacuationGroupList = result.data?.users ?: emptyList(),
                        totalEvacuated = result.data?.evacuatedUsers ?: 0,
                        totalUsers = result.data?.totalUsers ?: 0,
                        statusId = result.data?.statusID ?: ""
                    )
                }
                processPendingEvacuations()
            } else if(result is Resource.Error){
                // No list is available to apply buffered messages to, so they are dropped below.
                _evacuationsListUIState.update {
                    it.copy(
                        isLoading = false,
                        showOperationError = true,
                        evacuationGroupList = emptyList(),
                        errorRetrievingList = true
                    )
                }
                pendingEvacuationMessages.clear()
            }
        }
    }

    /**
     * notOnDutyAlert uses three values: null after an error or while checking, false when on duty,
     * and true when not on duty. onDutyError marks a failed request.
     */
    fun getOnDuty(){
        viewModelScope.launch {
            _evacuationsListUIState.update {
                it.copy(
                    notOnDutyAlert = null,
                )
            }
            _evacuationsListUIState.update {
                it.copy(
                    onDutyError = false,
                )
            }

            val useCaseResult = getUserOnDutyUseCase.executeAsync(Unit)

            // On error, neither the list load nor the collectors are started.
            if( useCaseResult is Resource.Error){
                _evacuationsListUIState.update {
                    it.copy(
                        onDutyError = true,
                    )
                }
                _evacuationsListUIState.update {
                    it.copy(
                        notOnDutyAlert = null,
                    )
                }
            }
            else if(useCaseResult is Resource.Success){
                // Only data exactly true counts as on duty; null or false data goes to the else
                // branch and sets notOnDutyAlert to true.
                if(useCaseResult.data == true) {
                    _evacuationsListUIState.update {
                        it.copy(
                            notOnDutyAlert = false,
                        )
                    }

                    // getEvacuationList launches its own coroutine, so the collectors below start
                    // without waiting for the list.
                    getEvacuationList()

                    // Each collector runs in its own child coroutine, so the two streams are read
                    // in parallel.
                    launch {
                        getEvacuationStatusLiveUpdates.executeAsync(Unit)
                            .collect { message ->
                                Log.d(
                                    "getEvacuationStatusLiveUpdates",
                                    "getEvacuationStatusLiveUpdates: $message"
                                )

                                // A message counts only when its id equals the statusId loaded
                                // with the list and its in_progress status differs from the
                                // current state. For example, with a state of false, a matching
                                // "in_progress" message sets it to true and reloads. A second
                                // identical message is then ignored.
                                if(message.id == evacuationsListUIState.value.statusId &&
                                    (message.status == "in_progress") != evacuationsListUIState.value.hotelEvacuationState
                                ){
                                    _evacuationsListUIState.update {
                                        it.copy(
                                            hotelEvacuationState = message.status == "in_progress"
                                        )
                                    }
                                    if(_evacuationsListUIState.value.isLoading) {
                                        // Cancelling keeps the older request from writing its
                                        // result over the reload. Buffered messages are not
                                        // cleared on cancel, so the new load replays them.
                                        getEvacuationlistJob?.cancel()
                                    }
                                    getEvacuationList()
                                }
                            }
                    }

                    launch {
                        getEvacueeRecordsLiveUpdatesUseCase.executeAsync(Unit)
                            .collect { message ->
                                Log.d(
                                    "EvacuationListViewModel",
                                    "getEvacueeRecordsLiveUpdatesUseCase: $message"
                                )

                                // While loading, messages are queued rather than applied to a list
                                // that is about to be replaced.
                                if (_evacuationsListUIState.value.isLoading) {
                                    pendingEvacuationMessages.add(message)
                                } else {
                                    // This uses the same id-and-differing-flag rule as
                                    // processPendingEvacuations, adjusting totalEvacuated by plus
                                    // or minus one.
                                    if (_evacuationsListUIState.value.evacuationGroupList.any { it.id == message.id && it.isEvacuated != message.evacuated }) {
                                        _evacuationsListUIState.update {
                                            it.copy(
                                                totalEvacuated = it.totalEvacuated +
                                                        if (message.evacuated) 1 else -1,
                                                evacuationGroupList = it.evacuationGroupList.map { item ->
                                                    if (item.id == message.id) {
                                                        item.copy(isEvacuated = message.evacuated)
                                                    } else {
                                                        item
                                                    }
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                    }
                }
                else{
                    _evacuationsListUIState.update {
                        it.copy(
                            notOnDutyAlert = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Setting isLoading first makes record messages buffer during the request.
     */
    fun onEvacuationButtonClicked(){
        viewModelScope.launch {
            _evacuationsListUIState.update {
                it.copy(
                    isLoading = true,
                )
            }
            // The choice between reset and create is based on the state read before the request.
            val isEvacuationActive = evacuationsListUIState.value.hotelEvacuationState
            val result = if(isEvacuationActive) {
                resetEvacuationAlertUseCase.executeAsync(Unit)
            }else{
                createEvacuationAlertUseCase.executeAsync(Unit)
            }
            // Flipping hotelEvacuationState here means a matching status message that reports the
            // same state fails the collector's inequality check and triggers no second reload.
            if(result.data == true){
                _evacuationsListUIState.update {
                    it.copy(
                        isLoading = false,
                        hotelEvacuationState = !isEvacuationActive
                    )
                }
                getEvacuationList()
            }
            else{
                // showError suspends for three seconds, so messages keep buffering until the
                // replay that follows.
                showError()
                processPendingEvacuations()
                _evacuationsListUIState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * isEvacuated is the row's current state: true removes the mark and false creates it.
     */
    fun onUserEvacuationActionClicked(userID: String?, visitorID: String?, isEvacuated: Boolean){
        viewModelScope.launch {
                if(isEvacuated){
                    deleteEvacuee(userID,visitorID)
                }
                else{
                    createEvacuee(userID,visitorID)
                }
        }
    }

    fun onUserSelected(userSelected: EvacuationUserModel){
        // The selected model is shown at once. Rows with a null userID, or a detail request
        // returning null data, keep this basic model.
        _evacuationsListUIState.update {
            it.copy(
                onUserClicked = userSelected
            )
        }
        viewModelScope.launch {
            userSelected.userID?.let {
                // The replacement copy adds the fetched emergency contacts and full number to the
                // selected row.
                getUserDetailsUseCase.executeAsync(it).data?.let {  userDetails ->
                    _evacuationsListUIState.update {
                        it.copy(
                            onUserClicked = userSelected.copy(
                                emergencyContacts = userDetails.emergencyContacts,
                                fullNumber = userDetails.fullNumber
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The caller is suspended for the whole delay. If errors overlap, the first call to finish
     * clears the flag even though a later error started after it.
     */
    suspend fun showError(){
        _evacuationsListUIState.update {
            it.copy(
                showOperationError = true
            )
        }
        delay(3000)
        _evacuationsListUIState.update {
            it.copy(
                showOperationError = false
            )
        }
    }
}
