/*
 * Holds the shared filter selection for list screens as one immutable BaseListFilterState inside a
 * StateFlow, and turns filter picks from the UI into new copies of that state. Callers pass a
 * FilterType and an untyped payload to onFilterApplied, which narrows the payload and hands it to
 * one private handler per filter kind. Every handler writes through MutableStateFlow.update.
 * Handlers follow three patterns: replace the stored list, toggle items in and out, or toggle and
 * then keep only the items just sent. Subclasses supply the items and the available filters, and
 * onResetFilters restores the starting selection.
 */
package com.lorsavex.connect.app.ui.compose.filter.base

import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseViewModel
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus
import com.lorsavex.connect.app.graphql.type.LostItemStatus
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ItemType is left to the subclass and only appears as the type of listItems, so this class never
 * reads or transforms the items themselves.
 */
abstract class BaseListFilterViewModel<ItemType>(
    private val filterUseCases: FilterUseCases,
) : AlkBaseViewModel() {
    /**
     * The initial site selection is built from UserSession.currentUser when the ViewModel is
     * constructed. If the user has no hotel, the single pre-selected option has empty id and name
     * rather than the list being empty. Fields not named here take the defaults declared by
     * BaseListFilterState.
     */
    private val _baseFilterListState: MutableStateFlow<BaseListFilterState> =
        MutableStateFlow(
            BaseListFilterState(
                keywordFilter = null,
                locationsFilter = emptyList(),
                siteFilter = listOf(
                    FilterOption(
                        id = UserSession.currentUser.hotel?.id ?: "",
                        name = UserSession.currentUser.hotel?.name ?: "",
                        isSelected = true

                    )
                ),
                lostAndFoundStatusFilter = emptyList(),
                supplierCategoryFilter = emptyList(),
                showDeletedFilter = false,
            ),
        )

    /**
     * Read-only view of the same flow that the handlers write to. Collectors see each new state,
     * but a copy equal to the previous value emits nothing, because StateFlow conflates equal
     * values.
     */
    val baseFilterListState: StateFlow<BaseListFilterState> = _baseFilterListState
    private fun getDefaultHotelId() = filterUseCases.getTeamOrgDefaultHotelUseCase.executeSync(Unit).id
    private fun getDefaultHotelName() = filterUseCases.getTeamOrgDefaultHotelUseCase.executeSync(Unit).name.orEmpty()
    /**
     * The reset reads UserSession.currentUser again, so it picks up the hotel that is current at
     * reset time rather than at construction. It runs in viewModelScope, so nothing is written if
     * the scope has already been cancelled.
     */
    fun onResetFilters() {
        viewModelScope.launch {
            _baseFilterListState.update {
                // Unlike the initial state, this also sets departmentFilter and jobFilter
                // explicitly. Every field not listed, including tags, restricted-to, created-by
                // and the status lists, falls back to BaseListFilterState's constructor defaults.
                BaseListFilterState(
                    keywordFilter = null,
                    locationsFilter = emptyList(),
                    siteFilter = listOf(
                        FilterOption(
                            id = UserSession.currentUser.hotel?.id ?: "",
                            name = UserSession.currentUser.hotel?.name ?: "",
                            isSelected = true

                        )
                    ),
                    departmentFilter = emptyList(),
                    jobFilter = emptyList(),
                    lostAndFoundStatusFilter = emptyList(),
                    supplierCategoryFilter = emptyList(),
                    showDeletedFilter = false,
                )
            }
        }
    }

    /**
     * Subclasses provide these. This class only declares them and never reads either one.
     */
    abstract val listItems: ItemType
    abstract val filters: Flow<List<FilterType>>

    /**
     * The payload is either a List, whose elements are narrowed with filterIsInstance so that
     * foreign types are silently dropped, or a single value that gets wrapped in a one-element
     * list. Any other payload is ignored for most filter types. For example, passing a String for
     * FilterType.Site changes nothing.
     */
    fun onFilterApplied(
        filterType: FilterType,
        any: Any?,
    ) {
        when (filterType) {
            FilterType.Site -> {
                when (any) {
                    is List<*> -> {
                        val sites = any.filterIsInstance<FilterOption>()
                        onSiteFilterApplied(sites)
                    }
                    is FilterOption -> {
                        onSiteFilterApplied(listOf(any))
                    }
                }
            }
            // Location is the only list filter with an else branch. A null or unexpected payload
            // reaches onRoomFilterApplied as an empty list, and that clears locationsFilter
            // completely.
            FilterType.Location -> {
                when (any) {
                    is List<*> -> {
                        val rooms = any.filterIsInstance<FilterOption>()
                        onRoomFilterApplied(rooms)
                    }
                    is FilterOption -> {
                        onRoomFilterApplied(listOf(any))
                    }
                    else -> {
                        onRoomFilterApplied(emptyList())
                    }
                }
            }
            FilterType.HousekeepingStatus -> {
                when (any) {
                    is List<*> -> {
                        val housekeepingStatus = any.filterIsInstance<FilterOption>()
                        onHousekeepingStatusApplied(housekeepingStatus)
                    }
                    is FilterOption -> {
                        onHousekeepingStatusApplied(listOf(any))
                    }
                }
            }
            FilterType.HousekeepingArea -> {
                when (any) {
                    is List<*> -> {
                        val areas = any.filterIsInstance<FilterOption>()
                        onHousekeepingAreaApplied(areas)
                    }
                    is FilterOption -> {
                        onHousekeepingAreaApplied(listOf(any))
                    }
                }
            }
            FilterType.Date -> {
                when (any) {
                    is List<*> -> {
                        val dateFilter = any.filterIsInstance<FilterOption>()
                        onDateFilterApplied(dateFilter)
                    }
                    is FilterOption -> {
                        onDateFilterApplied(listOf(any))
                    }
                }
            }
            // A non-String payload, including null, returns early, so the keyword can't be cleared
            // to null through this path. Only onResetFilters sets it back to null.
            FilterType.Keyword -> {
                val searchKeyword = any as? String ?: return
                onQueryKeywordChanged(searchKeyword)
            }
            // The payload is ignored here. Each call flips the flag, so two ShowDeleted events in
            // a row leave it unchanged.
            FilterType.ShowDeleted -> {
                viewModelScope.launch {
                    _baseFilterListState.update { baseFilterListState ->
                        baseFilterListState.copy(
                            showDeletedFilter = baseFilterListState.showDeletedFilter.not(),
                        )
                    }
                }
            }

            FilterType.SupplierCategory -> {
                when (any) {
                    is List<*> -> {
                        val supplierType = any.filterIsInstance<FilterOption>()
                        onSupplierTypeApplied(supplierType)
                    }
                    is FilterOption -> {
                        onSupplierTypeApplied(listOf(any))
                    }
                }
            }
            FilterType.DateRange -> {
                when (any) {
                    is List<*> -> {
                        val startDateFilter = any.filterIsInstance<FilterOption>()
                        onStartDateFilterApplied(startDateFilter)
                    }
                    is FilterOption ->
                        onStartDateFilterApplied(listOf(any))
                }
            }
            FilterType.AuthorisedBy -> {
                when (any) {
                    is List<*> -> {
                        val authorisedByFilter = any.filterIsInstance<FilterOption>()
                        onAuthorisedByFilterApplied(authorisedByFilter)
                    }
                    is FilterOption -> {
                        onAuthorisedByFilterApplied(listOf(any))
                    }
                }
            }
            FilterType.GivenBy -> {
                when (any) {
                    is List<*> -> {
                        val givenByFilter = any.filterIsInstance<FilterOption>()
                        onGivenByFilterApplied(givenByFilter)
                    }
                    is FilterOption -> {
                        onGivenByFilterApplied(listOf(any))
                    }
                }
            }
            FilterType.ReturnedTo -> {
                when (any) {
                    is List<*> -> {
                        val returnedByFilter = any.filterIsInstance<FilterOption>()
                        onReturnedFilterApplied(returnedByFilter)
                    }
                    is FilterOption -> {
                        onReturnedFilterApplied(listOf(any))
                    }
                }
            }
            FilterType.CreatedBy -> {
                when (any) {
                    is List<*> -> {
                        val createdByFilter = any.filterIsInstance<FilterOption>()
                        onCreatedByFilterApplied(createdByFilter)
                    }
                    is FilterOption -> {
                        onCreatedByFilterApplied(listOf(any))
                    }
                }
            }
            // Same toggle pattern as ShowDeleted. publicOnlyFilter isn't set in the initial or
            // reset state, so it starts from BaseListFilterState's default.
            FilterType.PublicOnly -> {
                viewModelScope.launch {
                    _baseFilterListState.update {
                        it.copy(publicOnlyFilter = it.publicOnlyFilter.not())
                    }
                }
            }
            FilterType.RestrictedTo -> {
                when (any) {
                    is List<*> -> {
                        val restrictedToFilter = any.filterIsInstance<FilterOption>()
                        onRestrictedToFilterApplied(restrictedToFilter)
                    }
                    is FilterOption -> {
                        onRestrictedToFilterApplied(listOf(any))
                    }
                }
            }

            FilterType.Tags -> {
                when (any) {
                    is List<*> -> {
                        val tags = any.filterIsInstance<FilterOption>()
                        onTagsFilterApplied(tags)
                    }
                    is FilterOption -> {
                        onTagsFilterApplied(listOf(any))
                    }
                }
            }

            // These two status filters expect GraphQL enum values rather than FilterOption. A
            // FilterOption payload is dropped by filterIsInstance or falls through the when
            // without effect.
            FilterType.LostAndFoundStatus -> {
                when (any) {
                    is List<*> -> {
                        val lostAndFound = any.filterIsInstance<LostItemStatus>()
                        onLostAndFoundStatusApplied(lostAndFound)
                    }
                    is LostItemStatus -> {
                        onLostAndFoundStatusApplied(listOf(any))
                    }
                }
            }

            FilterType.ConciergePackageStatus -> {
                when (any) {
                    is List<*> -> {
                        val conciergeStatus = any.filterIsInstance<ConciergePackageStatus>()
                        onConciergePackageStatusApplied(conciergeStatus)
                    }
                    is ConciergePackageStatus -> {
                        onConciergePackageStatusApplied(listOf(any))
                    }
                }
            }
        }
    }

    private fun onJobFilterApplied(filterOption: FilterOption) {
    }

    private fun onDepartmentFilterApplied(filterOption: FilterOption) {
    }

    /**
     * Each incoming room flips membership in the current list, and the final filter then keeps
     * only rooms that are in roomList. Example: current [A, B], roomList [B, C]. B is removed and
     * C is added, giving [A, C]. The filter leaves [C]. Sending [A] while A is stored yields an
     * empty list. Membership uses FilterOption's equals.
     */
    private fun onRoomFilterApplied(roomList: List<FilterOption>) {
        viewModelScope.launch {
            _baseFilterListState.update { baseFilterState ->
                val roomFilterState = baseFilterState.locationsFilter.toMutableList()
                // A room listed twice in roomList is flipped twice and ends in its original
                // membership, so duplicates cancel out.
                roomList.forEach { filterItem ->
                    if (roomFilterState.contains(filterItem)) {
                        roomFilterState.remove(filterItem)
                    } else {
                        roomFilterState.add(filterItem)
                    }
                }
                baseFilterState.copy(locationsFilter = roomFilterState.filter { roomList.contains(it) })
            }
        }
    }

    /**
     * An empty list is rejected before anything is launched. Through this path the site selection
     * can only be replaced, never emptied, and the whole stored list is swapped for the new one.
     */
    private fun onSiteFilterApplied(siteList: List<FilterOption>) {
        if (siteList.isEmpty()) return
        viewModelScope.launch {
            _baseFilterListState.update { baseFilterListState ->

                baseFilterListState.copy(
                    siteFilter = siteList,
                )
            }
        }
    }

    /**
     * Each call starts its own coroutine, and each one writes its keyword after 300 ms. The state
     * therefore ends on whichever call's delay finishes last.
     */
    private fun onQueryKeywordChanged(keyword: String) {
        viewModelScope.launch {
            // Debounce keyword input before updating the state
            delay(300L)
            _baseFilterListState.update {
                it.copy(keywordFilter = keyword)
            }
        }
    }

    /**
     * Tags use the option's isSelected flag instead of a blind toggle. A stored tag is removed
     * only when it arrives unselected, and a new tag is added only when it arrives selected. The
     * closing filter then drops stored tags that are absent from the incoming list.
     */
    private fun onTagsFilterApplied(filterOption: List<FilterOption>) {
        viewModelScope.launch {
            _baseFilterListState.update {
                val filters = it.tagsFilter.toMutableList()
                filterOption.forEach { tag ->
                    if (filters.contains(
                            tag,
                        )
                    ) {
                        if (tag.isSelected.not()) {
                            filters.remove(tag)
                        }
                    } else {
                        if (tag.isSelected) {
                            filters.add(tag)
                        }
                    }
                }
                // Example: stored [T1], incoming [T2 selected]. T2 is added, giving [T1, T2], and
                // the filter keeps [T2]. The incoming list therefore acts as the full set of tags
                // still on offer.
                it.copy(tagsFilter = filters.filter { filterOption.contains(it) })
            }
        }
    }

    /**
     * Same selection-aware merge as the tags handler, applied to restrictedToFilter. Entries not
     * present in filterOption are discarded after the merge.
     */
    private fun onRestrictedToFilterApplied(filterOption: List<FilterOption>) {
        viewModelScope.launch {
            _baseFilterListState.update {
                val filters = it.restrictedToFilter.toMutableList()
                filterOption.forEach { restrictedTo ->
                    if (filters.contains(
                            restrictedTo,
                        )
                    ) {
                        if (restrictedTo.isSelected.not()) {
                            filters.remove(restrictedTo)
                        }
                    } else {
                        if (restrictedTo.isSelected) {
                            filters.add(restrictedTo)
                        }
                    }
                }
                it.copy(restrictedToFilter = filters.filter { filterOption.contains(it) })
            }
        }
    }

    /**
     * Plain toggle followed by the same narrowing to the incoming list as the room handler.
     * Example: stored [FOUND], incoming [FOUND, CLAIMED] gives [CLAIMED].
     */
    private fun onLostAndFoundStatusApplied(conciergeStatus: List<LostItemStatus>) {
        viewModelScope.launch {
            _baseFilterListState.update {
                val filters = it.lostAndFoundStatusFilter.toMutableList()
                conciergeStatus.forEach { status ->
                    if (filters.contains(
                            status,
                        )
                    ) {
                        filters.remove(status)
                    } else {
                        filters.add(status)
                    }
                }
                it.copy(lostAndFoundStatusFilter = filters.filter { conciergeStatus.contains(it) })
            }
        }
    }

    /**
     * A pure toggle with no narrowing afterwards, so statuses missing from the incoming list stay
     * stored. Example: stored [X], incoming [Y] gives [X, Y].
     */
    private fun onConciergePackageStatusApplied(conciergeStatus: List<ConciergePackageStatus>) {
        viewModelScope.launch {
            _baseFilterListState.update {
                val filters = it.conciergePackageStatusFilter.toMutableList()
                conciergeStatus.forEach { status ->
                    if (filters.contains(status)) {
                        filters.remove(status)
                    } else {
                        filters.add(status)
                    }
                }
                it.copy(conciergePackageStatusFilter = filters)
            }
        }
    }

    /**
     * Same selection-aware add and remove as tags and restricted-to. The result is narrowed to the
     * options passed in this call.
     */
    private fun onCreatedByFilterApplied(filterOption: List<FilterOption>) {
        viewModelScope.launch {
            _baseFilterListState.update {
                val filters = it.createdByFilter.toMutableList()
                filterOption.forEach { createdBy ->
                    if (filters.contains(
                            createdBy,
                        )
                    ) {
                        if (createdBy.isSelected.not()) {
                            filters.remove(createdBy)
                        }
                    } else {
                        if (createdBy.isSelected) {
                            filters.add(createdBy)
                        }
                    }
                }
                it.copy(createdByFilter = filters.filter { filterOption.contains(it) })
            }
        }
    }

    /**
     * This and onStartDateFilterApplied replace the stored list outright and call update directly
     * rather than launching. The new value is therefore in the flow as soon as onFilterApplied
     * returns.
     */
    private fun onDateFilterApplied(filterOption: List<FilterOption>) {
        _baseFilterListState.update {
            it.copy(date = filterOption)
        }
    }

    /**
     * A synchronous toggle without narrowing. Sending the same staff option twice removes it
     * again, while options that weren't sent stay as they were.
     */
    private fun onReturnedFilterApplied(filterOption: List<FilterOption>) {
        _baseFilterListState.update {
            val filters = it.returnedToFilter.toMutableList()
            filterOption.forEach { staff ->
                if (filters.contains(
                        staff,
                    )
                ) {
                    filters.remove(staff)
                } else {
                    filters.add(staff)
                }
            }
            it.copy(returnedToFilter = filters)
        }
    }

    /**
     * Same synchronous toggle as onReturnedFilterApplied, applied to givenByFilter.
     */
    private fun onGivenByFilterApplied(filterOption: List<FilterOption>) {
        _baseFilterListState.update {
            val filters = it.givenByFilter.toMutableList()
            filterOption.forEach { staff ->
                if (filters.contains(
                        staff,
                    )
                ) {
                    filters.remove(staff)
                } else {
                    filters.add(staff)
                }
            }
            it.copy(givenByFilter = filters)
        }
    }

    /**
     * Same synchronous toggle as the other staff filters, applied to authorisedByFilter. The
     * update lambda only derives a new list from its argument, so it stays correct if update has
     * to retry it after a concurrent write.
     */
    private fun onAuthorisedByFilterApplied(filterOption: List<FilterOption>) {
        _baseFilterListState.update {
            val filters = it.authorisedByFilter.toMutableList()
            filterOption.forEach { staff ->
                if (filters.contains(
                        staff,
                    )
                ) {
                    filters.remove(staff)
                } else {
                    filters.add(staff)
                }
            }
            it.copy(authorisedByFilter = filters)
        }
    }

    /**
     * Despite the name, the full list from the DateRange payload is stored as rangeDate unchanged.
     * No start or end is picked out here.
     */
    private fun onStartDateFilterApplied(startDateFilter: List<FilterOption>) {
        _baseFilterListState.update {
            it.copy(rangeDate = startDateFilter)
        }
    }

    /**
     * A launched toggle with no narrowing. Example: stored [S1], incoming [S1, S2] gives [S2], and
     * stored [S1], incoming [S2] gives [S1, S2].
     */
    private fun onSupplierTypeApplied(supplierTypeList: List<FilterOption>) {
        viewModelScope.launch {
            _baseFilterListState.update {
                val filters = it.supplierCategoryFilter.toMutableList()
                supplierTypeList.forEach { supplier ->
                    if (filters.contains(
                            supplier,
                        )
                    ) {
                        filters.remove(supplier)
                    } else {
                        filters.add(supplier)
                    }
                }
                it.copy(supplierCategoryFilter = filters)
            }
        }
    }

    /**
     * The same launched toggle without narrowing as the supplier handler, applied to
     * housekeepingStatusFilter.
     */
    private fun onHousekeepingStatusApplied(housekeepingStatus: List<FilterOption>) {
        viewModelScope.launch {
            _baseFilterListState.update {
                val filters = it.housekeepingStatusFilter.toMutableList()
                housekeepingStatus.forEach { status ->
                    if (filters.contains(
                            status,
                        )
                    ) {
                        filters.remove(status)
                    } else {
                        filters.add(status)
                    }
                }
                it.copy(housekeepingStatusFilter = filters)
            }
        }
    }

    /**
     * The same launched toggle again for housekeepingAreaFilter. Because it is launched in
     * viewModelScope, the write is dropped if the ViewModel has already been cleared.
     */
    private fun onHousekeepingAreaApplied(housekeepingArea: List<FilterOption>) {
        viewModelScope.launch {
            _baseFilterListState.update {
                val filters = it.housekeepingAreaFilter.toMutableList()
                housekeepingArea.forEach { area ->
                    if (filters.contains(
                            area,
                        )
                    ) {
                        filters.remove(area)
                    } else {
                        filters.add(area)
                    }
                }
                it.copy(housekeepingAreaFilter = filters)
            }
        }
    }
}
