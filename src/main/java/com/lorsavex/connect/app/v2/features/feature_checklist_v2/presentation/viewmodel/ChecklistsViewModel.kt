/*
 * Holds the state of the checklist list, history and task detail screens in one LiveData of
 * ChecklistsState. Most changes replace that value with a copy() so observers get a new object.
 * List loads read their filters and cursor from that state, call checklistUseCases.getChecklist in
 * viewModelScope, and write back a status and a page. Each filter setter first empties the page
 * and then calls getChecklists. The task detail path loads one checklist, selects a task by id,
 * and changes TaskNode and SubTasks objects in place before it sends the update. The hotel filter
 * lives in its own StateFlow, and a keyword flow drives the paged hotel options.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.core.utils.safeToString
import com.lorsavex.connect.app.graphql.type.ChecklistFrequency
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.LogbooksChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklistCategory
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.PaginatedCategories
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.PaginatedChecklists
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.SubTasks
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.ChecklistUseCases
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.BottomModal
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.HotelFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case.GetHotelListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt injects the checklist use cases and the hotel list use case. The hotel use case is internal
 * so that HotelOptionsFlowBuilder, which receives this view model, can reach it.
 */
@HiltViewModel
class ChecklistsViewModel  @Inject constructor(
    private val checklistUseCases: ChecklistUseCases,
    internal val getHotelsUseCase: GetHotelListUseCase
    ): ViewModel() {
    /**
     * Starts from a default ChecklistsState. Because the LiveData value is nullable, every writer
     * goes through ?.copy, and a null value stays null in most setters.
     */
    private val _checklistsState = MutableLiveData(ChecklistsState())
    val checklistsState: MutableLiveData<ChecklistsState> = _checklistsState
    /**
     * Computed once at construction from the current user. It is true only when targetHotels has
     * exactly one entry, and a null list gives false. Nothing in this class writes it afterwards.
     */
    val singleHotel: StateFlow<Boolean> = MutableStateFlow(UserSession.currentUser.targetHotels?.size == 1)

    //HOTELS SEARCH
    private val _hotelKeyword = MutableStateFlow<String?>(null)
    /**
     * Starts as null, so the hotels flow first runs with an empty keyword.
     */
    private val hotelKeyword: StateFlow<String?> = _hotelKeyword

    /**
     * The initial hotel comes from the current user's hotel, with empty strings when it is
     * missing. resetFilters rebuilds exactly this value.
     */
    private val _hotelFilterState = MutableStateFlow(HotelFilter(hotelId = UserSession.currentUser.hotel?.id ?: "", hotelName = UserSession.currentUser.hotel?.name ?: ""))
    val hotelFilterState: StateFlow<HotelFilter> = _hotelFilterState

    /**
     * flatMapLatest cancels the inner flow of the previous keyword as soon as a new one arrives.
     * HotelOptionsFlowBuilder is invoked with this FlowCollector and the keyword, where null
     * becomes "".
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val hotels: Flow<PagingData<FilterOption>> = hotelKeyword.flatMapLatest { keyword ->
        flow { HotelOptionsFlowBuilder(this@ChecklistsViewModel)(this, keyword.orEmpty()) }
    }

    /**
     * Appends the file to the task in memory before the server call, so the attachment shows at
     * once. task.attachments must be non-null here because the copied list is asserted non-null.
     * updateSelectedFiles calls this after an upload has finished.
     */
    fun addAttachments(task: TaskNode, file: File){
        refreshScreen()
        val attachments = task.attachments?.toMutableList()
        attachments?.add(file)
        task.attachments = attachments?.toList()!!
        viewModelScope.launch {
            // A task without an id is sent as an empty string. On success selectedFiles is emptied
            // and the task becomes selectedTask. On error only the loading flag and the error
            // message change.
            when(val result = checklistUseCases.addAttachment(task.id ?: "", file)) {
                is Resource.Success -> {
                    _checklistsState.value = checklistsState.value?.copy(isLoadingAttachments = false,
                        selectedTask = task,
                        selectedFiles = arrayListOf())
                    refreshScreen()
                }
                is Resource.Error -> {
                    _checklistsState.value = checklistsState.value?.copy(isLoadingAttachments = false,
                        imageUpdateErrorMessage = result.errorMessage)
                }
                else -> {}
            }
        }
    }

    /**
     * Appends to the picked files. The state and its selectedFiles must be non-null because the
     * result is asserted.
     */
    fun addSelectedFiles(file: File) {
        _checklistsState.value = checklistsState.value?.copy(selectedFiles = checklistsState.value?.selectedFiles?.plus(file)!!)
    }

    /**
     * Looks up the index in selectedTask's attachments but writes the trimmed list to the task
     * argument, so the two are expected to be the same task. fileId is expected to be among those
     * attachments.
     */
    fun deleteAttachments(task: TaskNode, fileId: String){
        refreshScreen()
        val indexToRemove = checklistsState.value?.selectedTask?.attachments?.indexOfFirst { it.id == fileId } ?: -1
        val attachments = checklistsState.value?.selectedTask?.attachments?.toMutableList()
        attachments?.removeAt(indexToRemove)
        task.attachments = attachments?.toList()!!
        viewModelScope.launch {
            // On success the task becomes selectedTask again and a redraw is forced. On error
            // isDeletingAttachments is cleared and imageUpdateErrorMessage is set.
            when(val result = checklistUseCases.removeAttachment(task.id ?: "", fileId)) {
                is Resource.Success -> {
                    _checklistsState.value = checklistsState.value?.copy(selectedTask = task)
                    refreshScreen()
                }
                is Resource.Error -> {
                    _checklistsState.value = checklistsState.value?.copy(isDeletingAttachments = false,
                        imageUpdateErrorMessage = result.errorMessage)
                }
                else -> {}
            }
        }
    }

    /**
     * Maps each known frequency to a string resource read through the activity. A null activity
     * gives null for every known value, a null frequency gives null, and any other enum value,
     * such as $UNKNOWN, gives "".
     */
    fun descriptionFrequency(frequency: ChecklistFrequency?, activity: Activity?) : String? {
         return when (frequency) {
             ChecklistFrequency.CF_0 -> activity?.resources?.getString(R.string.daily)
             ChecklistFrequency.CF_1 -> activity?.resources?.getString(R.string.weekly)
             ChecklistFrequency.CF_2 -> activity?.resources?.getString(R.string.monthly)
             ChecklistFrequency.CF_3 -> activity?.resources?.getString(R.string.quarterly)
             ChecklistFrequency.CF_4 -> activity?.resources?.getString(R.string.yearly)
             ChecklistFrequency.CF_5 -> activity?.resources?.getString(R.string.non_recurring)
             ChecklistFrequency.CF_6 -> activity?.resources?.getString(R.string.hourly)
             ChecklistFrequency.CF_7 -> activity?.resources?.getString(R.string.biannually)
             null -> null
             else -> ""
         }
    }

    /**
     * Builds the period label of a history row from startDate and dueDate, with each formatted
     * part falling back to "-" when printDateWithFormat returns null. For CF_1, a start text "03"
     * and an end text "09 Mar" give "03 - 09 Mar". CF_5, CF_7, null and unknown values give "".
     */
    fun formatDateHistory(checklist: MyChecklist): String {
        return when(checklist.frequency) {
            ChecklistFrequency.CF_0 -> {
                printDateWithFormat(checklist.startDate.safeToString(), "dd/MM/yyyy") ?: "-"
            }
            ChecklistFrequency.CF_1 -> {
                val start = printDateWithFormat(checklist.startDate.safeToString(), "dd") ?: "-"
                val end = printDateWithFormat(checklist.dueDate.safeToString(), "dd MMM") ?: "-"
                "$start - $end"
            }
            ChecklistFrequency.CF_2 -> {
                printDateWithFormat(checklist.startDate.safeToString(), "MMMM") ?: "-"
            }
            ChecklistFrequency.CF_3 -> {
                val start = printDateWithFormat(checklist.startDate.safeToString(), "MMM") ?: "-"
                val end = printDateWithFormat(checklist.dueDate.safeToString(), "MMM") ?: "-"
                "$start - $end"
            }
            ChecklistFrequency.CF_4 -> {
                printDateWithFormat(checklist.startDate.safeToString(), "yyyy") ?: "-"
            }
            ChecklistFrequency.CF_5 -> {
                ""
            }
            ChecklistFrequency.CF_6 -> {
                val start = printDateWithFormat(checklist.startDate.safeToString(), "HH:mm") ?: "-"
                val end = printDateWithFormat(checklist.dueDate.safeToString(), "HH:mm") ?: "-"
                "$start - $end"
            }
            ChecklistFrequency.CF_7 -> {
                ""
            }
            null -> {
                ""
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Fetches categories for the current date with a null second argument. Only a success changes
     * state, and errors leave categoryList as it was.
     */
    fun getCategories() {
        viewModelScope.launch {
            when (val result = checklistUseCases.getCategories(Date(), null)) {
                is Resource.Success -> {
                    _checklistsState.value = checklistsState.value?.copy(
                        categoryList = result.data as PaginatedCategories
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Keeps the categories whose name contains searchCategory, ignoring case. An empty search
     * matches every category with a non-null name, and categories with a null name are always left
     * out. Each value is the name passed through beautifulPrint. The result is a HashMap, so it
     * keeps no order.
     */
    fun getCategoryEnum(): HashMap<MyChecklistCategory, String> {
        val categoryList = HashMap<MyChecklistCategory, String>()
        checklistsState.value?.categoryList?.categories?.filter { it.name?.contains(checklistsState.value?.searchCategory ?: "", true) == true }?.forEach { category ->
            categoryList[category] = category.name.orEmpty().beautifulPrint()
        }
        return categoryList
    }

    /**
     * Sets isLoading before the request and clears it on success or error. The id argument, not a
     * value from the response, is stored as selectedChecklistId.
     */
    fun getChecklistWithTasks(id: String?){
        _checklistsState.value = checklistsState.value?.copy(isLoading = true)
        viewModelScope.launch {
            when (val result = checklistUseCases.getChecklistTasks.invoke(id)) {
                is Resource.Success -> {
                    _checklistsState.value =
                        checklistsState.value?.copy(
                            selectedChecklist = result.data as MyChecklist,
                            selectedChecklistId = id,
                            isLoading = false
                        )
                }
                is Resource.Error -> {
                    _checklistsState.value =
                        checklistsState.value?.copy(
                            isLoading = false,
                            errorMessage = result.errorMessage
                        )
                }
                else -> {}
            }
        }
    }

    /**
     * selectedChecklist must be stored before the task lookup, because getSelectedTask searches
     * that checklist's nodes. isLoading is cleared only after the task is selected.
     */
    fun getChecklistWithTasksDeeplink(id: String?, taskId: String? = null){
        _checklistsState.value = checklistsState.value?.copy(isLoading = true)
        viewModelScope.launch {
            when (val result = checklistUseCases.getChecklistTasks.invoke(id)) {
                is Resource.Success -> {
                    result.data?.let {
                        _checklistsState.value =
                            checklistsState.value?.copy(
                                selectedChecklist = it as MyChecklist,
                                selectedChecklistId = id,
                            )
                        if(taskId != null) {
                            // The id is stored first because getSelectedTask reads
                            // selectedChecklistTask. The TaskNode found is then mirrored into
                            // selectedTask, and a taskId that matches no top-level node leaves
                            // selectedTask unchanged.
                            setSelectedChecklistTask(taskId)
                            getSelectedTask()?.let {
                                setSelectedTask(it)
                            }
                        }
                        _checklistsState.value = checklistsState.value?.copy(
                            isLoading = false,
                        )
                    }
                }
                is Resource.Error -> {
                    _checklistsState.value =
                        checklistsState.value?.copy(
                            isLoading = false,
                            errorMessage = result.errorMessage
                        )
                }
                else -> {}
            }
        }
    }

    /**
     * Replaces the current page instead of appending to it. The cursor comes from
     * paginatedChecklists, and the filter setters reset it to "", so a call after a filter change
     * asks for the first page. The unnamed null is the fifth positional argument of getChecklist.
     */
    fun getChecklists() {
        _checklistsState.value = _checklistsState.value?.copy(screenStatus = InfoListStatus.LOADING)
        viewModelScope.launch {
            when (val result = checklistUseCases.getChecklist(
                hotel = _hotelFilterState.value.hotelId,
                categoryFilter = _checklistsState.value?.categoryFilter?.id,
                configFilter = null,
                frequency = _checklistsState.value?.freqFilter,
                null,
                checklistFilter = _checklistsState.value?.dateFilter,
                cursor = _checklistsState.value?.paginatedChecklists?.cursor,
                isHistory = false,
                keyword = _checklistsState.value?.searchText
            )) {
                is Resource.Success -> {
                    result.data.let {
                        // When the response data is not a PaginatedChecklists, an empty page with
                        // hasMore false and cursor "" is stored instead. EMPTY is chosen only when
                        // a real page arrives with an empty list, and every other success gives
                        // FILLED.
                        val validation = it as? PaginatedChecklists ?: PaginatedChecklists(checklists = arrayListOf(), hasMore = false, cursor = "")
                        _checklistsState.value =
                            checklistsState.value?.copy(screenStatus = if ((it as? PaginatedChecklists)?.checklists?.isEmpty() == true) InfoListStatus.EMPTY else InfoListStatus.FILLED,
                                paginatedChecklists = validation,
                                isRefreshing = false
                            )
                    }
                }
                is Resource.Error -> {
                    _checklistsState.value = checklistsState.value.let {
                        it?.copy(
                            screenStatus = InfoListStatus.ERROR,
                            errorMessage = result.errorMessage,
                            isRefreshing = false
                        )
                    }
                }
                else -> { }
            }
        }
    }

    /**
     * Loads the first history page of the selected checklist's configuration. The cursor is always
     * "", and the hotel, category, frequency and keyword filters are not sent. Only the date
     * filter carries over from the list screen.
     */
    fun getChecklistsHistory() {
        _checklistsState.value = _checklistsState.value?.copy(screenStatus = InfoListStatus.LOADING)
        viewModelScope.launch {
            when (val result = checklistUseCases.getChecklist(
                hotel = null,
                categoryFilter = null,
                configFilter = checklistsState.value?.selectedChecklist?.checklistConfigId.toString(),
                frequency = null,
                null,
                checklistFilter = _checklistsState.value?.dateFilter,
                cursor = "",
                isHistory = true,
                keyword = null
            )) {
                is Resource.Success -> {
                    result.data.let {
                        val validation = it as? PaginatedChecklists ?: PaginatedChecklists(checklists = arrayListOf(), hasMore = false, cursor = "")
                        _checklistsState.value =
                            checklistsState.value?.copy(screenStatus = InfoListStatus.FILLED,
                                paginatedHistoryChecklists = validation
                            )
                    }
                }
                is Resource.Error -> {
                    _checklistsState.value = checklistsState.value.let {
                        it?.copy(
                            screenStatus = InfoListStatus.ERROR,
                            errorMessage = result.errorMessage
                        )
                    }
                }
                else -> { }
            }
        }
    }

    /**
     * Lists every frequency except $UNKNOWN with its label from descriptionFrequency. With a null
     * activity each label is "" before beautifulPrint runs.
     */
    fun getFrequencyEnum(activity: Activity?): HashMap<ChecklistFrequency, String> {
        val freqList = HashMap<ChecklistFrequency, String>()
        ChecklistFrequency.values().filter { it != ChecklistFrequency.`$UNKNOWN` }.forEach { frequency ->
            freqList[frequency] = descriptionFrequency(frequency, activity).orEmpty().beautifulPrint()
        }
        return freqList
    }

    /**
     * Sends the same request as getChecklists, using the cursor of the page already loaded, and
     * appends the result. The existing list must be non-null because the merge asserts it.
     */
    fun getMoreChecklists() {
        _checklistsState.value = _checklistsState.value?.copy(loadMoreStatus = InfoListStatus.LOADING)
        viewModelScope.launch {
            when (val result = checklistUseCases.getChecklist(
                hotel = _hotelFilterState.value.hotelId,
                categoryFilter = _checklistsState.value?.categoryFilter?.id,
                configFilter = null,
                frequency = _checklistsState.value?.freqFilter,
                null,
                checklistFilter = _checklistsState.value?.dateFilter,
                cursor = _checklistsState.value?.paginatedChecklists?.cursor,
                isHistory = false,
                keyword = _checklistsState.value?.searchText
            )) {
                is Resource.Success -> {
                    result.data.let {
                        val validation = it as? PaginatedChecklists ?: PaginatedChecklists(checklists = arrayListOf(), hasMore = false, cursor = "")
                        // The new checklists are added after the old ones, while hasMore and
                        // cursor come from the new page. For example, 20 loaded rows plus 20
                        // received rows give a page of 40 with the new cursor.
                        val checklistTemp = PaginatedChecklists(checklistsState.value?.paginatedChecklists?.checklists?.plus(validation.checklists!!)!!,
                            validation.hasMore, validation.cursor )
                        _checklistsState.value =
                            checklistsState.value?.copy(screenStatus = InfoListStatus.FILLED,
                                loadMoreStatus = InfoListStatus.FILLED,
                                paginatedChecklists = checklistTemp,
                                isRefreshing = false)
                    }
                }
                is Resource.Error -> {
                    _checklistsState.value = checklistsState.value?.copy( screenStatus = InfoListStatus.ERROR, loadMoreStatus = InfoListStatus.ERROR, errorMessage = result.errorMessage, isRefreshing = false )
                }
                else -> { }
            }
        }
    }

    fun getMoreChecklistsHistory() {
        _checklistsState.value = _checklistsState.value?.copy(loadMoreStatus = InfoListStatus.LOADING)
        viewModelScope.launch {
            when (val result = checklistUseCases.getChecklist(
                hotel = null,
                categoryFilter = null,
                configFilter = checklistsState.value?.selectedChecklist?.checklistConfigId.toString(),
                frequency = null,
                null,
                checklistFilter = _checklistsState.value?.dateFilter,
                cursor = checklistsState.value?.paginatedHistoryChecklists?.cursor,
                isHistory = true,
                keyword = null
            )) {
                is Resource.Success -> {
                    // Appends the next history page to paginatedHistoryChecklists, taking hasMore
                    // and cursor from the response, with the same merge rule as getMoreChecklists.
                    val checklistTemp = result.data?.let {
                        checklistsState.value?.paginatedHistoryChecklists?.checklists?.plus(it.checklists!!)?.let { list ->
                            PaginatedChecklists(list, it.hasMore, it.cursor )
                        }
                    }
                    _checklistsState.value = checklistTemp?.let {
                        checklistsState.value?.copy(loadMoreStatus = InfoListStatus.FILLED, paginatedHistoryChecklists = it)
                    }
                }
                is Resource.Error -> {
                    _checklistsState.value = checklistsState.value?.copy( screenStatus = InfoListStatus.ERROR, loadMoreStatus = InfoListStatus.ERROR, errorMessage = result.errorMessage )
                }
                else -> { }
            }
        }
    }

    /**
     * Requires a non-null state, because the flag is asserted.
     */
    fun getOpenCamera(): Boolean {
        return checklistsState.value?.openCamera!!
    }

    fun getOpenGallery(): Boolean {
        return checklistsState.value?.openGallery!!
    }

    /**
     * Empties the page and resets its cursor to "", so the next getChecklists starts from the
     * first page. refreshStatus is set to ERROR here.
     */
    fun getRefresh() {
        _checklistsState.value = checklistsState.value?.copy(
            paginatedChecklists = PaginatedChecklists(arrayListOf(), false, ""),
            refreshStatus = InfoListStatus.ERROR,
        )
    }

    fun getSelectedChecklist(): MyChecklist?{
        return _checklistsState.value?.selectedChecklist
    }

    fun getSelectedTask(): TaskNode? {
        // Searches only the top-level nodes of the selected checklist for the id in
        // selectedChecklistTask. It returns the same TaskNode object the checklist holds, so
        // changing the result changes the checklist directly. It gives null when the state, the
        // checklist or a match is missing.
        val saneNode = checklistsState.value ?: return null
        return saneNode.selectedChecklist?.tasks?.nodes?.firstOrNull { it.id == _checklistsState.value?.selectedChecklistTask }
    }

    fun isReadTag(value: Boolean){
        _checklistsState.value = checklistsState.value?.copy(isReadTag = value)
    }

    /**
     * A task without children reports its own completer. A task with children reports only its
     * children's completers and leaves out its own.
     */
    fun listUserCompleteByTask(task: TaskNode): List<User> {
        val users: MutableList<User> = mutableListOf()
        val listChildren = task.children
        if(listChildren.isEmpty()){
            task.completedBy?.let { user -> users.add(user) }
        } else {
            for (child in listChildren) {
                child.completedBy?.let { user -> users.add(user) }
            }
        }
        // toSet removes duplicates by User equality and keeps the order in which users were first
        // seen. For example, children completed by A, B and A give [A, B].
        return users.toSet().toList()
    }

    /**
     * A null value clears the category filter and sets applyCategory to false. The page is emptied
     * so that the reload starts from the first page. The date and frequency setters below follow
     * the same pattern.
     */
    fun onCategoryFilterApplied(value: MyChecklistCategory?) {
        _checklistsState.value = checklistsState.value?.copy(
            categoryFilter = value,
            applyCategory = value != null,
            paginatedChecklists = PaginatedChecklists(arrayListOf(), false, ""))
        getChecklists()
    }

    fun onDueDateFilterApplied(value: ChecklistDueDateFilter?) {
        _checklistsState.value = checklistsState.value?.copy(
            dateFilter = value,
            applyDate = value != null,
            paginatedChecklists = PaginatedChecklists(arrayListOf(), false, ""))
        getChecklists()
    }

    fun onFilterChanged(value: ChecklistModalFilter){
        _checklistsState.value = checklistsState.value?.copy(filterType = value)
    }

    fun onFreqFilterApplied(value: ChecklistFrequency?) {
        _checklistsState.value = checklistsState.value?.copy(
            freqFilter = value,
            applyFreq = value != null,
            paginatedChecklists = PaginatedChecklists(arrayListOf(), false, ""))
        getChecklists()
    }

    /**
     * Updates the hotel StateFlow, which getChecklists reads, and also stores the name in
     * hotelFiltered for display. It then reloads from the first page.
     */
    fun onHotelFilterApplied(filterOption: FilterOption) {
        _hotelFilterState.update {
            it.copy(
                hotelId = filterOption.id,
                hotelName = filterOption.name
            )
        }
        _checklistsState.value = checklistsState.value?.copy(
            paginatedChecklists = PaginatedChecklists(arrayListOf(), false, ""),
            hotelFiltered = filterOption.name)

        getChecklists()
    }

    /**
     * Affects only getCategoryEnum and does not trigger a reload.
     */
    fun onSearchCategoryChanged(value: String){
        _checklistsState.value = checklistsState.value?.copy(searchCategory = value)
    }

    /**
     * Each change of the text resets the page and starts a new first-page request.
     */
    fun onSearchChanged(value: String){
        _checklistsState.value = checklistsState.value?.copy(
            searchText = value,
            paginatedChecklists = PaginatedChecklists(arrayListOf(), false, ""))
        getChecklists()
    }

    /**
     * Clears the comment input, the replying flag, the picked files and the attachment loading
     * flag in two state writes.
     */
    fun refreshData(){
        setCommentInput()
        _checklistsState.value = checklistsState.value?.copy(isReplying = false,
            selectedFiles = emptyList(),
            isLoadingAttachments = false
           )
    }

    // Toggles the flag so observers redraw with the current state
    /** Ticks or unticks a task of the selected checklist from the NFC sheet. */
    fun setTaskCompleted(taskId: String?, completed: Boolean, date: Date?) {
        // Matches taskId among the top-level nodes of the selected checklist, and an unknown or
        // null id returns without any change. done must be set before updateTask, because type 1
        // reads it to decide between the completing and the reopening branch.
        val task = checklistsState.value?.selectedChecklist?.tasks?.nodes?.firstOrNull { it.id == taskId } ?: return
        task.done = completed
        task.completedAt = if (completed) date ?: Date() else null
        updateTask(task, 1, null)
    }

    /** Marks a task of the selected checklist as not applicable, which also counts it as done. */
    fun setTaskNotApplicable(taskId: String?, notApplicable: Boolean) {
        // Setting done together with notApplicable makes updateTask count the task as done and
        // pass the same notApplicable value down to its children.
        val task = checklistsState.value?.selectedChecklist?.tasks?.nodes?.firstOrNull { it.id == taskId } ?: return
        task.notApplicable = notApplicable
        task.done = notApplicable
        updateTask(task, 1, null)
    }

    /** Reloads the list from its first page. */
    fun updateRefresh() {
        // Order matters: getRefresh resets the cursor first. Otherwise getChecklists would ask for
        // the page after the current cursor and replace the list with it.
        getRefresh()
        getChecklists()
    }

    fun getStatusFilterOperative(): Boolean = checklistsState.value?.isOperative == true

    /**
     * Stores the operative flag and then reloads the list from the first page.
     */
    fun filterOperative(operative: Boolean) {
        _checklistsState.value = checklistsState.value?.copy(isOperative = operative)
        updateRefresh()
    }

    fun toggleSearchBarVisibility(visible: Boolean) {
        _checklistsState.value = checklistsState.value?.copy(isSearchBarVisible = visible)
    }

    /** Drops every filter and reloads the list. */
    fun clearFiltersChecklist() {
        // resetFilters runs before the reload, so the request carries no filters and an empty
        // cursor.
        resetFilters()
        getChecklists()
    }

    /** Loads the checklist of the tapped row and selects the given task in it. */
    fun getChecklistWithTasks(checklist: LogbooksChecklist, taskId: String?, allowNic: Boolean) {
        getChecklistWithTasksDeeplink(checklist.id, taskId)
    }

    /** The checklist a list row opens (history, detail), kept in the state. */
    var selectedChecklist: MyChecklist?
        @JvmName("selectedChecklistValue") get() = checklistsState.value?.selectedChecklist
        /**
         * JvmName renames these accessors because the JVM signatures of the default
         * getSelectedChecklist and setSelectedChecklist would clash with the functions of the same
         * names declared below. The getter takes no parameter and the setter takes one, so they
         * can share a name.
         */
        @JvmName("selectedChecklistValue") set(value) {
            _checklistsState.value = checklistsState.value?.copy(selectedChecklist = value)
        }

    var selectedChecklistTask: String?
        @JvmName("selectedChecklistTaskValue") get() = checklistsState.value?.selectedChecklistTask
        /**
         * A null value is stored as "".
         */
        @JvmName("selectedChecklistTaskValue") set(value) { setSelectedChecklistTask(value ?: "") }

    var selectedChecklistId: String?
        @JvmName("selectedChecklistIdValue") get() = checklistsState.value?.selectedChecklistId
        @JvmName("selectedChecklistIdValue") set(value) {
            _checklistsState.value = checklistsState.value?.copy(selectedChecklistId = value)
        }

    /**
     * Each setValue notifies the active observers, and each copy is a new object. That means
     * observers are told of the change even when the visible fields are unchanged, and the flag
     * always ends as false. Like every LiveData setValue, it must run on the main thread.
     */
    fun refreshScreen() {
        _checklistsState.value = checklistsState.value?.copy(refresh = true)
        _checklistsState.value = checklistsState.value?.copy(refresh = false)
    }

    /**
     * Clears every list filter, the search text, the read-tag flag and the displayed hotel name,
     * then restores the user's own hotel in the hotel StateFlow. isOperative and searchCategory
     * keep their values.
     */
    fun resetFilters() {
        _checklistsState.value = checklistsState.value?.copy(
            paginatedChecklists = PaginatedChecklists(arrayListOf(), false, ""),
            freqFilter = null,
            categoryFilter = null,
            dateFilter = null,
            applyCategory = false,
            applyFreq = false,
            applyDate = false,
            searchText = "",
            isReadTag = false,
            hotelFiltered = ""
        )
        _hotelFilterState.value = HotelFilter(hotelId = UserSession.currentUser.hotel?.id ?: "",
            hotelName = UserSession.currentUser.hotel?.name ?: "")
    }

    fun setCommentInput(comment : Comment? = null){
        _checklistsState.value = checklistsState.value?.copy(commentInput = comment)
    }

    fun setCommentParent(comment: Comment?){
        _checklistsState.value = checklistsState.value?.copy(parentComment = comment)
    }

    fun setCompletedBy() {
        // Adds the current user only when no completer shares the same profile
        // fullNameInitialized. Two different users with equal values therefore count as one.
        if (checklistsState.value?.selectedChecklist?.completedBy.isNullOrEmpty() || !(checklistsState.value?.selectedChecklist?.completedBy?.any { it.profile?.fullNameInitialized == UserSession.currentUser.profile?.fullNameInitialized } ?: false)) {
            val usersList = checklistsState.value?.selectedChecklist?.completedBy?.toMutableList() ?: mutableListOf()
            usersList.add(UserSession.currentUser)
            // Mutates the checklist in place without a new state value. The refreshScreen calls
            // that follow in updateTask and updateSubTask push the change to observers.
            checklistsState.value?.selectedChecklist?.completedBy = usersList
        }
    }

    fun setIsEditing(isEditing: Boolean = false){
        _checklistsState.value = checklistsState.value?.copy(isEditing = isEditing)
    }

    fun setIsReplying(isReplying: Boolean = false){
        _checklistsState.value = checklistsState.value?.copy(isReplying = isReplying)
    }

    fun setOpenGallery(open : Boolean){
        _checklistsState.value = checklistsState.value?.copy(openGallery = open)
    }

    fun setOpenCamera(open : Boolean){
        _checklistsState.value = checklistsState.value?.copy(openCamera = open)
    }

    fun setPhotoURI(uri : Uri?) {
        // If the state is null, it is replaced by a default state, and the URI is not stored.
        _checklistsState.value = checklistsState.value?.copy(photoURI = uri) ?: ChecklistsState()
    }

    fun setSelectedChecklist(value : MyChecklist) {
        _checklistsState.value = checklistsState.value?.copy(selectedChecklist = value)
    }

    fun setSelectedChecklistId(value : String) {
        _checklistsState.value = checklistsState.value?.copy(selectedChecklistId = value)
    }

    fun setSelectedChecklistTask(id: String) {
        _checklistsState.value = checklistsState.value?.copy(selectedChecklistTask = id)
    }

    fun setSelectedTask(value : TaskNode) {
        _checklistsState.value = checklistsState.value?.copy(selectedTask = value)
    }

    /** Which sheet the task detail screen shows: the attachment picker or the comments. */
    val currentCheckListModal = mutableStateOf(BottomModal.MODAL)

    /** Upload progress in percent, keyed by the local file key. */
    val circularProgresses = mutableStateMapOf<String, Float>()

    /** The checklist of the task detail screen, read from the state on each composition. */
    val currentChecklist: State<MyChecklist?>
        get() = mutableStateOf(checklistsState.value?.selectedChecklist)

    fun isReplying(): Boolean = checklistsState.value?.isReplying == true

    /** The URI the camera writes to, set by setPhotoURI before the camera opens. */
    fun getTempImage(): Uri? = checklistsState.value?.photoURI

    /** Raised while picked files are copied and uploaded; addAttachments clears it. */
    fun setIsLoading(value: Boolean) {
        _checklistsState.value = checklistsState.value?.copy(isLoadingAttachments = value)
    }

    /** Ticks or unticks a subtask of the given task. */
    fun updateSubtask(task: TaskNode, subTask: SubTasks) {
        // Flips done and clears notApplicable on the subtask. It selects the parent before
        // updateSubTask runs, because updateSubTask finds the parent through getSelectedTask.
        subTask.done = !subTask.done
        subTask.notApplicable = false
        setSelectedChecklistTask(task.id ?: "")
        updateSubTask(subTask, 1)
    }

    /** Switches a subtask's not-applicable mark; done follows it. */
    fun toggleSubtask(subTask: SubTasks) {
        // Does not select a parent task, so the parent must already be selected for
        // updateSubTask's completion checks to reach it.
        subTask.notApplicable = !subTask.notApplicable
        subTask.done = subTask.notApplicable
        updateSubTask(subTask, 1)
    }


    fun updateSelectedFiles(file: File, id: String){
        // Matches the local file by id. An id that is not found gives -1, and then nothing is
        // changed or posted.
        val indexToUpdate = checklistsState.value?.selectedFiles?.indexOfFirst { it.id == id } ?: -1
        val dataList = checklistsState.value?.selectedFiles?.toMutableList()
        val dataObj = dataList?.getOrNull(indexToUpdate)
        // The matched file keeps its position in the list but takes the uploaded file's id,
        // preview and url, and is marked LORSAVEX.
        dataObj?.id = file.id
        dataObj?.preview = file.preview
        dataObj?.url = file.url
        dataObj?.status = File.Status.LORSAVEX
        if(indexToUpdate != -1){
            dataList!!.set(indexToUpdate, dataObj!!)
            // Runs on the main dispatcher after a one-second delay. It publishes the updated list
            // with isLoadingAttachments raised and then attaches the file to selectedTask, which
            // must be non-null at that point.
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                _checklistsState.value = checklistsState.value?.copy(
                    selectedFiles = dataList.toList(),
                    isLoadingAttachments = true
                )
                addAttachments(checklistsState.value?.selectedTask!!, dataObj)
            }
        }
    }

    fun updateSubTask(subTasks: SubTasks, type: Int){
        refreshScreen()
        // done has already been flipped by the caller. Reopening keeps the old completer in
        // completedByTemp, while completing stamps the current user and time and adds the user to
        // the checklist completers.
        if (!subTasks.done) {
            subTasks.completedByTemp = subTasks.completedBy
            subTasks.completedBy = null
            subTasks.completedAt = null
            subTasks.notApplicable = subTasks.notApplicable
        } else {
            subTasks.completedByTemp = null
            subTasks.completedBy = UserSession.currentUser
            subTasks.completedAt = Date()
            subTasks.notApplicable = subTasks.notApplicable
            setCompletedBy()
        }
        // The parent counts as complete only when all its children are done. When no task is
        // selected, the value is true.
        val completed = getSelectedTask()?.children?.all { it.done } ?: true
        // Changes taskDoneCount by one for the subtask and by one more when the parent's status
        // flips. For example, ticking the last open child of three gives +2, so a count of 5
        // becomes 7. Unticking a child of a parent that was done gives -2.
        var valueDone = when(subTasks.done){
            true -> if(completed) 2 else 1
            else -> {
                if(getSelectedTask()?.done == true) -2 else -1
            }
        }
        // A null taskDoneCount stays null.
        checklistsState.value?.selectedChecklist?.taskDoneCount = checklistsState.value?.selectedChecklist?.taskDoneCount?.plus(valueDone)
        getSelectedTask()?.completedByTemp = getSelectedTask()?.completedBy
        getSelectedTask()?.done = completed
        when (completed) {
            true -> {
                // The parent's completer follows the children's status: the current user when all
                // children are done, and null otherwise.
                getSelectedTask()?.completedBy = UserSession.currentUser
                getSelectedTask()?.completedAt = Date()
            }
            false -> {
                getSelectedTask()?.completedBy = null
                getSelectedTask()?.completedAt = null
            }
        }
        refreshScreen()
        // SUCCESS is published before the request is sent, so the screen shows the change at once.
        // A null state is replaced by a default one.
        _checklistsState.value = checklistsState.value?.copy(updateState = UpdateState.SUCCESS, updateErrorMessage = null) ?: ChecklistsState()
        viewModelScope.launch {
            // Sends the subtask's id, done, warning, notes and notApplicable, with no tag
            // identity.
            when(val result = checklistUseCases.updateChecklist.invoke(subTasks.id, subTasks.done, subTasks.warning, subTasks.notes, null, na = subTasks.notApplicable)){
                is Resource.Success -> {
                    result.data.let {
                        _checklistsState.value = checklistsState.value?.copy(updateState = UpdateState.SUCCESS, updateErrorMessage = null, refresh = false) ?: ChecklistsState()
                    }
                }
                is Resource.Error -> {
                    _checklistsState.value = checklistsState.value?.copy(
                        updateState = UpdateState.ERROR,
                        updateErrorMessage = result.errorMessage,
                        refresh = false
                    ) ?: ChecklistsState()
                }
                else -> {}
            }
        }
    }

    /**
     * Only type 1 changes completion fields here. Types 2 and 3 just send the task and use the
     * rollback below, so callers must already have flipped warning, or set notes and saved the old
     * text in tempNotes. For type 1, done must already hold the new value.
     */
    fun updateTask(task: TaskNode, type: Int, tagIdentity : String?){
        refreshScreen()
        when (type) {
            1 -> {
                if (!task.done) {
                    task.completedByTemp = task.completedBy
                    task.completedBy = null
                    task.completedAt = null
                } else {
                    task.completedByTemp = null
                    task.completedBy = UserSession.currentUser
                    task.completedAt = Date()
                    setCompletedBy()
                }

                // Adjusts the checklist's done count by one for the task itself, whichever way it
                // went.
                if (!task.done) {
                    checklistsState.value?.selectedChecklist?.taskDoneCount = checklistsState.value?.selectedChecklist?.taskDoneCount?.minus(1)
                } else {
                    checklistsState.value?.selectedChecklist?.taskDoneCount = checklistsState.value?.selectedChecklist?.taskDoneCount?.plus(1)
                }


                // Reads the children from the node stored in the selected checklist, not from the
                // task argument. A task found there gets its children synchronised.
                val child = checklistsState.value?.selectedChecklist?.tasks?.nodes?.firstOrNull { it.id == task.id }?.children
                if(child != null){
                    // Each child takes the parent's done and notApplicable, and the count changes
                    // only for children whose done value actually changes. For example, completing
                    // a task with three children, one already done, adds 1 + 2 = 3. tempDone keeps
                    // each child's old value for the rollback.
                    for (item in child) {
                        if (!task.done) {
                            item.completedByTemp = item.completedBy
                            item.completedBy = null
                            item.completedAt = null
                            item.notApplicable = task.notApplicable
                            if(item.done) {
                                checklistsState.value?.selectedChecklist?.taskDoneCount = checklistsState.value?.selectedChecklist?.taskDoneCount?.minus(1)
                            }
                        } else {
                            item.completedByTemp = null
                            item.completedBy = UserSession.currentUser
                            item.completedAt = Date()
                            item.notApplicable = task.notApplicable
                            if(!item.done) {
                                checklistsState.value?.selectedChecklist?.taskDoneCount = checklistsState.value?.selectedChecklist?.taskDoneCount?.plus(1)
                            }
                        }
                        item.tempDone = item.done
                        item.done = task.done
                    }
                }
            }
        }
        // The checklist counts as completed only when no top-level node is open. An empty or null
        // node list is treated as completed and gets completedAt and lastCompletedAt set to now.
        if(checklistsState.value?.selectedChecklist?.tasks?.nodes?.firstOrNull { !it.done } != null) {
            checklistsState.value?.selectedChecklist?.completedAt = null
        } else {
            checklistsState.value?.selectedChecklist?.completedAt = Date()
            checklistsState.value?.selectedChecklist?.lastCompletedAt = Date()
        }

        // In the copied state, the selected task and its matching node take task.done in place (one object for all).
        _checklistsState.value = checklistsState.value?.copy(
            selectedTask = checklistsState.value?.selectedTask?.apply { done = task.done },
            selectedChecklist = checklistsState.value?.selectedChecklist?.copy(
                tasks = checklistsState.value?.selectedChecklist?.tasks?.copy(
                    checklistsState.value?.selectedChecklist?.tasks?.nodes?.map { node ->
                        if (node.id == task.id) {
                            node.apply { done = task.done }
                        } else {
                            node
                        }
                    } as MutableList<TaskNode>?
                )
            )
        )

        refreshScreen()
        viewModelScope.launch {
            // tagIdentity is passed through unchanged. setTaskCompleted and setTaskNotApplicable
            // send null.
            when(val result = checklistUseCases.updateChecklist.invoke(task.id, task.done, task.warning, task.notes, tagIdentity, task.notApplicable)){
                is Resource.Success -> {
                    result.data.let {
                        _checklistsState.value = checklistsState.value?.copy(updateState = UpdateState.SUCCESS, updateErrorMessage = null)
                        if(type == 3) {
                            // After a successful note update, the saved old text is no longer
                            // needed.
                            task.tempNotes = null
                        }
                        refreshScreen()
                    }
                }
                is Resource.Error -> {
                    _checklistsState.value = checklistsState.value?.copy(
                        updateState = UpdateState.ERROR,
                        updateErrorMessage = result.errorMessage
                    )
                    when (type) {
                        1 -> {
                            // For type 1 the task's done is flipped back and its completer
                            // restored from completedByTemp. Each child gets back its done from
                            // tempDone and its completer from completedByTemp.
                            task.done = !task.done
                            task.completedBy = task.completedByTemp
                            task.completedByTemp = null
                            val child = checklistsState.value?.selectedChecklist?.tasks?.nodes?.firstOrNull { it.id == task.id }?.children
                            if(child != null){
                                for (item in child) {
                                    item.done = item.tempDone
                                    item.completedBy = item.completedByTemp
                                    item.completedByTemp = null
                                }
                            }
                        }
                        2 -> {
                            // For type 2 the warning flag is flipped back.
                            task.warning = !task.warning
                        }
                        3 -> {
                            // For type 3 the notes are restored from tempNotes, and tempNotes is
                            // then cleared.
                            task.notes = task.tempNotes
                            task.tempNotes = null
                        }
                    }
                    refreshScreen()
                }
                else -> {}
            }
        }
    }


}
