/*
 * Keeps the moments screen's whole state in one MomentsState flow and runs each backend call
 * through MomentsUseCases on the IO dispatcher inside viewModelScope. The create/edit draft lives
 * in momentCreate: initCreateMoment or getMoment with isCreate set must seed it, the
 * updateCreation setters copy it field by field, and createMoment or editMoment send it. Each call
 * returns a Resource.Success or Resource.Error, and the result is folded into the state with
 * update. Deletes send a SideEffect on success or failure, while create and edit send one only on
 * failure. Status fields stay set until setIdleStatus, updateCreateStatus or updateDeleteSuccess
 * puts them back.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseViewModel
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.Moment
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.PaginatedMoments
import com.lorsavex.connect.app.v2.features.feature_moments.domain.use_case.MomentsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class MomentManagementViewModel @Inject constructor(
    private val momentsUseCases: MomentsUseCases
) :
    AlkBaseViewModel() {

    /**
     * Private writable state. update applies its lambda to the current value atomically and
     * retries on contention, so two coroutines writing different fields through update do not drop
     * each other's changes.
     */
    private val _momentsState: MutableStateFlow<MomentsState> =
        MutableStateFlow(MomentsState())
    /**
     * Read-only view for the UI. The methods below also read it through .value to build their new
     * values.
     */
    val momentsState: StateFlow<MomentsState> = _momentsState

    /**
     * needBack picks the deletedState reported on success: SUCCESS when the caller must leave the
     * screen, IDDLE otherwise. requestStates always carries the delete outcome.
     */
    fun deleteMoment(id: String, needBack: Boolean) {
        // Set before launching, so the UI shows loading even before the request starts.
        _momentsState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                when (val resource = momentsUseCases.deleteMoment(id)) {
                    is Resource.Success -> {
                        // Drop the deleted moment from the list currently shown
                        val partEdit: PaginatedMoments = momentsState.value.moments.moments?.let {
                            // Works on a mutable copy, so the list already held in the state is
                            // never changed in place.
                            val partMoment =
                                it.toMutableList()
                            // Matches on teamMomentConfig.id, not on Moment.id, which editMoment
                            // uses. If nothing matches, the list stays as it was.
                            val itemMoment =
                                momentsState.value.moments.moments?.firstOrNull { it.teamMomentConfig.id == id }
                                    ?: run {
                                        null
                                    }
                            itemMoment?.let { partMoment.remove(it) }
                            partMoment
                        }.run {
                            // Pagination is reset here: cursor becomes "" and hasMore false. If
                            // the list was null, let gave null and moments stays null. Example:
                            // deleting B's config id from [A, B, C] yields [A, C] with hasMore
                            // false.
                            PaginatedMoments(
                                moments = this,
                                cursor = "",
                                hasMore = false
                            )
                        }
                        _momentsState.update {
                            it.copy(
                                moments = partEdit,
                                deletedState = if (needBack) RequestStates.SUCCESS else RequestStates.IDDLE,
                                requestStates = RequestStates.SUCCESS_DELETE,
                                isLoading = false,
                                sendDeletedMessageSuccess = true
                            )
                        }
                        // Sent after the state update, so observers of the effect already see the
                        // shortened list.
                        _sideEffectChannel.send(SideEffect.OperationSuccess("SUCCESS_DELETE"))
                    }
                    is Resource.Error -> {
                        _momentsState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = "$id ${resource.errorMessage}",
                                deletedState = RequestStates.ERROR_DELETE,
                                requestStates = RequestStates.ERROR
                            )
                        }
                        // A null error message is sent as an empty string.
                        _sideEffectChannel.send(SideEffect.OperationFailure(resource.errorMessage ?: ""))
                    }
                }
            }
        }
    }

    /**
     * Fills filterTypesList for the filter UI. No loading flag is set, and an error or null data
     * leaves an empty list instead of keeping old values.
     */
    fun getTypes() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                when (val resource = momentsUseCases.getTypes()) {
                    is Resource.Success -> {
                        val data = resource.data
                        _momentsState.update {
                            it.copy(
                                filterTypesList = data ?: listOf(),
                            )
                        }
                    }

                    is Resource.Error -> {
                        _momentsState.update {
                            it.copy(
                                filterTypesList = listOf()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same pattern as getTypes, for repeatValues. An error or null data gives an empty list.
     */
    fun getRepeatValues() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                when (val resource = momentsUseCases.getRepeatValues()) {
                    is Resource.Success -> {
                        val data = resource.data
                        _momentsState.update {
                            it.copy(
                                repeatValues = data ?: listOf(),
                            )
                        }
                    }
                    is Resource.Error -> {
                        _momentsState.update {
                            it.copy(
                                repeatValues = listOf()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The draft is read inside the coroutine, so it sends whatever momentCreate holds when the
     * coroutine runs, not when the call was made.
     */
    fun createMoment() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // With no draft, no request is made and no side effect is sent. Only
                // createMomentStatus reports ERROR.
                val momentToCreate = momentsState.value.momentCreate ?: run {
                    _momentsState.update {
                        it.copy(
                            createMomentStatus = LoadingStatus.ERROR
                        )
                    }
                    // Leaves only the withContext block, which ends the launched coroutine.
                    return@withContext
                }
                when (val resource = momentsUseCases.createMoment(momentToCreate)) {
                    is Resource.Success -> {
                        // Success only changes the status. The moments list is not changed, so any
                        // refresh of the list is left to the caller.
                        _momentsState.update {
                            it.copy(
                                createMomentStatus = LoadingStatus.SUCCESS
                            )
                        }
                    }
                    is Resource.Error -> {
                        _momentsState.update {
                            it.copy(
                                errorMessage = resource.errorMessage,
                                createMomentStatus = LoadingStatus.ERROR
                            )
                        }
                        _sideEffectChannel.send(SideEffect.OperationFailure(resource.errorMessage ?: ""))
                    }
                }
            }
        }
    }

    /**
     * Uses the same draft guard as createMoment. On success the returned moment replaces its entry
     * in the list and becomes momentSelected.
     */
    fun editMoment() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val momentToCreate = momentsState.value.momentCreate ?: run {
                    _momentsState.update {
                        it.copy(
                            createMomentStatus = LoadingStatus.ERROR
                        )
                    }
                    return@withContext
                }
                when (val resource = momentsUseCases.editMoment(momentToCreate)) {
                    is Resource.Success -> {
                        val momentUpdated = resource.data
                        if(momentUpdated != null) {
                            // Matches on Moment.id. indexOfFirst gives -1 when no entry matches,
                            // and the safe call gives null when the list is null.
                            val momentPosition = momentsState.value.moments.moments?.indexOfFirst{
                                it.id == momentUpdated.id
                            }

                            val momentList = momentsState.value.moments.moments?.toMutableList()
                            // The size check keeps the index in bounds even if the list changed
                            // between the two reads above. Example: in [A, B, C], an updated B has
                            // index 1 and replaces entry 1.
                            if(momentPosition != null && momentPosition != -1 && momentList != null &&
                                momentList.size > momentPosition) {
                                momentList[momentPosition] = momentUpdated
                                _momentsState.update {
                                    it.copy(
                                        moments = it.moments.copy(
                                            moments = momentList
                                        ),
                                        createMomentStatus = LoadingStatus.SUCCESS,
                                    )
                                }
                                // A separate update, so collectors can briefly see the new list
                                // and status before momentSelected changes.
                                _momentsState.update {
                                    it.copy(
                                        momentSelected = momentUpdated,
                                    )
                                }
                            }
                            else{
                                // The edited moment is not in the loaded list: the edit still
                                // counts as success and the list is left alone.
                                _momentsState.update {
                                    it.copy(
                                        createMomentStatus = LoadingStatus.SUCCESS
                                    )
                                }
                            }
                        }
                        else{
                            // Success with no data counts as ERROR, with no error message and no
                            // side effect.
                            _momentsState.update {
                                it.copy(
                                    createMomentStatus = LoadingStatus.ERROR
                                )
                            }
                        }
                    }
                    is Resource.Error -> {
                        _momentsState.update {
                            it.copy(
                                errorMessage = resource.errorMessage,
                                createMomentStatus = LoadingStatus.ERROR
                            )
                        }
                        _sideEffectChannel.send(SideEffect.OperationFailure(resource.errorMessage ?: ""))
                    }
                }
            }
        }
    }

    /**
     * Resets only the two delete and request flags. isLoading, errorMessage and
     * sendDeletedMessageSuccess keep their values.
     */
    fun setIdleStatus(){
        _momentsState.update {
            it.copy(
                deletedState = RequestStates.IDDLE,
                requestStates = RequestStates.IDDLE
            )
        }
    }

    /**
     * Stores the id and the loading flags right away, before the fetch starts, so the UI can show
     * the loading state for that moment at once.
     */
    fun getMoment(momentId: String, isCreate: Boolean = false) {
        _momentsState.update {
            it.copy(
                createMomentStatus = LoadingStatus.LOADING,
                momentSelectedId = momentId,
                isLoadingMoment = true,
            )
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Reads momentSelectedId back from the state when the coroutine runs, so a newer
                // getMoment call made in between decides which id is fetched. The null branch
                // below covers an id cleared in the meantime.
                val resource = momentsState.value.momentSelectedId?.let {
                    momentsUseCases.getMoment(it)
                }
                when (resource) {
                    is Resource.Success -> {
                        _momentsState.update {
                            // Without isCreate, momentCreate is set to null, so opening a moment
                            // only to view it drops any draft.
                            it.copy(
                                momentSelected = resource.data,
                                isLoadingMoment = false,
                                momentCreate = if(isCreate) resource.data else null,
                                createMomentStatus = LoadingStatus.IDLE
                            )
                        }
                    }

                    is Resource.Error -> {
                        // On error, the loaded moments list is replaced by an empty page as well
                        // as flagging ERROR.
                        _momentsState.update {
                            it.copy(
                                moments = PaginatedMoments(
                                    moments = listOf(),
                                    cursor = "",
                                    hasMore = false
                                ),
                                isLoadingMoment = false,
                                createMomentStatus = LoadingStatus.ERROR
                            )
                        }
                    }
                    null -> {
                        _momentsState.update {
                            it.copy(
                                createMomentStatus = LoadingStatus.ERROR
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The default starts a blank Moment. Passing null clears the draft, and the updateCreation
     * setters then do nothing useful.
     */
    fun initCreateMoment(moment: Moment? = Moment()) {
        _momentsState.update {
            it.copy(
                momentCreate = moment
            )
        }
    }

    /**
     * Lets the UI set the create or edit status directly, for example back to IDLE after handling
     * SUCCESS or ERROR.
     */
    fun updateCreateStatus(status: LoadingStatus) {
        _momentsState.update {
            it.copy(
                createMomentStatus = status
            )
        }
    }

    /**
     * Like the other updateCreation setters, it copies the current draft. With no draft, copy is
     * skipped and momentCreate stays null.
     */
    fun updateCreationDate(value : Date?) {
        val updateMoment = momentsState.value.momentCreate?.copy(
            momentHappening = value
        )
        _momentsState.update {
            it.copy(
                momentCreate = updateMoment
            )
        }
    }

    fun updateCreationNotes(value : String?) {
        val updateMoment = momentsState.value.momentCreate?.copy(
            notes = value
        )
        _momentsState.update {
            it.copy(
                momentCreate = updateMoment
            )
        }
    }

    /**
     * every is stored inside teamMomentConfig, not on the moment itself.
     */
    fun updateCreationRepeat(value : String?) {
        val teamRepeat = momentsState.value.momentCreate?.teamMomentConfig?.copy(
            every = value
        )
        // If the draft has no teamMomentConfig, the result is null and momentCreate becomes null.
        val updateMoment = if(teamRepeat != null) momentsState.value.momentCreate?.copy(
            teamMomentConfig = teamRepeat

        ) else null
        _momentsState.update {
            it.copy(
                momentCreate = updateMoment
            )
        }
    }

    fun updateCreationTitle(value : String?) {
        val updateMoment = momentsState.value.momentCreate?.copy(
            title = value
        )
        _momentsState.update {
            it.copy(
                momentCreate = updateMoment
            )
        }
    }

    /**
     * Lets the UI clear the flag that deleteMoment sets after it has shown the delete message.
     */
    fun updateDeleteSuccess(value : Boolean){
        _momentsState.update {
            it.copy(
                sendDeletedMessageSuccess = value
            )
        }
    }

    /**
     * Stores the type's name as momentType. The match below ignores underscores and case, so
     * "WORK_ANNIVERSARY" becomes "work anniversary" and matches.
     */
    fun updateCreationType(value: CommonStructure?) {
        var updateMoment = momentsState.value.momentCreate?.copy(
            momentType = value?.name
        )
        // Birthdays and work anniversaries repeat every year
        when (value?.name?.replace("_", " ")?.lowercase()) {
            "birthday" -> {
                // setRepeatMoment returns null when the draft has no teamMomentConfig, so in that
                // case the draft is cleared.
                updateMoment = updateMoment?.setRepeatMoment(value)
            }
            "work anniversary" -> {
                updateMoment = updateMoment?.setRepeatMoment(value)
            }
        }
        _momentsState.update {
            it.copy(
                momentCreate = updateMoment
            )
        }
    }

    /**
     * Builds its result from momentsState.value.momentCreate rather than from the receiver, so it
     * sets momentType again along with every = "one_year". It returns null when the receiver has
     * no teamMomentConfig.
     */
    private fun Moment.setRepeatMoment(value: CommonStructure?): Moment? {
        val repeat = this.teamMomentConfig?.copy(
            every = "one_year"
        )

        val updateMoment = if (repeat != null) momentsState.value.momentCreate?.copy(
            momentType = value?.name,
            teamMomentConfig = repeat
        ) else null
        return updateMoment
    }

    /**
     * Sets the user the moment is about. Passing null clears it, and with no draft nothing is
     * stored.
     */
    fun updateCreationUser(value: User?) {
        val updateMoment = momentsState.value.momentCreate?.copy(
            user = value
        )
        _momentsState.update {
            it.copy(
                momentCreate = updateMoment
            )
        }
    }
}
