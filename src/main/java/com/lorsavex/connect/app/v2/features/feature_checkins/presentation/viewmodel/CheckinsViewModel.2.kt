package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.CheckinsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CheckinsViewModel @Inject constructor(
    private val checkinsUseCases: CheckinsUseCases
) : ViewModel() {

    private val _checkinsState = MutableStateFlow(CheckinsState())

    /**
     * Loading is raised before the coroutine starts, so it shows at once. The check-in is removed
     * from the list only on success; on error the list is left as it was.
     */
    fun deleteCheckin(id: String) {
        _checkinsState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            when (val result =
                checkinsUseCases.deleteCheckins(id)) {
                is Resource.Success -> {
                    _checkinsState.update {
                        it.copy(
                            checkins = it.checkins.copy(
                                checkins = it.checkins.checkins?.filter { it.id != id }
                            ),
                            isLoading = false
                        )
                    }
                }
                is Resource.Error -> {
                    _checkinsState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    /**
     * This removes the entry at index, so index 1 on [a, b, c] gives [a, c]. An out-of-range index
     * changes nothing. With no selection the state stays null, and a null list becomes an empty
     * one.
     */
    fun deleteCompetency(index: Int) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected.takeIf { it != null }?.copy(
                    checkInCoreCompetencies = it.checkinsSelected?.checkInCoreCompetencies.takeIf { it != null }?.filterIndexed { i, objData -> index != i } ?: listOf()
                )
            )
        }
    }

    fun deleteGoal(index: Int) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected.takeIf { it != null }?.copy(
                    checkInGoals = it.checkinsSelected?.checkInGoals.takeIf { it != null }?.filterIndexed { i, objData -> index != i } ?: listOf()
                )
            )
        }
    }

    fun deleteQuestion(index: Int) {
        _checkinsState.update {
            // The safe call skips its arguments when nothing is selected, so the !! here is
            // reached only with a selection.
            it.copy(
                checkinsSelected = it.checkinsSelected.takeIf { it != null }?.copy(
                    checkInQuestions = it.checkinsSelected!!.checkInQuestions.filterIndexed { i, objData -> index != i }
                )
            )
        }
    }

    fun editCheckin() {
        _checkinsState.update {
            it.copy(
                isLoading = true
            )
        }
        // The new list is built from state read after the call returns, so it reflects the
        // selection as it is at that point.
        viewModelScope.launch {
            when (val result =
                checkinsUseCases.editCheckin(
                    checkinsState.value.checkinsSelected!!
                )) {
                is Resource.Success -> {
                    val checkins = checkinsState.value.checkins.checkins
                    // The edited check-in goes first, followed by the others without its old copy
                    val list = buildList {
                        add(checkinsState.value.checkinsSelected!!)
                        addAll(checkins?.filter {
                            it.id != checkinsState.value.checkinsSelected?.id
                        } ?: listOf())
                    }

                    // closeCheckinBehavior is set only on success. On error only loading is
                    // cleared.
                    _checkinsState.update {
                        it.copy(
                            checkins = it.checkins.copy(
                                checkins = list
                            ),
                            isLoading = false,
                            false,
                            closeCheckinBehavior = true,
                        )
                    }
                }
                is Resource.Error -> {
                    _checkinsState.update {
                        it.copy(
                            isLoading = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Loading is not touched here, and an error leaves the current answers in place.
     */
    fun getCCAnswers() {
        viewModelScope.launch {
            when (val result =
                checkinsUseCases.getCCAnswers()) {
                is Resource.Success -> {
                    _checkinsState.update {
                        it.copy(
                            ccAnswers = result.data!!
                        )
                    }
                }
                is Resource.Error -> {

                }
            }
        }
    }

}
