/*
 * Holds the maintenance dashboard screen's state in one MutableStateFlow and changes it only
 * through copy-based updates, apart from a few room and task objects that are edited in place.
 * Network and database work runs through the use cases in viewModelScope on Dispatchers.IO, and
 * each result is written back with update. Two separate filter flows drive paging: every new
 * RoomListFilter restarts the paged room list, and every new hotel keyword restarts the paged
 * hotel options. Applying or resetting the hotel filter first rewrites both filters and then
 * reloads the unconfigured items and the dashboard items, so those loads see the new hotel id.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.type.MaintenanceRoomStatusEnum
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.filter.RoomListFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.HotelFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceDashboardItem
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceError
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.TaskWithWarningException
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.GetHotelListUseCase
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.MaintenanceUseCases

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update

/**
 * Hilt injects the two use-case holders; they are internal rather than private, so code in the
 * same module, such as the dashboard work object that receives this view model, can reach them.
 */
@HiltViewModel
class MaintenanceRoomsDashboardViewModel @Inject constructor(
    internal val maintenanceUseCases: MaintenanceUseCases,
    internal val getHotelsUseCase: GetHotelListUseCase
) : ViewModel() {

    companion object {
        const val DASHBOARD_ID = "dashboardID"
    }

    /**
     * Internal mutable state; public code reads it only through maintenanceDashboardState, which
     * is the same flow exposed as read-only.
     */
    internal val _maintenanceDashboardState = MutableStateFlow(MaintenanceDashboardState())
    val maintenanceDashboardState: StateFlow<MaintenanceDashboardState> = _maintenanceDashboardState

    /**
     * Built once from the default state and the session user, so configId and hotel start as an
     * empty string when nothing is selected or the user has no hotel. Later changes come only from
     * loadDashboardItemRooms, onHotelFilterApplied and resetFilters.
     */
    private val _roomFilterState: MutableStateFlow<RoomListFilter> = MutableStateFlow(
        RoomListFilter(
            configId = maintenanceDashboardState.value.selectedItemId ?: "",
            selectedFilter = maintenanceDashboardState.value.selectedFilter,
            hotel = UserSession.currentUser.hotel?.id ?: ""
        )
    )
    private val roomFilterState: StateFlow<RoomListFilter> = _roomFilterState

    /**
     * flatMapLatest cancels the previous paging flow whenever the filter changes. StateFlow skips
     * values equal to the current one, so an update that rebuilds an identical filter does not
     * restart paging.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val roomsFlow: Flow<PagingData<RoomChecklist>> = roomFilterState
        .flatMapLatest { maintenanceUseCases.getMaintenanceRooms.execute(it) }

    /**
     * Starts as null, which the hotels flow passes on as an empty keyword.
     */
    private val hotelKeyword: MutableStateFlow<String?> = MutableStateFlow(null)

    private val _hotelFilterState: MutableStateFlow<HotelFilter> = MutableStateFlow(
        HotelFilter(
            hotelId = UserSession.currentUser.hotel?.id ?: "",
            hotelName = UserSession.currentUser.hotel?.name ?: ""
        )
    )
    val hotelFilterState: StateFlow<HotelFilter> = _hotelFilterState

    /**
     * Computed once at construction: true only when the user has exactly one target hotel, and
     * false when the list is null.
     */
    val singleHotel: StateFlow<Boolean> = MutableStateFlow(
        UserSession.currentUser.targetHotels?.size == 1
    )

    /**
     * Each keyword builds a fresh HotelsFlowProducer with this view model, and any earlier hotel
     * paging flow is cancelled.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val hotels: Flow<PagingData<FilterOption>> = hotelKeyword.flatMapLatest { HotelsFlowProducer(this, it.orEmpty())() }

    /**
     * Reads the current state snapshot each time it is accessed, not a copy captured earlier.
     */
    internal val loadingIds: List<String> get() = _maintenanceDashboardState.value.loadingIds

    fun getDashboardItems() {
        viewModelScope.launch {
            // The hotel id is read when the coroutine starts, so callers must update the hotel
            // filter first. The work also selects an item and loads its rooms.
            withContext(Dispatchers.IO) {
                GetDashboardItemsWork(this@MaintenanceRoomsDashboardViewModel)()
                // Runs only after the work returns, so the loading flag stays set for the whole
                // load.
                _maintenanceDashboardState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Hands out one pending room at a time. The list is cleared by assigning the field on the
     * current state object, without emitting a new state, so a second call returns null until
     * checkForCompletedRooms stores a fresh list.
     */
    fun getNextIncompleteRoomId(): String? {
        val next = maintenanceDashboardState.value.notCompletedRooms?.firstOrNull()
        _maintenanceDashboardState.value.notCompletedRooms = null
        return next
    }

    /**
     * Marks the item as loading, selects it and clears any error, keeping the paging cursor only
     * when withCursor is true. It then fetches the item's checklist data in the background and
     * rewrites the room filter right away, so paging restarts before that fetch ends.
     */
    fun loadDashboardItemRooms(dashboardItem: MaintenanceDashboardItem?, loadFilter: Boolean = false, withCursor: Boolean = false) {
        // A null item leaves both the state and the room filter untouched.
        if (dashboardItem == null) return
        _maintenanceDashboardState.update {
            it.copy(
                loadingIds = loadingIds + dashboardItem.id,
                selectedItemId = dashboardItem.id,
                error = null,
                cursor = if (withCursor) it.cursor else ""
            )
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val rooms = maintenanceUseCases.getMaintenanceChecklistData(
                    dashboardItem.id
                ).data?.roomChecklists ?: mutableListOf()
                _maintenanceDashboardState.update { state ->
                    state.copy(
                        loadingIds = state.loadingIds - dashboardItem.id,
                        dashboardItems = state.dashboardItems.map { item ->
                            if (item.id == dashboardItem.id) item.copy(roomChecklists = rooms.toMutableList()) else item
                        }
                    )
                }
            }
        }
        // The status filter carries over only when loadFilter is true, as when updateFilter calls
        // this; every other call clears it, so a newly selected item shows all statuses.
        _roomFilterState.update {
            it.copy(
                configId = dashboardItem.id,
                selectedFilter = if (loadFilter) maintenanceDashboardState.value.selectedFilter else null
            )
        }
    }

    fun checkForCompletedRooms() {
        // Without a selected item nothing is fetched and the earlier notCompletedRooms value
        // stays.
        val selected = maintenanceDashboardState.value.selectedItemId ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A failed or empty response stores null, which getNextIncompleteRoomId then
                // treats as no next room.
                val notCompleted = maintenanceUseCases.getNotCompletedRooms(selected).data?.map { it.id }
                _maintenanceDashboardState.update {
                    it.copy(notCompletedRooms = notCompleted)
                }
            }
        }
    }

    fun setSelectedRoom(roomId: String) {
        _maintenanceDashboardState.update {
            it.copy(selectedRoom = roomId)
        }
    }

    fun updateRoomCompleted(value: Boolean) {
        _maintenanceDashboardState.update {
            it.copy(showDialogRoomCompleted = value)
        }
    }

    fun updateAllRoomsCompleted(value: Boolean) {
        _maintenanceDashboardState.update {
            it.copy(showDialogAllRoomsCompleted = value)
        }
    }

    /**
     * Ignored until an item is selected. Otherwise the filter is stored first, so the reload below
     * passes the new value into the room filter and paging restarts with it.
     */
    fun updateFilter(filter: MaintenanceRoomStatusEnum?) {
        if (maintenanceDashboardState.value.selectedItem != null) {
            _maintenanceDashboardState.update {
                it.copy(selectedFilter = filter)
            }
            loadDashboardItemRooms(
                dashboardItem = maintenanceDashboardState.value.selectedItem,
                loadFilter = true
            )
        }
    }

    /**
     * Returns an empty list when no item is selected or its rooms are null.
     */
    fun getRooms(): List<RoomChecklist> {
        return _maintenanceDashboardState.value.selectedItem?.roomChecklists
            ?: emptyList()
    }

    fun setWaitPager(value: Boolean) {
        _maintenanceDashboardState.update {
            it.copy(waitPager = value)
        }
    }

    fun getLoadChecklist(roomId: String) {
        _maintenanceDashboardState.update {
            // The selected item's rooms are emptied before the fetch. When it finishes, they are
            // replaced by a one-element list holding the fetched room, unless another room was
            // selected meanwhile (a page the pager passed), which keeps the shown room's answer.
            it.copy(
                isLoading = true,
                loadingIds = loadingIds + roomId,
                dashboardItems = it.dashboardItems.map { item ->
                    if (item.id == maintenanceDashboardState.value.selectedItemId) item.copy(roomChecklists = mutableListOf()) else item
                },
                error = null,
                tagIdentity = null
            )
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // When the fetch returns no data, listOfNotNull leaves the selected item with an
                // empty room list.
                val room = maintenanceUseCases.getChecklist(roomId).data
                _maintenanceDashboardState.update { state ->
                    state.copy(
                        isLoading = false,
                        loadingIds = state.loadingIds - roomId,
                        dashboardItems = state.dashboardItems.map { item ->
                            if (item.id == state.selectedItemId && roomId == state.selectedRoom) item.copy(roomChecklists = listOfNotNull(room).toMutableList()) else item
                        }
                    )
                }
            }
        }
    }

    /**
     * Unlike getLoadChecklist, this leaves every room list as it is and only moves selectedRoom to
     * the fetched room's id, keeping the previous selection when the fetch returns nothing.
     */
    fun getLoadNfcChecklist(roomId: String) {
        _maintenanceDashboardState.update {
            it.copy(
                isLoading = true,
                loadingIds = loadingIds + roomId,
                error = null,
                tagIdentity = null
            )
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val room = maintenanceUseCases.getChecklist(roomId).data
                _maintenanceDashboardState.update { state ->
                    state.copy(
                        isLoading = false,
                        loadingIds = state.loadingIds - roomId,
                        selectedRoom = room?.id ?: state.selectedRoom
                    )
                }
            }
        }
    }

    /**
     * Finds the selected room among the selected item's rooms, then the parent task, then the
     * child by id. A miss at either level records the matching error and stops before anything
     * changes. The child is edited in place and then sent to updateTask.
     */
    fun setSubTaskCompleted(
        taskId: String,
        childId: String,
        completed: Boolean,
        isNotAplicable: Boolean = false
    ) {
        try {
            val room = getRooms().firstOrNull {
                it.id == maintenanceDashboardState.value.selectedRoom
            }
            val parent = room?.getTask(taskId)
            if (parent == null) {
                _maintenanceDashboardState.update {
                    it.copy(error = MaintenanceError.TASK_NOT_FOUND)
                }
                return
            }
            val task = parent.children?.firstOrNull { it.id == childId }
            if (task == null) {
                _maintenanceDashboardState.update {
                    it.copy(error = MaintenanceError.SUBTASK_NOT_FOUND)
                }
                return
            }
            task.done = completed
            task.notApplicable = isNotAplicable
            // Counts as NFC completion only when completing while a tag identity is present:
            // completed=true with tagIdentity "x" gives true, while completed=false or a null tag
            // gives false.
            task.completedWithNfc = completed && maintenanceDashboardState.value.tagIdentity != null
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // The tag identity is read when the background work runs, not when the method
                    // was called.
                    maintenanceUseCases.updateTask(task, maintenanceDashboardState.value.tagIdentity)
                }
            }

        } catch (e: TaskWithWarningException) {
            _maintenanceDashboardState.update {
                it.copy(
                    error = MaintenanceError.TASK_WITH_WARNINGS_EXCEPTION,
                    errorMessage = e.localizedMessage
                )
            }
        }
    }

    /**
     * Edits the task in place, lets the room record completion for the current user, brings the
     * children's not-applicable flags in line, and then saves the task in the background through
     * updateTaskCompleted.
     */
    fun setTaskCompleted(taskId: String, completed: Boolean, isNotAplicable: Boolean = false) {
        try {
            val room = getRooms().firstOrNull {
                it.id == maintenanceDashboardState.value.selectedRoom
            }
            val task = room?.getTask(taskId)
            if (task == null) {
                _maintenanceDashboardState.update {
                    it.copy(error = MaintenanceError.TASK_NOT_FOUND)
                }
                return
            }
            task.done = completed
            task.notApplicable = isNotAplicable
            task.completedWithNfc = completed && maintenanceDashboardState.value.tagIdentity != null
            val user = UserSession.currentUser
            room.setTaskCompleted(taskId, completed, user)
            // With isNotAplicable=true and completed=true, every child gets markNA(true, user).
            // When the task is applicable, the children's not-applicable flags are cleared
            // instead, so a parent can't stay applicable while its children keep a stale N/A mark.
            if (task.notApplicable) {
                task.children?.forEach {
                    it.markNA(completed, user)
                }
            } else {
                task.children?.forEach {
                    it.notApplicable = false
                }
            }
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    updateTaskCompleted(task, room, taskId)
                }
            }
        } catch (e: TaskWithWarningException) {
            _maintenanceDashboardState.update {
                it.copy(
                    error = MaintenanceError.TASK_WITH_WARNINGS_EXCEPTION,
                    errorMessage = e.localizedMessage
                )
            }
        }
    }

    fun setComesFromNfc(value: String?) {
        _maintenanceDashboardState.update {
            it.copy(comesFromNfc = value)
        }
    }

    /**
     * Changes the selected room's NFC flag in place and then rebuilds the selected item's room
     * list. Flipping refreshHasTag makes the new state unequal to the old one, so StateFlow emits
     * it even though the room object itself was changed in place.
     */
    fun setHasNfcTag(value: Boolean) {
        val room = maintenanceDashboardState.value.selectedItem?.roomChecklists?.firstOrNull {
            it.id == maintenanceDashboardState.value.selectedRoom
        }
        room?.hasNfcTag = value
        _maintenanceDashboardState.update {
            it.copy(
                dashboardItems = it.dashboardItems.map { item ->
                    if (item.id == maintenanceDashboardState.value.selectedItem?.id) {
                        item.copy(
                            roomChecklists = maintenanceDashboardState.value.selectedItem?.roomChecklists?.map { roomChecklist ->
                                if (roomChecklist.id == maintenanceDashboardState.value.selectedRoom && room != null) room else roomChecklist
                            }?.toMutableList()
                        )
                    } else {
                        item
                    }
                },
                refreshHasTag = !maintenanceDashboardState.value.refreshHasTag
            )
        }
    }

    /**
     * A task whose children list is empty reports its own completer. Otherwise each child's
     * completer is collected, so a null children list yields no users. toSet drops repeats and
     * keeps first-seen order: children completed by A, B, A give [A, B].
     */
    fun listUserCompleteByTask(task: ChecklistTask): List<User> {
        val users = mutableListOf<User>()
        if (task.children?.isEmpty() == true) {
            task.completedBy?.let { users.add(it) }
        } else {
            task.children?.forEach { child ->
                child.completedBy?.let { users.add(it) }
            }
        }
        return users.toSet().toList()
    }

    /**
     * The hotel filter is changed before getDashboardItems, because that work reads the hotel id
     * when it starts. Changing the room filter's hotel restarts room paging.
     */
    fun onHotelFilterApplied(filterOption: FilterOption) {
        _hotelFilterState.update {
            it.copy(hotelId = filterOption.id, hotelName = filterOption.name)
        }
        _roomFilterState.update {
            it.copy(hotel = filterOption.id)
        }
        noConfigItems()
        getDashboardItems()
    }

    /**
     * Returns both filters to the session user's hotel while keeping the current item as configId,
     * then reloads as a newly applied hotel filter would.
     */
    fun resetFilters() {
        _hotelFilterState.update {
            it.copy(
                hotelId = UserSession.currentUser.hotel?.id ?: "",
                hotelName = UserSession.currentUser.hotel?.name ?: ""
            )
        }
        // The room filter's status is cleared here too, matching selectedFilter being set to null
        // below.
        _roomFilterState.update {
            it.copy(
                configId = maintenanceDashboardState.value.selectedItemId ?: "",
                selectedFilter = null,
                hotel = UserSession.currentUser.hotel?.id ?: ""
            )
        }
        _maintenanceDashboardState.update {
            it.copy(selectedFilter = null)
        }
        noConfigItems()
        getDashboardItems()
    }

    /**
     * Loads the dashboard items for the hotel id current when the coroutine runs and stores them
     * as noConfigItems; missing data stores an empty list.
     */
    internal fun noConfigItems() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val items = maintenanceUseCases.getDashboardItems(hotelFilterState.value.hotelId).data ?: emptyList()
                _maintenanceDashboardState.update {
                    it.copy(noConfigItems = items)
                }
            }
        }
    }

    /**
     * Hides both completion dialogs in one state update.
     */
    fun cleanDialogs() {
        _maintenanceDashboardState.update {
            it.copy(
                showDialogRoomCompleted = false,
                showDialogAllRoomsCompleted = false
            )
        }
    }

}
