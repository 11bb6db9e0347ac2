/*
 * Wraps the receiver list in a Box and hands it to AlkSlider with the three callbacks, turning the
 * StateFlow of the page into a plain Int that the slider reads on each recomposition.
 */
package com.lorsavex.connect.app.ui.legacy.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.lorsavex.connect.app.core.model.AlkSliderMessage
import com.lorsavex.connect.app.ui.compose.slider.AlkSlider
import kotlinx.coroutines.flow.StateFlow

/** The clock-in messages as an AlkSlider, placed by modifier and following the page in selectedPage. */
@Composable
fun List<AlkSliderMessage>.SliderMessage(
    modifier: Modifier = Modifier,
    selectedPage: StateFlow<Int>,
    onSendAnswer: (String?, String?) -> Unit,
    onFinish: () -> Unit,
    onSkipPage: () -> Unit,
) {
    // collectAsState subscribes for as long as this composition lives, so each new page emitted by
    // selectedPage recomposes and moves the slider there.
    val page by selectedPage.collectAsState()
    Box(modifier = modifier) {
        AlkSlider(
            screens = this@SliderMessage,
            onSendAnswer = onSendAnswer,
            onFinish = onFinish,
            onSkipPage = onSkipPage,
            selectedPage = page,
        )
    }
}
