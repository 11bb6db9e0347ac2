/*
 * A base ViewModel with a counter StateFlow that forceRefresh bumps, so observers can rerun their
 * loads. It also holds a buffered channel of one-shot SideEffect values, read through a Flow.
 */
package com.lorsavex.connect.app.core.legacy.architecture.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

open class AlkBaseViewModel: ViewModel() {

    /**
     *---------"Force a refresh" events or "trigger" flow --------------
     */
    private val _triggerRefresh = MutableStateFlow(0)
    val triggerRefresh: StateFlow<Int> = _triggerRefresh

    fun forceRefresh() {
        // Each call produces a new number, so the StateFlow emits every time; an unchanged value
        // would not be emitted again.
        _triggerRefresh.value += 1
    }

    /**
     * ------------ Side effect flow and channel ------------
     */
    val _sideEffectChannel = Channel<SideEffect>(Channel.BUFFERED)
    val sideEffectFlow: Flow<SideEffect> get() = _sideEffectChannel.receiveAsFlow()
}
