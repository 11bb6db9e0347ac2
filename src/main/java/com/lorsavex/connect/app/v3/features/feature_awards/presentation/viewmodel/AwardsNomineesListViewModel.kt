/*
 * Drives a paged, keyword-searchable list of award nominees for one voting process and submits
 * votes for them. setValues seeds the UI state, and each new state restarts the paging query. The
 * selected-nominee flow is merged into every page so the chosen item is flagged without reloading.
 * Vote results reach the screen as side effects through the base class channel. setValues must be
 * called first, since setKeyword and voteForNominee do nothing while the state is null.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseViewModel
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.NomineeModel
import com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase.GetNomineesUseCase
import com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase.GetNomineesUseCaseInput
import com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase.VoteNomineeUseCase
import com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase.VoteNomineeUseCaseInput

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AwardsNomineesListViewModel @Inject constructor(
    val getNomineesUseCase: GetNomineesUseCase,
    val voteNomineeUseCase: VoteNomineeUseCase
) : AlkBaseViewModel() {

    /**
     * Stays null until setValues runs, and while it is null the paging flow emits
     * PagingData.empty().
     */
    private val _uiState = MutableStateFlow<AwardsNomineesListUIState?>(null)
    val uiState: StateFlow<AwardsNomineesListUIState?> = _uiState
    private val _selectedNominee = MutableStateFlow<NomineeModel?>(null)
    val selectedNominee: StateFlow<NomineeModel?> = _selectedNominee

    /**
     * flatMapLatest cancels the previous query whenever the voting process or keyword changes, so
     * only the latest pair is loaded; selection changes do not restart it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val nomineesPagingFlow: Flow<PagingData<NomineeModel>> = uiState.flatMapLatest { uiState ->
        uiState?.let {
            flow {
                // coroutineScope gives cachedIn a scope tied to this inner flow, so the cache is
                // dropped on each new state, and caching before combine lets a selection change
                // re-mark already loaded pages instead of fetching them again.
                coroutineScope {
                    emitAll(
                        getNomineesUseCase.execute(
                            GetNomineesUseCaseInput(
                                votingProcessID = uiState.selectedVotingProcessId,
                                uiState.keyword
                            )
                        ).cachedIn(this)
                            // Marks the currently selected nominee in every page
                            .combine(selectedNominee) { it, selectedNominee ->
                                it.map { item ->
                                    item.copy(selected = item.id == selectedNominee?.id || item.selected)
                                }
                            }
                    )
                }
            }
        } ?: flowOf(PagingData.empty())
    }

    fun onNomineeSelected(selectedNominee: NomineeModel) {
        // Selecting the nominee that is already selected, compared by id, clears the selection, so
        // tapping the same item twice leaves null.
        _selectedNominee.value = if (selectedNominee.id == _selectedNominee.value?.id) null else {
            selectedNominee
        }
    }

    fun setKeyword(keyword: String) {
        // When no state exists yet, update keeps null, so the keyword is dropped.
        _uiState.update {
            it?.copy(keyword = keyword)
        }
    }

    fun setValues(selectedVotingProcessId: String) {
        // Each call resets the keyword to null and so starts an unfiltered query.
        _uiState.value = AwardsNomineesListUIState(selectedVotingProcessId = selectedVotingProcessId, keyword = null)
    }

    fun voteForNominee(id: String, comment: String) {
        viewModelScope.launch {
            // Without a voting process no vote is sent and no side effect is emitted.
            val votingProcessId =
                uiState.value?.selectedVotingProcessId ?: return@launch
            // Results other than Error or Success send nothing to the screen.
            when (voteNomineeUseCase.executeAsync(
                VoteNomineeUseCaseInput(
                    votingProcessId,
                    id,
                    comment
                )
            )) {
                is Resource.Error -> {
                    _sideEffectChannel.send(SideEffect.OperationFailure(""))
                }

                is Resource.Success -> {
                    _sideEffectChannel.send(SideEffect.OperationSuccess(""))
                }
                else -> {}
            }
        }
    }
}
