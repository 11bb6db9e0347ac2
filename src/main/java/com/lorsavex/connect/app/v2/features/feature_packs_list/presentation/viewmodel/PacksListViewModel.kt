/*
 * Holds the filter state for a list screen and turns it into two paged data streams: one of
 * dynamic-form packs and one of check-ins. At creation it fetches four option lists for the filter
 * UI, each into its own StateFlow. The on...Changed methods copy new values into a single
 * PacksListUIState flow. Both paged flows rebuild their query from that state whenever it emits.
 * The fragment type only chooses the module for the packs query, and the selected filter type is
 * exposed for the view to read.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository.PacksListFilter
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.CheckinItem
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.DynamicForm
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase.GetCheckinsListUseCase
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase.GetPacksListFilterCategoriesUseCase
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase.GetPacksListFilterCheckinStatusesUseCase
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase.GetPacksListFilterFeedbackUseCase
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase.GetPacksListFilterStatusesUseCase
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase.GetPacksListUseCase
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view.legacy.PackListFragmentType

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update

@HiltViewModel
class PacksListViewModel @Inject constructor(
    internal val getPacksListUseCase: GetPacksListUseCase,
    internal val getCheckinsListUseCase: GetCheckinsListUseCase,
    private val getPacksListFilterCategoriesUseCase: GetPacksListFilterCategoriesUseCase,
    private val getPacksListFilterStatusesUseCase: GetPacksListFilterStatusesUseCase,
    private val getPacksListFilterFeedbackUseCase: GetPacksListFilterFeedbackUseCase,
    private val getPacksListFilterCheckinStatusesUseCase: GetPacksListFilterCheckinStatusesUseCase,
) : ViewModel() {

    init {
        // The four fetches run one after another in a single coroutine, so each waits for the
        // previous one to finish, and all are cancelled with viewModelScope when the ViewModel is
        // cleared.
        viewModelScope.launch {
            getFilterCategories()
            getFilterStatuses()
            getFilterFeedback()
            getFilterCheckinStatuses()
        }
    }

    /**
     * Single source for every filter field the paged flows read; because StateFlow skips a value
     * equal to the current one, an update that changes nothing starts no new query.
     */
    private val _packsListUIState = MutableStateFlow(PacksListUIState())
    val packsListUIState: StateFlow<PacksListUIState> = _packsListUIState

    // List of option to be used by the filter
    private val _packsListFilterCategoriesList = MutableStateFlow<List<CommonStructure>>(emptyList())
    val packsListFilterCategoriesList: StateFlow<List<CommonStructure>> = _packsListFilterCategoriesList

    private val _packsListFilterStatusesList = MutableStateFlow<List<CommonStructure>>(emptyList())
    val packsListFilterStatusesList: StateFlow<List<CommonStructure>> = _packsListFilterStatusesList

    private val _packsListFilterCheckinStatusesList = MutableStateFlow<List<CommonStructure>>(emptyList())
    val packsListFilterCheckinStatusesList: StateFlow<List<CommonStructure>> = _packsListFilterCheckinStatusesList

    private val _packsListFilterFeedbackList = MutableStateFlow<List<CommonStructure>>(emptyList())
    val packsListFilterFeedbackList: StateFlow<List<CommonStructure>> = _packsListFilterFeedbackList

    // Filter option selected
    private val _packsListFilterSelected = MutableStateFlow(PacksListFilterType.STATUS)
    /**
     * Marks which filter section is active; neither paged flow reads it.
     */
    val packsListFilterSelected: StateFlow<PacksListFilterType> = _packsListFilterSelected

    // HR requests fragment type by default
    private val _fragmentType = MutableStateFlow(PackListFragmentType.HR_REQUESTS)
    /**
     * Read as a plain value when the packs query is built, never collected.
     */
    val fragmentType: StateFlow<PackListFragmentType> = _fragmentType

    /**
     * flatMapLatest cancels the previous paging flow on every UI-state emission and starts a new
     * query. The module comes from fragmentType.value sampled at that moment, so changing the
     * fragment type alone starts no query; it applies on the next state emission or when a new
     * collector receives the current state. Dates, feedback and check-in status are sent as null
     * here.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val packsPagedListFlow: Flow<PagingData<DynamicForm>> =
        packsListUIState.flatMapLatest { packUIState ->
            getPacksListUseCase.execute(
                PacksListFilter(
                    status = packUIState.filterPackStatus?.name,
                    category = packUIState.filterPackCategory?.name,
                    keyword = packUIState.filterPackKeyword,
                    startDate = null,
                    endDate = null,
                    submittedFeedback = null,
                    app = "team",
                    module = if (fragmentType.value == PackListFragmentType.HR_REQUESTS) "automation" else "surveys"
                )
            )
        }

    /**
     * Same rebuild-on-emit pattern as the packs flow, but with fixed app and module values, the
     * check-in status in place of the pack status, and the date pair and feedback passed through;
     * the fragment type plays no part.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val checkinsPagedListFlow: Flow<PagingData<CheckinItem>> =
        packsListUIState.flatMapLatest { packUIState ->
            getCheckinsListUseCase.execute(
                PacksListFilter(
                    status = packUIState.filterPackCheckinStatus?.name,
                    category = packUIState.filterPackCategory?.name,
                    keyword = packUIState.filterPackKeyword,
                    startDate = packUIState.filterPackDate.first,
                    endDate = packUIState.filterPackDate.second,
                    submittedFeedback = packUIState.filterPackFeedback?.name,
                    app = "my_lorsavex",
                    module = "checkins"
                )
            )
        }

    /**
     * Only a Success result changes the list, with null data stored as an empty list; any other
     * result keeps the previous value, which is empty at start. The other three fetchers below
     * follow the same rule.
     */
    private suspend fun getFilterCategories() {
        val result = getPacksListFilterCategoriesUseCase.executeAsync(Unit)
        when (result) {
            is Resource.Success -> {
                _packsListFilterCategoriesList.update { result.data ?: emptyList() }
            }

            else -> {}
        }
    }

    private suspend fun getFilterCheckinStatuses() {
        val result = getPacksListFilterCheckinStatusesUseCase.executeAsync(Unit)
        when (result) {
            is Resource.Success -> {
                _packsListFilterCheckinStatusesList.update { result.data ?: emptyList() }
            }

            else -> {}
        }
    }

    private suspend fun getFilterFeedback() {
        val result = getPacksListFilterFeedbackUseCase.executeAsync(Unit)
        when (result) {
            is Resource.Success -> {
                _packsListFilterFeedbackList.update { result.data ?: emptyList() }
            }

            else -> {}
        }
    }

    private suspend fun getFilterStatuses() {
        val result = getPacksListFilterStatusesUseCase.executeAsync(Unit)
        when (result) {
            is Resource.Success -> {
                _packsListFilterStatusesList.update { result.data ?: emptyList() }
            }

            else -> {}
        }
    }

    fun onPackListCategoryChanged(category: CommonStructure?) {
        viewModelScope.launch {
            _packsListUIState.update {
                // Works as a toggle: picking the category already set clears it, so choosing A
                // twice goes from A back to null, and passing null always clears it. Status,
                // check-in status and feedback use the same rule.
                it.copy(filterPackCategory = if (it.filterPackCategory == category) null else category)
            }
        }
    }

    fun onPackListCheckinStatusChanged(status: CommonStructure?) {
        viewModelScope.launch {
            _packsListUIState.update {
                it.copy(filterPackCheckinStatus = if (it.filterPackCheckinStatus == status) null else status)
            }
        }
    }

    /**
     * Replaces both ends exactly as given, with no toggle; either end may be null, and the
     * check-in query passes it on as is.
     */
    fun onPackListDateChanged(dates: Pair<Date?, Date?>) {
        viewModelScope.launch {
            _packsListUIState.update {
                it.copy(
                    filterPackDate = dates
                )
            }
        }
    }

    fun onPackListFeedbackChanged(feedback: CommonStructure?) {
        viewModelScope.launch {
            _packsListUIState.update {
                it.copy(filterPackFeedback = if (it.filterPackFeedback == feedback) null else feedback)
            }
        }
    }

    /**
     * Clears the four choice filters and sets the date range from six months before now to six
     * months after now; the keyword is kept. Because the dates carry the current time down to
     * milliseconds, each reset yields a new state and restarts both paged queries.
     */
    fun onPackListFilterReset() {
        viewModelScope.launch {
            _packsListUIState.update {
                // Calendar.add rolls the year when needed and clamps the day of month, so starting
                // from the 31st lands on the last day of a shorter target month.
                val calendarFrom = Calendar.getInstance().apply {
                    add(Calendar.MONTH, -6)
                }.time
                val calendarTo = Calendar.getInstance().apply {
                    add(Calendar.MONTH, 6)
                }.time
                it.copy(
                    filterPackStatus = null,
                    filterPackCategory = null,
                    filterPackFeedback = null,
                    filterPackCheckinStatus = null,
                    filterPackDate = Pair(calendarFrom, calendarTo)
                )
            }
        }
    }

    /**
     * Choosing the type that is already selected emits nothing, since StateFlow ignores equal
     * values.
     */
    fun onPackListFilterSelected(type: PacksListFilterType) {
        viewModelScope.launch {
            _packsListFilterSelected.update { type }
        }
    }

    fun onPackListKeywordChanged(value: String?) {
        viewModelScope.launch {
            _packsListUIState.update {
                // Null is stored as an empty string, so null and "" give the same state and
                // switching between them starts no new query.
                it.copy(filterPackKeyword = value ?: "")
            }
        }
    }

    fun onPackListStatusChanged(status: CommonStructure?) {
        viewModelScope.launch {
            _packsListUIState.update {
                it.copy(filterPackStatus = if (it.filterPackStatus == status) null else status)
            }
        }
    }

    /**
     * Affects only the packs query's module, and only from the next UI-state emission or new
     * collection onward.
     */
    fun setFragmentType(type: PackListFragmentType) {
        viewModelScope.launch {
            _fragmentType.update { type }
        }
    }

}
