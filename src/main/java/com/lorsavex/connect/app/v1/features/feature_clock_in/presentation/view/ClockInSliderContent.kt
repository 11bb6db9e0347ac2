/*
 * Supplies the body of the animated message panel: an AlkSlider whose vote, reset and next-page
 * callbacks route back into the fragment.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lorsavex.connect.app.core.model.AlkSliderMessage
import com.lorsavex.connect.app.ui.compose.slider.AlkSlider

internal class ClockInSliderContent(private val fragment: ClockInFragment, private val messages: List<AlkSliderMessage>) : Function1<AnimatedVisibilityScope, Unit> {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        AlkSlider(
            messages = messages,
            voteAction = VoteAction(fragment),
            resetSelection = ResetSelectionAction(fragment),
            goToNextPage = NextPageAction(fragment),
            selectedPage = fragment.selectedPage.collectAsStateWithLifecycle().value
        )
    }
}
