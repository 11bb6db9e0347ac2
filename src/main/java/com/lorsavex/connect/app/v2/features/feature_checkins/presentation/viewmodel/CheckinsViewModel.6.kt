package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinTemplate
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CompetencyTemplate
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.CheckinsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CheckinsViewModel @Inject constructor(
    private val checkinsUseCases: CheckinsUseCases
) : ViewModel() {

    private val _checkinsState = MutableStateFlow(CheckinsState())
    val checkinsState: StateFlow<CheckinsState> = _checkinsState

    // Submits the check-in through the submit check-in use case
    fun submitCheckin(
        checkinID: String,
        submitFeedback: Boolean,
        activity: Activity?
    ) {
        _checkinsState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            val result =
                checkinsUseCases.submitCheckin(checkinID, checkinsState.value.checkin!!, submitFeedback)
            when (result) {
                is Resource.Success -> {
                    // With no feedback step, a successful submit closes the screen and leaves the
                    // state alone. A null activity makes this a no-op.
                    if (submitFeedback) {
                        _checkinsState.update {
                            it.copy(
                                isLoading = false,
                                checkinLoaded = false,
                                goToSubmitFeedback = true,
                                isError = false,
                                showFeedback = true
                            )
                        }
                    } else activity?.finish()
                }
                is Resource.Error -> {
                    if (submitFeedback) {
                        if (submitFeedback) {
                            _checkinsState.update {
                                it.copy(
                                    isError = true,
                                    errorMessage = result.errorMessage ?: ""
                                )
                            }
                        } else {
                            _checkinsState.update {
                                it.copy(
                                    isLoading = false,
                                    checkinLoaded = false,
                                    goToSubmitFeedback = true,
                                    isError = false
                                )
                            }
                        }
                    } else activity?.finish()
                }
                else -> {}
            }
        }
    }

    fun updateAppraiser(value: User) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(appraiser = value)
            )
        }
    }

    fun updateAppraiserFilter(value: User?) {
        _checkinsState.update {
            it.copy(
                userToFilter = value
            )
        }
        // Runs after the update, so refreshList reads the new filter from state.
        refreshList()
    }

    fun updateAppraiserNote(value: String) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(appraiserNotes = value)
            )
        }
    }

    // Removes the competency of this template from the selected check-in, or adds it when missing
    fun updateCompetencyTemplate(template: CompetencyTemplate?) {
        // Throws if no check-in is selected or its competency list is null.
        val list = checkinsState.value.checkinsSelected?.checkInCoreCompetencies!!.toMutableList()
        val ids = checkinsState.value.checkinsSelected?.checkInCoreCompetencies!!.map { it?.competencyTemplate?.id }
        // A null template id matches any entry whose template or template id is null.
        if (ids.contains(template?.id)) {
            val existing = checkinsState.value.checkinsSelected?.checkInCoreCompetencies!!.firstOrNull { it?.competencyTemplate?.id == template?.id }
            // Removes only the first entry with this template id.
            list.remove(existing)
        } else {
            // A new entry takes its id and title from the template. Every answer field starts
            // null.
            val competency = CheckinCoreCompetency(
                template?.id,
                template?.title,
                null,
                null,
                null,
                null,
                null,
                template
            )
            list.add(competency)
        }
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(checkInCoreCompetencies = list)
            )
        }
    }

    fun updateCCAnswer(index: String, competencyId: String, value: String) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(
                    checkInCoreCompetencies = it.checkinsSelected?.checkInCoreCompetencies?.mapIndexed { i, it ->
                        if (it.competencyTemplate?.id == index) it.copy(
                            appraiserID = competencyId, appraiserAnswer = value, employeeAnswer = value
                        ) else it
                    } ?: emptyList()
                )
            )
        }
    }

    fun updateCheckinLoaded(value: Boolean) {
        _checkinsState.update {
            it.copy(
                checkinLoaded = value
            )
        }
    }

    fun updateCheckinTemplate(template: CheckinTemplate?) {
        _checkinsState.update {
            it.copy(
                checkinsSelected = it.checkinsSelected?.copy(checkInTemplate = template)
            )
        }
        // This is a second update, so collectors may briefly see the new template with the old
        // questions and goals.
        if (template != null) {
            _checkinsState.update {
                val list =
                    template.checkInQuestionTemplates.map { it.copy(isOptional = false) }
                it.copy(
                    checkinsSelected = it.checkinsSelected?.copy(
                        checkInQuestions = list,
                        checkInGoals = template.checkInGoalTemplates,
                        coreCompetencies = template.checkInCompetencyTemplates.isNotEmpty()
                    )
                )
            }
        } else {
            // Clearing the template also empties the questions and goals.
            _checkinsState.update {
                it.copy(
                    checkinsSelected = it.checkinsSelected?.copy(
                        checkInQuestions = emptyList(),
                        checkInGoals = emptyList(),
                        coreCompetencies = false
                    )
                )
            }
        }
    }

    /**
     * Edits checkin, the object submitCheckin sends, not checkinsSelected.
     */
    fun updateCompetenciesNotes(value: String) {
        _checkinsState.update {
            it.copy(
                checkin = it.checkin?.copy(competenciesNotes = value)
            )
        }
    }
}
