/*
 * Backs the lost-and-found screens: a filtered, paged list of lost items, a detail view whose
 * status can be changed, and a form for creating a new item. Filter changes in the base class's
 * baseFilterListState restart list paging, and at each restart the local overlay list _updatedList
 * is emptied. changeStatus edits the selected item in place, pushes it into that overlay so the
 * list shows the change at once, and then sends it to the server. The create form fills the
 * _createItem draft through the updateCreate methods and file helpers, and createLostItem submits
 * it. Any failed server call sets showOperationError to true for three seconds.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.type.LostItemStatus
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterViewModel
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.LostItem
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.filter.LostItemsFilter
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.ChangeItemStatusUseCase
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.CreateLostItemUseCase
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.GetHotelsUseCase
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.GetLostItemUseCase
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase.GetLostItemsListUseCase
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.manageFileUpload
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LostAndFoundViewModel @Inject constructor(
    private val getLostItemsList: GetLostItemsListUseCase,
    private val getLostItem: GetLostItemUseCase,
    private val changeItemStatus: ChangeItemStatusUseCase,
    private val getHotelsUseCase: GetHotelsUseCase,
    private val createLostItemUseCase: CreateLostItemUseCase,
    private val filterUseCases: FilterUseCases
): BaseListFilterViewModel<Flow<PagingData<LostItem>>>(filterUseCases) {

    /**
     * Assigned in init from a fixed set of filter types, narrowed by the current filter state.
     */
    override val filters: StateFlow<List<FilterType>>
    private val _lostItemsFilterState = MutableStateFlow(LostItemsFilter(
        keyword = null,
        hotels = null,
        status = null,
        locations = null
    ))
    val lostItemsFilterState: StateFlow<LostItemsFilter> = _lostItemsFilterState
    /**
     * Items whose status was changed on this screen since the last filter change; listItems lays
     * them over the paged data by id.
     */
    private val _updatedList = MutableStateFlow<List<LostItem>>(listOf())
    private val updatedList: StateFlow<List<LostItem>> = _updatedList
    @OptIn(ExperimentalCoroutinesApi::class)
    override val listItems: Flow<PagingData<LostItem>>
    private val _showOperationError = MutableStateFlow(false)
    val showOperationError: StateFlow<Boolean> = _showOperationError
    private val _selectedItem = MutableStateFlow<LostItem?>(null)
    val selectedItem: StateFlow<LostItem?> = _selectedItem
    /**
     * Draft for the create form, with the current user's hotel as its site when the view model is
     * built. The updateCreate methods and the file helpers replace it by copy, so collectors of
     * createItem see each change.
     */
    private val _createItem = MutableStateFlow(
        LostItem(
            "",
            "",
            "",
            null,
            null,
            null,
            null,
            UserSession.currentUser.hotel,
            null,
            null,
            null,
            null
        )
    )
    val createItem: StateFlow<LostItem> = _createItem
    private val _hotelKeyword = MutableStateFlow<String?>(null)
    val hotelKeyword: StateFlow<String?> = _hotelKeyword
    @OptIn(ExperimentalCoroutinesApi::class)
    val hotels: Flow<PagingData<FilterOption>> = hotelKeyword.flatMapLatest {
        getHotelsUseCase.execute(it).map { result ->
            result.map { hotel ->
                FilterOption(
                    id = hotel.id,
                    name = hotel.name ?: "",
                    isSelected = hotel.id == createItem.value.hotel?.id
                )
            }
        }.cachedIn(viewModelScope)
    }
    private val _createItemModalType = MutableStateFlow(LostAndFoundCreateItemModalType.IDLE)
    val createItemModalType: StateFlow<LostAndFoundCreateItemModalType> = _createItemModalType
    private val _createLostItemStatus = MutableStateFlow(LostAndFounCreateItemStatus.IDLE)
    val createLostItemStatus: StateFlow<LostAndFounCreateItemStatus> = _createLostItemStatus

    /**
     * The base filter state receives an empty Site selection before filters and listItems are
     * built from it.
     */
    init {
        onFilterApplied(FilterType.Site, listOf<FilterOption>())
        viewModelScope.launch {
            // Keeps the filter state subscribed; each emission only reads the current filters
            baseFilterListState.collect {
                filters
            }
        }
        // Four filter types, with Location removed while no site is selected; with no site the
        // list is Keyword, Site, LostAndFoundStatus. Eager sharing starts this at construction,
        // and the value is empty until the first combine.
        filters = MutableStateFlow(listOf(
            FilterType.Keyword,
            FilterType.Site,
            FilterType.Location,
            FilterType.LostAndFoundStatus,
        )).combine(baseFilterListState) { filters, state ->
            // The location filter is only offered once a site has been chosen
            if (state.siteFilter.isEmpty()) {
                filters.filter {
                    it != FilterType.Location
                }
            } else {
                filters
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf()
        )
        // flatMapLatest drops the previous paging stream on every filter change. Emptying
        // _updatedList first keeps status changes made under the old filter from overlaying the
        // new results.
        listItems = baseFilterListState.flatMapLatest { state ->
            _updatedList.value = listOf()
            // Only the first selected status is sent. An unparseable or unknown status becomes
            // null, so the status criterion is null in that case.
            val status = LostItemStatus.safeValueOf(state.lostAndFoundStatusFilter.firstOrNull()?.rawValue())?.let {
                if (it == LostItemStatus.`$UNKNOWN`) null else it
            }
            flow {
                // The coroutineScope gives cachedIn a scope that lives only as long as this inner
                // flow, so its cache ends when flatMapLatest switches. Caching before combine
                // means each overlay change reuses the loaded pages rather than paging again.
                coroutineScope {
                    emitAll(
                        getLostItemsList.execute(
                            GetLostItemsListUseCase.GetLostItemsListUseCaseInput(
                                hotels = state.siteFilter.map { it.id },
                                keyword = state.keywordFilter,
                                locations = state.locationsFilter.map { it.id },
                                status = status
                            )
                        ).cachedIn(this).combine(updatedList) { data, list ->
                            // Locally changed items replace their paged counterparts
                            val listMap: Map<String, LostItem> = list.associateBy { it.id }
                            // Example: a paged item "a" marked LOST, with "a" marked RETURNED in
                            // the overlay, is shown as RETURNED.
                            data.map { item -> listMap[item.id] ?: item }
                        }
                    )
                }
            }
        }.cachedIn(viewModelScope)
    }

        fun updateCreateStatus(status: LostItemStatus) {
            _createItem.update { it.copy(status = status) }
        }
        fun updateCreateFoundDate(date: Date) {
            _createItem.update { it.copy(foundDate = date) }
        }

        fun updateCreateFoundBy(user: User) {
            _createItem.update { it.copy(foundBy = user) }
        }

        fun updateCreateNotes(value: String) {
            _createItem.update { it.copy(notes = value) }
        }

        /**
         * A different site clears the location, since the old location was chosen under the
         * previous site. Reselecting the same site keeps it.
         */
        fun updateCreateSite(hotel: Hotel) {
            if (hotel.id != createItem.value.hotel?.id) {
                _createItem.update { it.copy(location = null) }
            }
            _createItem.update { it.copy(hotel = hotel) }
        }

        /**
         * The location is held as a Hotel value, the same type as the site.
         */
        fun updateCreateLocation(hotel: Hotel) {
            _createItem.update { it.copy(location = hotel) }
        }

        fun updateCreateTitle(value: String) {
            _createItem.update { it.copy(name = value) }
        }
        fun updateCreateItemModalType(type: LostAndFoundCreateItemModalType) {
            _createItemModalType.value = type
        }

    /**
     * createLostItem moves this through LOADING and then ERROR or SUCCESS.
     */
    fun updateCreateLostItemLoading(value: LostAndFounCreateItemStatus) {
        _createLostItemStatus.value = value
    }


    /**
     * Only files with LOCAL status are uploaded. Each upload's callback swaps the attachment with
     * the same id for the returned file, so the file must already be in the draft's attachments.
     * If attachments is null, nothing is replaced.
     */
    private suspend fun uploadPhotosSequentially(photos: List<File>) = coroutineScope {
        photos.forEach { file ->
            if (file.status == File.Status.LOCAL) {
                manageFileUpload(file) { returnedFile ->
                    _createItem.update { lostItem ->
                        return@update lostItem.copy(attachments = lostItem.attachments?.map { if (it.id == file.id) returnedFile else it })
                    }
                }
            }
        }
    }

    /**
     * The new files are appended to the draft before uploading, so they show at once and the
     * upload callbacks can find them by id.
     */
    suspend fun addMoreFiles(files: List<File>) {
        val list = _createItem.value.attachments.orEmpty().toMutableList()
        list?.addAll(files)
        _createItem.update {
            it.copy(attachments = list ?: emptyList())
        }
        uploadPhotosSequentially(files)
    }
    /**
     * With no item selected the call does nothing, and no request is sent.
     */
    fun changeStatus(status: LostItemStatus) {
        if (_selectedItem.value == null) {
            return
        }
        // RETURNED stamps the return date and user (a copy of the current user with the full name set); LOST clears every found and returned field;
        // any other status counts as found and clears the return fields.
        if (status == LostItemStatus.RETURNED) {
            _selectedItem.update {
                it?.copy(
                    status = status,
                    returnedAt = Date(),
                    returnedBy = UserSession.currentUser.copy(
                        fullName = "${UserSession.currentUser.profile?.firstName} ${UserSession.currentUser.profile?.lastName}"
                    )
                )
            }
        } else if (status == LostItemStatus.LOST) {
            _selectedItem.update {
                it?.copy(
                    status = status,
                    foundDate = null,
                    returnedAt = null,
                    foundBy = null,
                    returnedBy = null
                )
            }
        } else {
            _selectedItem.update {
                it?.copy(
                    status = status,
                    foundDate = Date(),
                    returnedAt = null,
                    foundBy = UserSession.currentUser.copy(
                        fullName = "${UserSession.currentUser.profile?.firstName} ${UserSession.currentUser.profile?.lastName}"
                    ),
                    returnedBy = null
                )
            }
        }

        // The changed item replaces the entry with its id, or is appended if the id is missing.
        // listItems then shows it in place of the paged version without reloading.
        _updatedList.update { list ->
            val index = list.indexOfFirst { it.id == _selectedItem.value?.id }
            if (index != -1) {
                _selectedItem.value?.let { value ->
                    list.toMutableList().apply { this[index] = value }
                } ?: list
            } else {
                list + (_selectedItem.value ?: return)
            }
        }

        // The server call starts after the local change. On a Resource.Error result the only
        // effect here is the three-second error flag, and the local change stays as it is.
        viewModelScope.launch {
           val result = changeItemStatus.executeAsync(_selectedItem.value ?: return@launch)
            if (result is Resource.Error) {
                _showOperationError.value = true
                delay(3000)
                _showOperationError.value = false
            }
        }
    }

    /**
     * Only a Resource.Error result counts as failure, and every other result sets SUCCESS. The
     * draft is sent as it is when the coroutine runs.
     */
    fun createLostItem() {
        updateCreateLostItemLoading(LostAndFounCreateItemStatus.LOADING)
        viewModelScope.launch {
            val result = createLostItemUseCase.executeAsync(createItem.value)
            if (result is Resource.Error) {
                updateCreateLostItemLoading(LostAndFounCreateItemStatus.ERROR)
                _showOperationError.value = true
                delay(3000)
                _showOperationError.value = false
            } else {
                updateCreateLostItemLoading(LostAndFounCreateItemStatus.SUCCESS)
            }
        }
    }

    /**
     * Removes every attachment with the given id. A null attachment list becomes an empty list.
     */
    fun deleteFile(fileId: String) {
        val list = _createItem.value.attachments?.toMutableList()
        list?.removeAll { it.id == fileId }
        _createItem.update { it.copy(attachments = list ?: emptyList()) }
    }

    /**
     * The previous item is cleared first, so the detail view shows nothing while the new one
     * loads. On any result other than Success, the selection stays null and the error flag is
     * shown for three seconds.
     */
    fun getItemData(itemId: String) {
        _selectedItem.value = null
        viewModelScope.launch {
            val result = getLostItem.executeAsync(itemId)
            if (result is Resource.Success) {
                _selectedItem.value = result.data
            } else {
                _showOperationError.value = true
                delay(3000)
                _showOperationError.value = false
            }
        }
    }

    /**
     * Empties the draft's attachments without touching any uploads.
     */
    fun resetFiles() {
        _createItem.update { it.copy(attachments = emptyList()) }
    }
}
