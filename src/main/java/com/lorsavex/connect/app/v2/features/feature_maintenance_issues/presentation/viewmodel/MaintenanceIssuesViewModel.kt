/*
 * Backs the maintenance-issue list and detail screens, keeping all screen state in one
 * MaintenanceIssuesState flow that the filter handlers, paging loader and detail editors update
 * through copy. Filter handlers store a selection, then call loadIssues(true, false), which drops
 * the cursor, cancels any running fetch and loads the first page again on the IO dispatcher. Later
 * pages reuse the stored cursor until a response reports no more results. Reasons and assignees
 * come from separate paging flows that restart whenever their keyword state changes. Create,
 * update, delete, completion and detail loading are handed to helper blocks and functions, which
 * receive this view model and run on the IO dispatcher.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseViewModel
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.type.DtDueDateFilterEnum
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.feature_maintenance_issues.domain.model.Reason
import com.lorsavex.connect.app.v2.feature_maintenance_issues.domain.use_case.GetAssigneesUseCase
import com.lorsavex.connect.app.v2.feature_maintenance_issues.presentation.viewmodel.ReasonListFilter
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.IssuesPagedResponse
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.PaginatedCategory
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case.IssuesUseCases
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.loadIssue as loadIssueDetails
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.deleteIssue as deleteIssueAndReport
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The use cases, _maintenanceIssuesState and the side-effect channel are internal, so same-module
 * code that receives this instance, such as the blocks given this@MaintenanceIssuesViewModel
 * below, can read and write them.
 */
@HiltViewModel
class MaintenanceIssuesViewModel @Inject constructor(
    internal val issuesUseCases: IssuesUseCases,
    internal val getAssignees: GetAssigneesUseCase,
) : AlkBaseViewModel() {
    /**
     * Starts with a null keyword, which reasonsFlow turns into an empty search string through
     * orEmpty().
     */
    private val _reasonsFilterState = MutableStateFlow(ReasonListFilter(null))
    val reasonsFilterState: StateFlow<ReasonListFilter> = _reasonsFilterState

    /**
     * The selected author filters, in insertion order; their ids go to getIssues on each load. The
     * set is emptied by resetFilters and by onUnassignedFilterApplied(true).
     */
    private val _authorsFilterState = MutableStateFlow<Set<FilterOption>>(LinkedHashSet())
    val authorsFilterState: StateFlow<Set<FilterOption>> = _authorsFilterState

    /**
     * Each new value restarts assignee paging in authorFlow, because of flatMapLatest.
     */
    private val _authorFilterKeywordState = MutableStateFlow("")
    val authorFilterKeywordState: StateFlow<String> = _authorFilterKeywordState

    internal val _maintenanceIssuesState =
        MutableStateFlow(MaintenanceIssuesState())
    /**
     * A null cursor asks for the first page. It is overwritten from each successful response and
     * cleared again on every restart.
     */
    private var cursor: String? = null
    /**
     * Set to false when a response lacks hasMore or is null, which blocks load-more calls until
     * the next restart.
     */
    private var hasMoreResults = true
    /**
     * Holds the only fetch in flight. A new loadIssues call cancels it, so a superseded request
     * stops at its next suspension point instead of writing its page into state.
     */
    private var getIssuesJob: Job? = null

    val maintenanceIssuesState: StateFlow<MaintenanceIssuesState> = _maintenanceIssuesState
    /**
     * BUFFERED lets send return without waiting for a collector until the buffer fills.
     * receiveAsFlow gives each event to just one collector, even though the getter builds a new
     * flow on every access.
     */
    internal val _sideMaintenanceDetailsEffectChannel = Channel<SideEffect>(Channel.BUFFERED)

    val sideMaintenanceDetailsEffectChannel: Flow<SideEffect>
        get() = _sideMaintenanceDetailsEffectChannel.receiveAsFlow()
    var selectedIssue: RoomIssue? = null
    /**
     * Sent as the page size with every getIssues request, both on a restart and on a load-more.
     */
    private var pageSize = 10

    /**
     * flatMapLatest drops the paging stream for the old keyword and starts a new one, mapping each
     * Reason to a FilterOption from its id and description. Unlike authorFlow, this flow is not
     * cachedIn.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val reasonsFlow: Flow<PagingData<FilterOption>> =
        reasonsFilterState.flatMapLatest { filter ->
            issuesUseCases.getMaintenanceIssuesReasons.execute(filter.keyword.orEmpty())
                .map { page -> page.map { reason -> FilterOption(id = reason.id, name = reason.description) } }
        }

    /**
     * cachedIn(viewModelScope) keeps the loaded author pages for the life of the view model, so
     * they can be collected again without a new request.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val authorFlow: Flow<PagingData<FilterOption>> = authorFilterKeywordState.flatMapLatest { keyword ->
        MappedAuthorFlow(getAssignees.execute(keyword), this@MaintenanceIssuesViewModel)
    }.cachedIn(viewModelScope)

    init {
        // restartFilter true makes resetFilters run before the cursor reset, so the first page is
        // requested with the current user's hotel as the hotel filter.
        loadIssues(true, true)
        // Launches its own coroutine, so the issue filters may arrive before or after the first
        // issue page.
        loadTaskFilters()
    }

    /**
     * The two onFilterChanged overloads are chosen by argument type. Each only stores modal state
     * and never triggers a reload.
     */
    fun onFilterChanged(newFilter: InputFilter) {
        _maintenanceIssuesState.update {
            it.copy(inputModal = newFilter)
        }
    }

    fun onFilterChanged(newFilter: IssuesFilter) {
        _maintenanceIssuesState.update {
            it.copy(filterModal = newFilter)
        }
    }

    /**
     * Stays null until loadTaskFilters succeeds, which is why getRooms falls back to an empty
     * list.
     */
    private fun getFilters(): TaskFilter? {
        return _maintenanceIssuesState.value.issueFilters
    }

    /**
     * Only a Resource.Success updates issueFilters. Any other result leaves the previous value
     * unchanged and reports nothing.
     */
    private fun loadTaskFilters() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = issuesUseCases.getIssueFilters()
                if (result is Resource.Success<*>) {
                    _maintenanceIssuesState.update { it.copy(issueFilters = result.data as TaskFilter?) }
                }
            }
        }
    }

    /**
     * Inside coroutineScope, this call returns only after every child coroutine launched in that
     * scope has finished.
     */
    private suspend fun uploadPhotosSequentially(photos: List<File>) {
        coroutineScope {
            uploadLocalPhotos(photos)
        }
    }

    /**
     * Appends only the files whose id is missing from the current attachments. For example,
     * attachments [a, b] plus files [b, c] gives [a, b, c]. Duplicates within files itself are not
     * removed. A null attachment list takes files as they are, and a null currentIssue stays null.
     */
    suspend fun addMoreFiles(files: List<File>) {
        _maintenanceIssuesState.update { state ->
            state.copy(
                currentIssue = state.currentIssue?.copy(
                    // Only files that are not attached yet are appended
                    attachments = state.currentIssue?.attachments?.plus(
                        files.filter { file ->
                            state.currentIssue?.attachments?.find { it.id == file.id } == null
                        }
                    ) ?: files
                ),
            )
        }
        // Uploading starts after the state update, so the added files already appear in
        // currentIssue when the upload begins.
        uploadPhotosSequentially(files)
    }

    /**
     * The filter arguments are read inside the launched coroutine, so they reflect whatever state
     * the calling handler wrote just before calling this.
     */
    fun loadIssues(
        restart: Boolean,
        restartFilter: Boolean = false
    ) {
        if (restartFilter) {
            resetFilters()
        }
        // A restart shows the full loading indicator. A load-more shows only isLoadingMore, so the
        // rows already listed stay visible.
        if (restart) {
            cursor = null
            hasMoreResults = true
            _maintenanceIssuesState.update {
                it.copy(
                    isLoading = true
                )
            }
        } else {
            _maintenanceIssuesState.update { it.copy(isLoadingMore = true) }
        }
        // A load-more after the last page stops here, with isLoadingMore cleared again. A restart
        // always gets past this check because hasMoreResults was reset above.
        if (!hasMoreResults) {
            _maintenanceIssuesState.update { it.copy(isLoadingMore = false) }
            return
        }
        getIssuesJob?.cancel()
        getIssuesJob =
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Every current filter is sent with the cursor. The hotel goes as a
                    // single-element list, and the author ids are mapped from the selected
                    // FilterOption set.
                    val result = issuesUseCases.getIssues(
                        cursor,
                        pageSize,
                        maintenanceIssuesState.value.textFilter,
                        authorsFilterState.value.map { it.id },
                        maintenanceIssuesState.value.selectedCompleted,
                        maintenanceIssuesState.value.selectedDueDate,
                        maintenanceIssuesState.value.selectedPrio,
                        maintenanceIssuesState.value.selectedRoom,
                        maintenanceIssuesState.value.selectedCategory,
                        listOf(maintenanceIssuesState.value.filterHotelSelected?.id ?: ""),
                        maintenanceIssuesState.value.onlyUnassigned
                    )
                    when (result) {
                        is Resource.Success<*> -> {
                            // A null data value leaves the cursor null and hasMoreResults false,
                            // and passes null issues on to resetIssues or addIssues.
                            val response = result.data as IssuesPagedResponse?
                            withContext(Dispatchers.Main) {
                                // cursor and hasMoreResults are plain fields that loadIssues reads
                                // synchronously, so they are written on the main dispatcher here
                                // and not from the IO thread.
                                cursor = response?.cursor
                                hasMoreResults = response?.hasMore ?: false
                                // A restart replaces the listed issues, while a load-more appends
                                // the new page to them.
                                if (restart) _maintenanceIssuesState.value.resetIssues(response?.issues)
                                else _maintenanceIssuesState.value.addIssues(response?.issues)
                                _maintenanceIssuesState.update {
                                    it.copy(
                                        isLoadingMore = false, isLoading = false, showError = false
                                    )
                                }
                            }
                        }

                        is Resource.Error<*> -> {
                            // Reported through the base class _sideEffectChannel, not the
                            // maintenance details channel. cursor and hasMoreResults are left as
                            // they were, so the next load-more asks for the same page again.
                            _sideEffectChannel.send(SideEffect.OperationFailure("LIST_LOAD_ERROR"))
                            _maintenanceIssuesState.update {
                                it.copy(
                                    isLoadingMore = false, isLoading = false, showError = true
                                )
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    Log.d(MaintenanceIssuesViewModel::class.simpleName, "loadIssues: ${e.message}")
                }
            }
    }

    fun loadMoreIssues() {
        loadIssues(false, false)
    }

    fun loadIssue(id: String?) {
        // A null id does nothing. Otherwise the previous issue is cleared and isSaving is set
        // before the fetch starts, so the detail screen never shows the old issue while waiting.
        id ?: return
        _maintenanceIssuesState.update {
            it.copy(
                screenType = IssueScreenType.VIEW,
                isSaving = true,
                isEditingTitle = false,
                originalIssue = null,
                currentIssue = null
            )
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) { loadIssueDetails(id) }
        }
    }

    fun changeCompletionState(issueId: String?) {
        // The toggle is applied to the clone() result and sent to the use case; once stored, the
        // clone replaces the issue in the list.
        val issue = _maintenanceIssuesState.value.getIssue(issueId)?.clone() ?: return
        issue.changeCompletionState()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The block is invoked with the IO CoroutineScope, the toggled copy, and the id,
                // which falls back through orEmpty().
                ChangeCompletionStateBlock(this@MaintenanceIssuesViewModel, issue, issueId.orEmpty())(this)
            }
        }
    }

    /**
     * Clears only the search text of the room and category pickers. The selected room and category
     * stay in place.
     */
    fun cleanSearches() {
        _maintenanceIssuesState.update {
            it.copy(
                roomSearch = "",
                categorySearch = "",
            )
        }
    }

    fun createIssue(comesFromReview: String? = null) {
        // Returns silently unless the current issue has a non-empty name and a room with a
        // non-empty id, the same fields that isButtonReady checks.
        if (maintenanceIssuesState.value.currentIssue?.name.isNullOrEmpty() ||
            maintenanceIssuesState.value.currentIssue?.room == null ||
            maintenanceIssuesState.value.currentIssue?.room?.id.isNullOrEmpty()
        ) return

        _maintenanceIssuesState.update { it.copy(isSaving = true) }
        // A review id is wrapped in a ChecklistTask that carries only that id. Without one,
        // CreateIssueBlock receives null.
        val checklistTask: ChecklistTask? =
            comesFromReview?.let { id -> ChecklistTask(id = id) }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                CreateIssueBlock(this@MaintenanceIssuesViewModel, checklistTask)(this)
            }
        }
    }

    fun deleteIssue(issueId: String?) {
        // A null id does nothing. Otherwise the work is handed to deleteIssueAndReport on the IO
        // dispatcher.
        issueId ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) { deleteIssueAndReport(issueId) }
        }
    }

    /**
     * True whenever the current issue's due date differs from selectedDueDateDetailsCompare. With
     * no current issue, null is the value compared.
     */
    fun enableDueDateDetailsButton() =
        _maintenanceIssuesState.value.currentIssue?.dueDate != _maintenanceIssuesState.value.selectedDueDateDetailsCompare

    fun getRooms() = getFilters()?.rooms ?: emptyList()

    /**
     * Readiness fails while any attachment has a status other than LORSAVEX or ATTACHED. An empty
     * list passes. A null list, or no current issue, returns false through the Elvis.
     */
    fun isButtonReady(): Boolean {
        // Trace: attachments with statuses [ATTACHED, anything else] make all() false, so the
        // condition holds and the result is false before any other check.
        if (maintenanceIssuesState.value.currentIssue?.attachments?.isEmpty() != true &&
            (
                    maintenanceIssuesState.value.currentIssue?.attachments?.all {
                        it.status == File.Status.LORSAVEX || it.status == File.Status.ATTACHED
                    } ?: return false
                    ) == false
        ) return false

        // A reason id is required only while hasOraclePermission is true. Without that permission,
        // a name and a room with a non-empty id are enough.
        return maintenanceIssuesState.value.currentIssue?.name.isNullOrEmpty().not() &&
                (maintenanceIssuesState.value.currentIssue?.room != null) &&
                (maintenanceIssuesState.value.currentIssue?.room?.id.isNullOrEmpty().not()) &&
                ((maintenanceIssuesState.value.currentIssue?.reason?.id != null) || !maintenanceIssuesState.value.hasOraclePermission)
    }

    fun isEditingTitle(value: Boolean) {
        _maintenanceIssuesState.update { it.copy(isEditingTitle = value) }
    }

    /**
     * applyCategory mirrors whether a category is chosen, and the list restarts with the new
     * filter.
     */
    fun onCategoryFilterApplied(value: Inventory?) {
        _maintenanceIssuesState.update {
            it.copy(
                selectedCategory = value,
                applyCategory = (value != null)
            )
        }
        loadIssues(true, false)
    }

    /**
     * Same pattern as the category filter: applyDueDate is true only for a non-null value,
     * followed by a restart.
     */
    fun onDueDateFilterApplied(value: DtDueDateFilterEnum?) {
        _maintenanceIssuesState.update {
            it.copy(
                selectedDueDate = value,
                applyDueDate = (value != null)
            )
        }
        loadIssues(true, false)
    }

    fun onHotelFilterApplied(value: Hotel?) {
        // A change of hotel first clears the room, which already calls loadIssues. The restart
        // below then cancels that fetch through getIssuesJob, so only the second request updates
        // the list.
        if (maintenanceIssuesState.value.filterHotelSelected != value) onRoomFilterApplied(null)
        _maintenanceIssuesState.update {
            it.copy(filterHotelSelected = value)
        }
        loadIssues(true, false)
    }

    fun onReasonsKeywordFilterChanges(reasonKeyword: String) {
        viewModelScope.launch {
            // Debounce keyword input before filtering the reasons
            delay(500L)
            // The positional argument fills the first property of ReasonListFilter. Because
            // StateFlow skips values equal to the current one, an unchanged filter does not
            // restart reasonsFlow.
            _reasonsFilterState.update { it.copy(reasonKeyword) }
        }
    }

    fun onRoomFilterApplied(value: Room?) {
        _maintenanceIssuesState.update {
            it.copy(
                selectedRoom = value,
                applyRoom = (value != null)
            )
        }
        loadIssues(true, false)
    }

    /**
     * Each change restarts loading right away, with no delay. The previous fetch is cancelled by
     * loadIssues.
     */
    fun onSearchTextChanged(value: String?) {
        _maintenanceIssuesState.update { it.copy(textFilter = value) }
        loadIssues(true, false)
    }

    /**
     * Both selectedCompleted and applyStatus take the same value, so turning the status off also
     * removes it from the applied filters.
     */
    fun onStatusFilterApplied(value: Boolean) {
        _maintenanceIssuesState.update {
            it.copy(
                selectedCompleted = value,
                applyStatus = value
            )
        }
        loadIssues(true, false)
    }

    fun onUnassignedFilterApplied(value: Boolean) {
        _maintenanceIssuesState.update {
            it.copy(
                onlyUnassigned = value,
                applyOnlyUnassigned = value
            )
        }
        // Unassigned-only and the author selection exclude each other. Turning this on empties the
        // authors, and updateAuthorListFilterState turns it off again.
        if (maintenanceIssuesState.value.onlyUnassigned) {
            _authorsFilterState.value = authorsFilterState.value.toMutableSet().apply {
                clear()
            }
        }
        loadIssues(true, false)
    }

    fun onUpdateRoomSearch(value: String) {
        _maintenanceIssuesState.update {
            it.copy(
                roomSearch = value
            )
        }
    }

    /**
     * Replaces the attachments completely, with no check for ids already present, and then uploads
     * every file passed in.
     */
    suspend fun replaceFiles(files: List<File>) {
        _maintenanceIssuesState.update {
            it.copy(
                currentIssue = it.currentIssue?.copy(
                    attachments = files
                ),
            )
        }
        uploadPhotosSequentially(files)
    }

    /**
     * Does not reload on its own and leaves textFilter as it is. Callers follow it with
     * loadIssues, as in init and loadIssues(restartFilter = true).
     */
    fun resetFilters() {
        _authorsFilterState.value = LinkedHashSet()

        _maintenanceIssuesState.update {
            // The hotel filter is reset to the current user's hotel, not to null.
            val hotel = UserSession.currentUser.hotel
            it.copy(
                isLoading = true,
                selectedCompleted = false,
                applyStatus = false,
                onlyUnassigned = false,
                applyOnlyUnassigned = false,
                filterHotelSelected = hotel,
                selectedRoom = null,
                applyRoom = false,
                roomSearch = "",
                selectedDueDate = null,
                applyDueDate = false,
                selectedPrio = emptyList(),
                applyPrio = false,
                categorySearch = "",
                selectedCategory = null,
                applyCategory = false
            )
        }
    }

    fun setCommentInput(comment: Comment? = null) {
        _maintenanceIssuesState.update { it.copy(commentInput = comment) }
    }

    fun setCommentParent(comment: Comment?) {
        _maintenanceIssuesState.update { it.copy(parentComment = comment) }
    }

    fun setCommentSelected(comment: Comment?) {
        _maintenanceIssuesState.update { it.copy(commentSelected = comment) }
    }

    /**
     * Builds two separate RoomIssue instances, each with its own Date and assignee list, so edits
     * to currentIssue do not change originalIssue. A null site id falls back to the user's hotel
     * id.
     */
    fun setCreateIssue(selectedSiteId: String?) {
        _maintenanceIssuesState.update {
            it.copy(
                screenType = IssueScreenType.CREATE,
                currentIssue = RoomIssue(
                    createdAt = Date(),
                    assignees = ArrayList(),
                    createdBy = UserSession.currentUser,
                    hotelId = selectedSiteId ?: UserSession.currentUser.hotel?.id
                ),
                originalIssue = RoomIssue(
                    createdAt = Date(),
                    assignees = ArrayList(),
                    createdBy = UserSession.currentUser,
                    hotelId = selectedSiteId ?: UserSession.currentUser.hotel?.id
                )
            )
        }
    }

    /**
     * Fills title, room, inventory and hotel from the review, replacing a null room with Room().
     * It also resets paginatedCategories to an empty page with no cursor and no more results.
     */
    fun setCreateIssueFromReview(
        isueTitle: String,
        issueRoom: Room?,
        inventory: Inventory?,
        hotelId: String?,
    ) {
        _maintenanceIssuesState.update {
            it.copy(
                screenType = IssueScreenType.CREATE,
                currentIssue = RoomIssue(
                    createdAt = Date(),
                    assignees = ArrayList(),
                    createdBy = UserSession.currentUser,
                    hotelId = hotelId,
                    name = isueTitle,
                    inventory = inventory,
                    room = issueRoom ?: Room(),
                ),
                paginatedCategories = PaginatedCategory(ArrayList(), null, false),
                originalIssue = RoomIssue(
                    createdAt = Date(),
                    assignees = ArrayList(),
                    createdBy = UserSession.currentUser,
                    hotelId = hotelId,
                    name = isueTitle,
                    inventory = inventory,
                    room = issueRoom ?: Room(),
                )
            )
        }
    }

    fun setDueDateDetailsSelected(date: Date?) {
        _maintenanceIssuesState.update { it.copy(selectedDueDateDetails = date) }
    }

    fun setIsEditingComment(isEditing: Boolean = false) {
        _maintenanceIssuesState.update { it.copy(isEditingComment = isEditing) }
    }

    fun setIsReplying(isReplying: Boolean = false) {
        _maintenanceIssuesState.update { it.copy(isReplying = isReplying) }
    }

    /**
     * Toggles each given priority. For example, selected [A] and input [A, B] give [B]. A null
     * selectedPrio stays null, and applyPrio is then false.
     */
    fun setPrioList(prios: List<DtTaskPriority>) {
        prios.forEach { priority ->
            if (maintenanceIssuesState.value.selectedPrio?.contains(priority) == true) {
                _maintenanceIssuesState.update {
                    val newList =
                        maintenanceIssuesState.value.selectedPrio?.filter { it != priority }
                    it.copy(
                        selectedPrio = newList
                    )
                }
            } else {
                _maintenanceIssuesState.update {
                    it.copy(
                        selectedPrio = maintenanceIssuesState.value.selectedPrio?.plus(priority)
                    )
                }
            }
        }
        _maintenanceIssuesState.update {
            it.copy(applyPrio = maintenanceIssuesState.value.selectedPrio?.isNotEmpty() == true)
        }
        loadIssues(true, false)
    }

    fun updateAuthorFilterKeyword(keyword: String) {
        // No delay is applied, so every keystroke restarts author paging through flatMapLatest.
        _authorFilterKeywordState.value = keyword
    }

    /**
     * Choosing authors turns unassigned-only off. toMutableSet drops duplicate options while
     * keeping their first order.
     */
    fun updateAuthorListFilterState(authors: List<FilterOption>) {
        _maintenanceIssuesState.update {
            it.copy(
                onlyUnassigned = false,
                applyOnlyUnassigned = false,
            )
        }
        _authorsFilterState.value = authors.toMutableSet()

        loadIssues(true, false)
    }


    fun updateCategory(cat: Inventory?) {
        _maintenanceIssuesState.update {
            it.copy(
                currentIssue = it.currentIssue?.copy(
                    inventory = cat
                ),
            )
        }
    }

    /**
     * Flips completed on the current issue. When there is no current issue, currentIssue stays
     * null.
     */
    fun updateCompletion() {
        _maintenanceIssuesState.update {
            it.copy(
                currentIssue = maintenanceIssuesState.value.currentIssue?.let { ri ->
                    !ri.completed
                }?.let { complete ->
                    it.currentIssue?.copy(
                        completed = complete
                    )
                }
            )
        }
    }

    /**
     * Also sets selectedDueDateDetails to the same date, so enableDueDateDetailsButton compares
     * against the date actually applied.
     */
    fun updateDueDate(time: Date?) {
        _maintenanceIssuesState.update {
            it.copy(
                currentIssue = it.currentIssue?.copy(
                    dueDate = time
                ),
                selectedDueDateDetails = time,
            )
        }
    }

    fun updateIsEditing(isEditing: Boolean) {
        _maintenanceIssuesState.update { it.copy(isEditingIssue = isEditing) }
    }

    /**
     * Same preconditions as createIssue. UpdateIssueAction clears isSaving once answered.
     */
    fun updateIssue() {
        if (maintenanceIssuesState.value.currentIssue?.name.isNullOrEmpty() ||
            maintenanceIssuesState.value.currentIssue?.room == null ||
            maintenanceIssuesState.value.currentIssue?.room?.id.isNullOrEmpty()
        ) return

        _maintenanceIssuesState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                UpdateIssueAction(this@MaintenanceIssuesViewModel)()
            }
        }
    }

    /**
     * An assignee whose selected flag is true is removed by id. Otherwise it is added, unless an
     * assignee with that id is already present. A null assignee list stays null.
     */
    fun updateIssueAssignees(assignee: User) {
        var assignees = _maintenanceIssuesState.value.currentIssue?.assignees?.toMutableList()
        if (assignee.selected) {
            // remove from the list if unselect it
            assignees?.removeIf { it.id == assignee.id }
        } else {
            // add it if selected
            assignees?.let {
                // but first checks that is not already included
                if (!assignees.any { a -> a.id == assignee.id }) {
                    assignees.add(assignee)
                }
            }
        }
        // Flipping refresh makes every call produce a state that differs from the previous one, so
        // StateFlow still emits when the assignee list ends up equal.
        _maintenanceIssuesState.update {
            it.copy(
                currentIssue = it.currentIssue?.copy(
                    assignees = assignees
                ),
                refresh = !it.refresh
            )
        }
    }

    fun updateIssueDescription(newDescription: String) {
        _maintenanceIssuesState.update {
            it.copy(
                currentIssue = it.currentIssue?.copy(
                    description = newDescription
                ),
            )
        }
    }

    fun updateIssueHotel(hotel: Hotel) {
        _maintenanceIssuesState.update {
            it.copy(
                currentIssue = it.currentIssue?.copy(
                    hotelName = hotel.name,
                    hotelId = hotel.id,
                ),
            )
        }
    }

    /**
     * Turns a picked FilterOption back into a Reason, the reverse of the mapping in reasonsFlow.
     */
    fun updateIssueReason(filterOption: FilterOption) {
        _maintenanceIssuesState.update {
            it.copy(
                currentIssue = it.currentIssue?.copy(
                    reason = Reason(
                        id = filterOption.id,
                        description = filterOption.name
                    )
                ),
            )
        }
    }

    fun updateIssueRoom(room: Room) {
        _maintenanceIssuesState.update {
            it.copy(
                currentIssue = it.currentIssue?.copy(
                    room = room
                ),
            )
        }
    }

    /**
     * Sets isEditingTitle along with the new title. isEditingTitle(false) and loadIssue clear it
     * again.
     */
    fun updateIssueTitle(newTitle: String) {
        _maintenanceIssuesState.update {
            it.copy(
                currentIssue = it.currentIssue?.copy(
                    name = newTitle
                ),
                isEditingTitle = true
            )
        }
    }

    /**
     * Decides whether isButtonReady requires the current issue to have a reason.
     */
    fun updateOraclePermission(hasPermission: Boolean) {
        _maintenanceIssuesState.update {
            it.copy(
                hasOraclePermission = hasPermission
            )
        }
    }

    fun updatePriority(newPriorityDesc: DtTaskPriority?) {
        _maintenanceIssuesState.update {
            it.copy(
                currentIssue = it.currentIssue?.copy(
                    priority = newPriorityDesc
                ),
            )
        }
    }

    fun updateShowExitDialog(show: Boolean) {
        _maintenanceIssuesState.update { it.copy(showExitDialog = show) }
    }

    /**
     * Compose state kept apart from maintenanceIssuesState, so changing it never emits a new
     * screen state.
     */
    val showDialog = mutableStateOf(false)
}
