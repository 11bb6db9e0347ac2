/*
 * Drives a paged list of policy library files for one folder, filtered by keyword, tags and
 * creator, and loads a single file when the user opens one. Each refresh trigger resets the
 * filters and then re-queries whenever the base filter state changes. Each query reads the folder
 * id as it is at that moment, so changing the folder alone does not re-query; the change applies
 * on the next refresh or filter change. Opening a file publishes it through selectedFile and
 * reports the outcome on the side effect channel.
 */
package com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterViewModel
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.model.PolicyFileModel
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase.GetFileUseCase
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase.GetLibraryFilesUseCase
import com.lorsavex.connect.app.v3.features.feature_policy_library.domain.usecase.InputFiles
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LibraryItemsViewModel @Inject constructor(
    private val getFilesUseCase: GetLibraryFilesUseCase,
    private val getFileUseCase: GetFileUseCase,
    filterUseCases: FilterUseCases,
): BaseListFilterViewModel<Flow<PagingData<PolicyFileModel>>>(
    filterUseCases,
) {

    /**
     * Empty until setFolderId runs; it is read only when a query is built and is never observed.
     */
    private val folderId = MutableStateFlow<String>("")
    private val _selectedFile = MutableStateFlow<File?>(null)
    val selectedFile: StateFlow<File?> = _selectedFile

    /**
     * Starts eagerly in viewModelScope, so observers see an empty list until the base filter state
     * first emits.
     */
    override val filters =
        MutableStateFlow(
            listOf(
                FilterType.Keyword,
                FilterType.Tags,
                FilterType.CreatedBy
            )
        ).combine(baseFilterListState) { listFilters, state ->
            // The location filter is only offered when a site filter is set
            if (state.siteFilter.isEmpty()) {
                listFilters.filter { it != FilterType.Location }
            } else {
                listFilters
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    /**
     * flatMapLatest cancels the previous query chain on each trigger, and onResetFilters runs
     * before the filter state is subscribed to, so a refresh starts from cleared filters.
     */
    override val listItems = triggerRefresh.flatMapLatest {
        onResetFilters()
        baseFilterListState.flatMapLatest {
            val input = InputFiles(
                folderId = folderId.value,
                keywordFilter = it.keywordFilter,
                createdBy = it.createdByFilter,
                tags = it.tagsFilter
            )
            // The suspending stateIn waits for the first PagingData before emitting. The pages are
            // cached in this inner scope, which ends when flatMapLatest cancels it on the next
            // filter change.
            flow {
                coroutineScope {
                    emitAll(
                        getFilesUseCase.execute(
                            input
                        ).cachedIn(this).stateIn(this)
                    )
                }
            }
        }
    }.cachedIn(viewModelScope)

    fun openSelectedFile(fileId: String) {
        viewModelScope.launch {
            val result = getFileUseCase.executeAsync(fileId)

            // An error clears the selection and reports its message. A success stores the file and
            // reports success with an empty message. Any other Resource state changes nothing.
            if (result is Resource.Error) {
                _selectedFile.value = null
                _sideEffectChannel.send(
                    SideEffect.OperationFailure(
                        result.errorMessage
                    )
                )
            } else if (result is Resource.Success) {
                _selectedFile.value = result.data
                _sideEffectChannel.send(
                    SideEffect.OperationSuccess(
                        ""
                    )
                )
            }
        }
    }

    fun setFolderId(folderId: String) {
        this.folderId.value = folderId
    }
}
