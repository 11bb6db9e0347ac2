/*
 * Renders a row that can be dragged sideways to show action content underneath it. A Material
 * swipeable state snaps the row's horizontal offset to anchors chosen from the two action flags.
 * The item is drawn on top and shifted by that offset, over two full-height columns pinned to the
 * end and start edges. Each side view gets an onClose callback that animates the row back to
 * closed, but only while the row rests at that view's own anchor.
 */
package com.lorsavex.connect.app.ui.compose.swipeable_items

import androidx.annotation.ColorRes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.dipToPx
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The flags only decide which anchors exist: rightAction allows a leftward swipe that shows
 * rightView, and leftAction allows a rightward swipe that shows leftView. The views are composed
 * either way.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableItem(
    rightAction: Boolean = true,
    leftAction: Boolean = true,
    item: @Composable () -> Unit,
    rightView: (@Composable  (
        onClose: () -> Unit,
    ) -> Unit)? = null,
   leftView: (@Composable (
        onClose: () -> Unit,
    ) -> Unit)? = null,
    @ColorRes backgroundColor: Int = R.color.v3_list_background
){
    // The context lets dipToPx turn the 120dp reveal distance into pixels, the same units the
    // swipe offset uses.
    val context = LocalContext.current
    val swipeableState = rememberSwipeableState(0)
    val coroutineScope = rememberCoroutineScope()
    // anchors: 0 = closed, 1 = swiped right (left view shown), 2 = swiped left (right view shown)
    val anchors = if (rightAction && leftAction) mapOf(
        0f to 0,
        dipToPx(context, 120f).toFloat() to 1,
        -dipToPx(context, 120f).toFloat() to 2
    ) else if (leftAction) mapOf(
        0f to 0,
        dipToPx(context, 120f).toFloat() to 1
    ) else if (rightAction) mapOf(
        0f to 0,
        -dipToPx(context, 120f).toFloat() to 2
    ) else mapOf(
        0f to 0
    )
    // IntrinsicSize.Min keeps the row as tall as its content, so the side columns' fillMaxHeight
    // matches the item. On release, a drag past 30% of the gap, for example 36dp of the 120dp,
    // settles on the next anchor.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                thresholds = { _, _ -> FractionalThreshold(0.3f) }
            ).background(colorResource(backgroundColor))
    ){
        // This column sits at the end edge and shows when the offset is negative, at anchor 2.
        Column(
            modifier = Modifier
                .background(colorResource(backgroundColor))
                .align(Alignment.CenterEnd)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            rightView?.let {
                rightView {
                    // Because of this check, onClose does nothing when the row is closed or open
                    // on the other side.
                    if (swipeableState.currentValue == 2) { //at index RightView triggers sliding animation
                        // animateTo suspends, so it runs in the remembered scope and moves back to
                        // 0 over 600ms.
                        coroutineScope.launch { //closes item
                            swipeableState.animateTo(0, tween(durationMillis = 600, delayMillis = 0))
                        }
                    }
                }
            }

        }
        // This column sits at the start edge and shows at the positive anchor 1.
        Column(
            modifier = Modifier
                .background(colorResource(backgroundColor))
                .align(Alignment.CenterStart)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            leftView?.let {
                leftView {
                    if (swipeableState.currentValue == 1) { //at index LeftView triggers sliding animation
                        coroutineScope.launch {//closes item
                            swipeableState.animateTo(0, tween(durationMillis = 600, delayMillis = 0))
                        }
                    }
                }
            }
        }

        // The lambda form of offset reads the state during placement, so dragging moves the item
        // without recomposing it.
        Box(
            modifier = Modifier
                .offset {
                    // The float pixel offset is rounded to whole pixels, and the vertical shift
                    // stays 0.
                    IntOffset(
                        swipeableState.offset.value.roundToInt(),
                        0
                    )
                }
        ){
            item()
        }
    }
}
