/*
 * Collector for a flow of interactions that opens a menu by setting the shared showMenu state to
 * true when a press is released. Press starts, cancels and other interactions are ignored, and it
 * never sets the state back to false.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class PressReleaseCollector(private val showMenu: MutableState<Boolean>) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        if (interaction is PressInteraction.Release) {
            showMenu.value = true
        }
    }
}
