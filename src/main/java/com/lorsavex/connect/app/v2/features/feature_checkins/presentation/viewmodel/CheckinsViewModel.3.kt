/*
 * Declares a Hilt-injected view model that keeps screen state in a private mutable flow and
 * exposes it read-only, alongside a nullable coroutine scope and a fixed count.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.CheckInFeedbackEnum
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.PaginatedCheckin
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.use_case.CheckinsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

// Holds the check-ins screen state and loads check-ins, templates and competencies
// through the use cases, publishing each result through the state flow.
@HiltViewModel
class CheckinsViewModel@Inject constructor(
    private val checkinsUseCases: CheckinsUseCases,
) : ViewModel() {
    /**
     * Only this class can assign the scope, and it starts as null, so outside readers must handle
     * the null case.
     */
    var coroutineScope: CoroutineScope? = null
        private set

    /**
     * Starts from a default CheckinsState, so collectors always receive a value.
     */
    private val _checkinsState = MutableStateFlow(CheckinsState())
    /**
     * Exposes the same flow under the read-only type, so only this class can emit new states.
     */
    val checkinsState: StateFlow<CheckinsState> = _checkinsState
    private val showFirst = 30

}
