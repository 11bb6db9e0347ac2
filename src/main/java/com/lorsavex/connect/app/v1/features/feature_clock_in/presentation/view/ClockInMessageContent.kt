/*
 * Composes the fragment's clock-in messages as a slider that slides down from one full height
 * above over 1000 ms and back up over 500 ms. The body comes from ClockInSliderContent, built from
 * the same fragment and message list.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.core.model.AlkSliderMessage

internal class ClockInMessageContent(private val fragment: ClockInFragment) : Function0<Unit> {
    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A null value composes nothing at all, while an empty list keeps the panel hidden.
        fragment.clockInMessage.value?.let { messages ->
            AnimatedVisibility(
                visible = messages.isNotEmpty(),
                enter = slideInVertically(tween(durationMillis = 1000), SlideInOffset),
                exit = slideOutVertically(tween(durationMillis = 500), SlideOutOffset),
                content = ClockInSliderContent(fragment, messages as List<AlkSliderMessage>),
            )
        }
    }
}
