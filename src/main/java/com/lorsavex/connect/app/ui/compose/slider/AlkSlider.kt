/*
 * Renders a rounded card holding a horizontal pager with one page per message, choosing an
 * options, binary or text layout from each message's kind. The parent drives navigation through
 * selectedPage: each change clears the loading flag, then scrolls to that page or, once the index
 * passes the last screen, calls onFinish. Option answers raise the loading flag and go out through
 * onSendAnswer, so a spinner shows until selectedPage changes.
 */
package com.lorsavex.connect.app.ui.compose.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.AlkSliderMessage
import com.lorsavex.connect.app.graphql.type.ClockMessageKind
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

import kotlinx.coroutines.launch

/**
 * Only screens is required because every callback defaults to a no-op. selectedPage may be one
 * past the last index to signal completion.
 */
@Composable
fun AlkSlider(
    screens: List<AlkSliderMessage>,
    onSendAnswer: (String?, String?) -> Unit = { _, _ -> },
    onFinish: () -> Unit = { },
    onSkipPage: () -> Unit = { },
    selectedPage: Int = 0
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(id = R.color.v3_white))
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp, bottom = 16.dp)
    ) {
        // The pager always starts at page 0, and the effect below scrolls it to selectedPage on
        // first composition.
        val state = rememberPagerState(0)
        var isLoading by remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        // Runs on first composition and on each change of selectedPage. With 3 screens,
        // selectedPage 3 is greater than 2 and calls onFinish. With an empty list, selectedPage 0
        // is greater than -1, so onFinish fires at once.
        LaunchedEffect(selectedPage) {
            isLoading = false
            if (selectedPage > screens.size - 1)
                onFinish()
            else
                coroutineScope.launch {
                    state.animateScrollToPage(selectedPage)
                }
        }
        // The header, and its skip action that ends the whole slider, appear only when there are
        // at least two screens.
        if (screens.size > 1) AlkSliderNavigation(
            page = state.currentPage,
            screens = screens,
            onSkipClick = { onFinish() }
        )
        Spacer(modifier = Modifier.size(16.dp))
        HorizontalPager(
            count = screens.size,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            state = state
        ) { page ->
            Column {
                when (screens[page].kind) {
                    ClockMessageKind.MULTI_OPTIONS -> {
                        // Loading is set before the answer is sent and is cleared only by the next
                        // selectedPage change.
                        AlkSliderWithOptions(
                            screens[page],
                            onClick = { option, answer ->
                                isLoading = true
                                onSendAnswer(option, answer)
                            })
                    }

                    ClockMessageKind.BINARY_OPTIONS -> {
                        AlkSliderBinaryOptions(
                            screens[page],
                            onClick = { option, answer ->
                                isLoading = true
                                onSendAnswer(option, answer)
                            })
                    }

                    else -> {
                        // The flag is true only on the last page. With 3 screens, a click on page
                        // 0 or 1 calls onSkipPage, and on page 2 it calls onFinish.
                        AlkSliderText(screens[page], state.currentPage == screens.size - 1) {
                            if (state.currentPage < screens.size - 1 && state.currentPage <= screens.size - 1)
                                onSkipPage()
                            else
                                onFinish()
                        }
                    }
                }
            }
        }
        // The spinner sits below the pager while an answer is pending.
        if (isLoading) AlkCircularProgress()
    }
}

@Composable
@Preview
fun PreviewAlkSlider() {
    // Three identical messages with the default no-op callbacks.
    AlkSlider(
        listOf(
            AlkSliderMessage("1", "Hello, World!"),
            AlkSliderMessage("1", "Hello, World!"),
            AlkSliderMessage("1", "Hello, World!")
        )
    )
}
