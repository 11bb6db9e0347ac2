/*
 * Draws a full-screen layer that hosts the reaction picker for one news item at a shared position.
 * Whether the picker shows and where it sits live in state objects owned by the caller, so this
 * class closes the picker by writing false to showReactionsPicker. That happens on a tap anywhere
 * on the layer, or once a reaction is chosen. A choice launches a coroutine in the supplied scope
 * that waits, hides the picker, then asks the fragment's view model to record the reaction for the
 * item at index.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose.ReactionsPopup
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ReactionsPopupOverlay(
    private val showReactionsPicker: MutableState<Boolean>,
    private val offset: MutableState<Offset?>,
    private val coroutineScope: CoroutineScope,
    private val fragment: NewsFeedFragment,
    private val index: Int,
    private val newsState: State<NewsState>
) {
    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // A tap on the overlay closes the picker
                    detectTapGestures {
                        showReactionsPicker.value = false
                    }
                }
        ) {
            // A null offset places the popup at the top-left corner. The stored floats are taken
            // as dp values unchanged, so an x of 120f becomes 120.dp.
            val xOffset = offset.value?.x?.dp ?: 0.dp
            val yOffset = offset.value?.y?.dp ?: 0.dp

            Box(
                modifier = Modifier
                    .offset(xOffset, yOffset)
                    .background(Color.White, RoundedCornerShape(16.dp))
            ) {
                ReactionsPopup(
                    { reaction ->
                        coroutineScope.launch {
                            // The picker stays visible for 300 ms after a pick before it closes.
                            delay(300)
                            showReactionsPicker.value = false
                            // The news list is read only after the delay, so index must still be
                            // in range then. A null id is sent as an empty string.
                            fragment.viewModel.reactToNews(newsState.value.news[index].id ?: "", reaction)
                        }
                    }
                )
            }
        }
    }
}
