/*
 * Backs the housekeeping screens: a paged room list driven by the shared filter state, a room
 * detail view, paged lookups for reasons, categories and room statuses, and the user's on-duty
 * check. Each search or list is a keyword or state flow that is switched with flatMapLatest into a
 * paging flow, so a new value cancels the previous load. Room status and task changes are applied
 * to local state first and then sent to the server. Failures are reported through the inherited
 * side-effect channel, and the local changes are kept.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.graphql.type.PropertyRoomStatusEnum
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterViewModel
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.CompleteTask
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingListFilter
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingRoomModel
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.HousekeepingUpdateRoom
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.RoomStatus
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.CompleteTaskUseCase
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.GetCategoriesUseCase
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.GetHouseKeepingRoomUseCase
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.GetHousekeepingRoomsUseCase
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.GetReasonsUseCase
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.GetUserOnDutyUseCase
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase.UpdateHouseKeepingRoomStatusUseCase
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterHousekeepingStatusesUseCase
import com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_status.viewmodel.AlkModalHousekeepingStatusFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

@HiltViewModel
class HousekeepingViewModel @Inject constructor(
    internal val getHouseKeepingRoomsUseCase: GetHousekeepingRoomsUseCase,
    internal val getReasonsUseCase: GetReasonsUseCase,
    internal val getCategoriesUseCase: GetCategoriesUseCase,
    private val getHouseKeepingRoomUseCase: GetHouseKeepingRoomUseCase,
    private val updateHouseKeepingRoomStatus: UpdateHouseKeepingRoomStatusUseCase,
    private val completeTaskUseCase: CompleteTaskUseCase,
    private val getUserOnDutyUseCase: GetUserOnDutyUseCase,
    private val filterUseCases: FilterUseCases,
    internal val getFilterHousekeepingStatusesUseCase: GetFilterHousekeepingStatusesUseCase
) : BaseListFilterViewModel<Flow<PagingData<HousekeepingRoomModel>>>(filterUseCases) {

    // null while the on-duty state is being loaded or could not be determined
    private val _notOnDutyAlert = MutableStateFlow<Boolean?>(false)
    val notOnDutyAlert: StateFlow<Boolean?> = _notOnDutyAlert

    private val _onDutyError = MutableStateFlow(false)
    val onDutyError: StateFlow<Boolean> = _onDutyError

    /**
     * Property initializers and init blocks run in textual order, so this has to stay below both
     * duty flows. The launched coroutine can start at once and would otherwise touch fields that
     * are not yet set.
     */
    init {
        getOnDuty()
    }

    private val _updatingDetailView = MutableStateFlow(true)
    val updatingDetailView: StateFlow<Boolean> = _updatingDetailView

    /**
     * The filter types never change; combining with baseFilterListState just re-emits the same
     * three types each time the filter state changes. With eager sharing the value is live from
     * construction, and it is an empty list until the first combine.
     */
    override val filters: StateFlow<List<FilterType>> = combine(
        MutableStateFlow(
            listOf(
                FilterType.Keyword,
                FilterType.HousekeepingArea,
                FilterType.HousekeepingStatus
            )
        ),
        baseFilterListState
    ) { filterTypes, _ -> filterTypes }
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    /**
     * Rooms whose status was changed in this screen; updateRoomStatus either replaces the matching
     * entry or appends the room.
     */
    internal val _updatedList = MutableStateFlow<List<HousekeepingRoomModel>>(listOf())
    val updatedList: StateFlow<List<HousekeepingRoomModel>> = _updatedList

    /**
     * Each new filter cancels the previous room paging flow, and cachedIn keeps loaded pages
     * across collectors for the life of viewModelScope.
     */
    @ExperimentalCoroutinesApi
    override val listItems: Flow<PagingData<HousekeepingRoomModel>> =
        baseFilterListState.flatMapLatest { filter ->
            flow { RoomsFlatMapper(this@HousekeepingViewModel)(this, filter) }
        }.cachedIn(viewModelScope)


    /**
     * Starts with all six fields null; only the keyword is ever written in this class.
     */
    private val _housekeepingFilterState =
        MutableStateFlow(HousekeepingListFilter(null, null, null, null, null, null))

    // Reasons / Characteristics
    private val _reasonKeyword = MutableStateFlow<String?>(null)
    val reasonKeyword: StateFlow<String?> = _reasonKeyword

    /**
     * A null keyword is passed to the use case unchanged. Unlike the room list, this flow is not
     * cached, so each collector starts its own paging.
     */
    @ExperimentalCoroutinesApi
    val reasons: Flow<PagingData<FilterOption>> = reasonKeyword.flatMapLatest { keyword ->
        getReasonsUseCase.execute(keyword)
    }
    private val _categoriesKeyword = MutableStateFlow<String?>(null)
    val categoriesKeyword: StateFlow<String?> = _categoriesKeyword

    @ExperimentalCoroutinesApi
    val categories: Flow<PagingData<FilterOption>> = categoriesKeyword
        .flatMapLatest { keyword ->
            getCategoriesUseCase.execute(keyword)
        }

    // Update operations
    private val _showOperationError = MutableStateFlow(false)
    val showOperationError: StateFlow<Boolean> =
        _showOperationError

    // The keyword also goes to baseFilterListState, which drives the room list.
    fun onQueryKeywordChanged(keyword: String) {
        viewModelScope.launch {
            _housekeepingFilterState.update { current ->
                current.copy(keyword = keyword)
            }
        }
        onFilterApplied(FilterType.Keyword, keyword)
    }

    // Room information
    private val _selectedRoom = MutableStateFlow<HousekeepingRoomModel?>(null)
    val selectedRoom: StateFlow<HousekeepingRoomModel?> = _selectedRoom

    /**
     * Raises the loading flag before the request, and lowers it on success and on failure. On
     * failure the previously selected room stays in place, and the resource's own error message
     * goes to the side-effect channel.
     */
    fun getRoomData(roomId: String) {
        _updatingDetailView.update { true }
        viewModelScope.launch {
            val resource = getHouseKeepingRoomUseCase.executeAsync(roomId)
            if (resource is Resource.Success) {
                val data = resource.data as HousekeepingRoomModel?
                _selectedRoom.value = data
                _updatingDetailView.update { false }
            } else {
                _sideEffectChannel.send(SideEffect.OperationFailure(resource.errorMessage))
                _updatingDetailView.update { false }
            }
        }
    }

    internal val _roomStatusesState =
        MutableStateFlow(AlkModalHousekeepingStatusFilterState(selectedStatusId = ""))
    val roomStatusesState: StateFlow<AlkModalHousekeepingStatusFilterState> = _roomStatusesState

    /**
     * Every new status filter state restarts the status options paging flow, and the loaded pages
     * are cached in viewModelScope.
     */
    @ExperimentalCoroutinesApi
    val roomStatuses: Flow<PagingData<FilterOption>> =
        roomStatusesState.flatMapLatest { state ->
            flow { RoomStatusesFlatMapper(this@HousekeepingViewModel)(this, state) }
        }.cachedIn(viewModelScope)

    fun updateRoomStatus(
        status: PropertyRoomStatusEnum,
        filterOption: FilterOption
    ) {

        // Comparing ordinals works like comparing the enum values. Rooms that are out of order or
        // out of service are left as they are, and no request is sent.
        if (selectedRoom.value?.status?.roomStatus?.ordinal == PropertyRoomStatusEnum.OUT_OF_ORDER.ordinal || selectedRoom.value?.status?.roomStatus?.ordinal == PropertyRoomStatusEnum.OUT_OF_SERVICE.ordinal) {
            return
        }

        // Optimistic update: the new status is built from the chosen option's id, name and color
        // plus the given enum before the server replies.
        _selectedRoom.updateAndGet { current ->
            current?.copy(
                status = RoomStatus(
                    filterOption.id,
                    filterOption.name,
                    filterOption.color,
                    status
                )
            )
        }

        // If the list is [A, B] and B is selected, index 1 is replaced with the updated B. If C is
        // selected instead, the list becomes [A, B, C]. When there is no match and no selected
        // room, the non-local return leaves updateRoomStatus before any request is made.
        _updatedList.getAndUpdate { currentUsers ->
            val index = currentUsers.indexOfFirst { it.id == _selectedRoom.value?.id }
            if (index != -1) {
                _selectedRoom.value?.let { room ->
                    currentUsers.toMutableList().apply { this[index] = room }
                } ?: currentUsers
            } else {
                currentUsers.plus(_selectedRoom.value ?: return)
            }
        }

        // The request sends the selected room's id and the option id. On error, a generic error
        // string is sent, but the local status change is not rolled back.
        viewModelScope.launch {
            val housekeepingUpdateRoom = HousekeepingUpdateRoom(
                _selectedRoom.value?.id,
                filterOption.id
            )
            val resource =
                updateHouseKeepingRoomStatus.executeAsync(housekeepingUpdateRoom)
            if (resource is Resource.Success) {
            }
            if (resource is Resource.Error) {
                _sideEffectChannel.send(SideEffect.OperationFailure(LorsavexApplication.getContext().getString(
                    R.string.error)))
            }
        }
    }

    /**
     * Only the issue whose id matches taskId gets the new completed flag; a null issues list stays
     * null. The server call follows, and on error the local change is kept while a generic error
     * is shown.
     */
    fun completeTask(taskId: String, completed: Boolean) {
        _selectedRoom.update { currentRoom ->
            currentRoom?.copy(
                issues = currentRoom.issues?.map {
                    if (it.id == taskId) it.copy(completed = completed) else it
                }
            )
        }
        viewModelScope.launch {
            val resource = completeTaskUseCase.executeAsync(CompleteTask(taskId, completed))
            if (resource is Resource.Error) {
                _sideEffectChannel.send(SideEffect.OperationFailure(LorsavexApplication.getContext().getString(
                    R.string.error)))
            }
            if (resource is Resource.Success) {
            }
        }
    }

    /**
     * While the call runs, the alert is null and the error flag is cleared. If the call succeeds
     * with true, the alert becomes false; any other success value, including null, makes it true.
     * An error sets onDutyError and leaves the alert null, so the screen can offer a retry by
     * calling this again.
     */
    fun getOnDuty() {
        viewModelScope.launch {
            _notOnDutyAlert.update { null }
            _onDutyError.update { false }
            val resource = getUserOnDutyUseCase.executeAsync(Unit)
            if (resource is Resource.Error) {
                _onDutyError.update { true }
                _notOnDutyAlert.update { null }
            }
            if (resource is Resource.Success) {
                if (resource.data == true) {
                    _notOnDutyAlert.update { false }
                } else {
                    _notOnDutyAlert.update { true }
                }
            }
        }
    }

}
