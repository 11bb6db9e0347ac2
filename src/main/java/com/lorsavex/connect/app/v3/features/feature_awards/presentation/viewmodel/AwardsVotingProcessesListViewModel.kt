/*
 * Serves a paged list of voting processes and keeps the user's selected voting process and
 * nominee. Paging restarts from the use case whenever triggerRefresh emits; the selections sit in
 * state flows that setters overwrite, and a vote reports success as a delayed side effect.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseViewModel
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.VoteModel
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.VotingProcessModel
import com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase.GetVotingProcessesUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class AwardsVotingProcessesListViewModel @Inject constructor(
    getVotingProcessesUseCase: GetVotingProcessesUseCase
) : AlkBaseViewModel() {

    // Each refresh trigger restarts paging from a fresh use case flow
    val votingProcessesPagingFlow: Flow<PagingData<VotingProcessModel>> = triggerRefresh
        .flatMapLatest {
            // Caching inside the channel flow ties that cache to this inner flow, so when
            // flatMapLatest cancels it on a new trigger the old pages are dropped; the outer
            // cachedIn shares the latest stream across collectors for the view model's lifetime.
            channelFlow {
                getVotingProcessesUseCase.execute(Unit)
                    .cachedIn(this)
                    .collect { send(it) }
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Both selections start null until their setter runs, and each call replaces the previous
     * value.
     */
    private var _selectedVotingProcess = MutableStateFlow<VotingProcessModel?>(null)
    val selectedVotingProcess: StateFlow<VotingProcessModel?> = _selectedVotingProcess

    private var _selectedNominee = MutableStateFlow<VoteModel?>(null)
    val selectedNominee: StateFlow<VoteModel?> = _selectedNominee

    fun onNomineeVoted(){
        viewModelScope.launch {
            // The success side effect is sent only after a 500 ms pause.
            delay(500)
            _sideEffectChannel.send(
                SideEffect.OperationSuccess("")
            )
        }
    }

    fun setSelectedVote(nomineeModel: VoteModel) {
        viewModelScope.launch {
            _selectedNominee.value = nomineeModel
        }
    }

    fun setSelectedVotingProcess(votingProcessModel: VotingProcessModel){
        viewModelScope.launch{
            _selectedVotingProcess.value = votingProcessModel
        }
    }

}
