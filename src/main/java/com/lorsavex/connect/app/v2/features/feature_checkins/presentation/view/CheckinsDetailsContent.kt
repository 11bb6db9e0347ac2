/*
 * Lays out the check-in details screen as a column: a blue header whose weight follows an animated
 * height value, above a white content area of weight 2. The header fades between header and footer
 * content by the expanded flag, and also draws a tick icon and a white oval whose sizes follow
 * their own animated values. The content area crossfades the body between loading and loaded, then
 * fades in the action button once loading ends. The Ref.BooleanRef flags are plain holders, not
 * snapshot state, so changes to them appear only when a State read here triggers recomposition.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.OvalCornerShape
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

/**
 * The State values are read during composition; the dialog MutableStates and date formats are
 * passed on unchanged to CheckinsBody.
 */
internal class CheckinsDetailsContent(
    private val heightValue: State<Float>,
    private val expanded: Ref.BooleanRef,
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>,
    private val iconSizeValue: State<Float>,
    private val ovalHeightValue: State<Float>,
    private val isLoading: Ref.BooleanRef,
    private val displayFormat: SimpleDateFormat,
    private val displayFormatTime: SimpleDateFormat,
    private val showDialog: MutableState<Boolean>,
    private val dialogTitle: MutableState<String>,
    private val dialogDescription: MutableState<String>,
) {

    @Composable
    operator fun invoke() {
        // The header's weight is heightValue against a fixed 2 for the content, so a height value
        // of 1 gives the header a third of the column and 2 gives it half.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top half with header and details
            Box(
                modifier = Modifier
                    .weight(heightValue.value)
                    .fillMaxWidth()
                    .background(colorResource(R.color.v3_lorsavex_blue)),
                contentAlignment = Alignment.Center
            ) {
                headerArea()
            }


            // Bottom half with check-in content
            Box(
                modifier = Modifier
                    .weight(2f)
                    .fillMaxWidth()
                    .background(Color.White),
                contentAlignment = Alignment.BottomCenter
            ) {
                contentArea()
            }
        }
    }

    // Kept out of the Column above: inside its Boxes the ColumnScope receiver would capture
    // AnimatedVisibility (ColumnScope.AnimatedVisibility cannot be called from a BoxScope).
    @Composable
    private fun BoxScope.headerArea() {
        // Header content
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.TopStart),
            visible = expanded.element,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The header and footer are opposite sides of expanded, so while the footer exists
            // they cross-fade rather than overlap at rest.
            CheckinsHeaderContent(
                checkins,
                checkinsState,
            )(this)
        }
        // check in info container
        if (!checkinsState.value.checkinFinished && !checkinsState.value.checkinAlreadySubmitted) {
            // The footer exists only while the check-in is open; after finishing or submitting, a
            // collapsed header shows just the tick and the oval.
            AnimatedVisibility(
                modifier = Modifier.align(Alignment.TopStart),
                visible = !expanded.element,
                enter = fadeIn(),

                exit = fadeOut()
            ) {
                // Passes the enclosing header BoxScope explicitly, alongside the
                // AnimatedVisibilityScope given by this.
                CheckinsFooterContent(
                    this@headerArea,
                    checkins,
                )(this)
            }
        }

        // tick image
        Image(
            painter = painterResource(id = R.drawable.profile_tick),
            colorFilter = ColorFilter.tint(color = Color.White),
            contentDescription = "checkinbox",
            modifier = Modifier
                .width(iconSizeValue.value.dp)
                .height(iconSizeValue.value.dp)
                .offset(y = -(25).dp)
        )

        // oval at bottom
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = 50.dp)
                .clip(OvalCornerShape(10.dp))
                .height(ovalHeightValue.value.dp)
                .background(Color.White)
                .align(Alignment.BottomCenter)
        )
    }

    /**
     * Crossfade keys on isLoading.element and hands each frame's value to CheckinsBody, so during
     * the 500 ms fade both the loading and the loaded body are composed, one fading out.
     */
    @Composable
    private fun BoxScope.contentArea() {
        // Crossfade between loading and loaded content
        androidx.compose.animation.Crossfade(
            targetState = isLoading.element,
            animationSpec = tween(500)
        ) { localLoading ->
            CheckinsBody(
                checkins,
                checkinsState,
                displayFormat,
                displayFormatTime,
                showDialog,
                dialogTitle,
                dialogDescription,

            )(localLoading)
        }
        // Button
        if (!checkinsState.value.checkinLoaded)
            // The button shows only while checkinLoaded is false and loading has ended; when
            // checkinLoaded turns true the whole AnimatedVisibility leaves composition, so the
            // button disappears without a fade.
            AnimatedVisibility(
                visible = !isLoading.element,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Built anew on each composition; it keeps no state of its own, only references to
                // checkins and the shared state.
                CheckinsButtonContent(checkins, checkinsState)(this)
            }
    }
}
