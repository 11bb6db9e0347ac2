/*
 * Shows a rounded color swatch that, when tapped, turns into a four-column grid of preset colors,
 * and collapses again once a color is picked. The expanded flag and the animated color are shared
 * by the outer box, which only opens the grid, and the grid cells, which report the choice,
 * recolor the swatch and close the grid. The picked color reaches the caller as a hex string made
 * by the extension at the end.
 */
@file:OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)

package com.lorsavex.connect.app.ui.legacy.compose

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun AlkColorPicker(
    initColor: Color,
    modifier: Modifier = Modifier,
    onColorPicked: ((String) -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    var isColorSelectorExpanded by remember { mutableStateOf(false) }
    // remember has no key, so initColor is read only on first composition; a later initColor
    // changes the first grid entry but not the color shown.
    val color = remember {
        Animatable(initColor)
    }
    Box(
        modifier = Modifier
            .then(modifier)
            .clip(RoundedCornerShape(20.dp))
            .clickable {
                // This click only opens the picker. Once expanded, taps on the padding around the
                // grid do nothing, so only a grid cell can close it.
                if (!isColorSelectorExpanded)
                    isColorSelectorExpanded = !isColorSelectorExpanded
            }
            .background(color.value), contentAlignment = Alignment.TopStart
    ) {
        // Every tween and keyframe below has zero duration, so switching layouts and resizing
        // happen at once rather than animating.
        AnimatedContent(
            targetState = isColorSelectorExpanded,
            transitionSpec = {
                fadeIn(tween(0, 0)) with fadeOut(tween(0)) using SizeTransform { initialSize, targetSize ->
                    if (targetState) {
                        // With durationMillis 0 the intermediate size at time 0 is skipped, and
                        // the box jumps straight to targetSize.
                        keyframes {
                            // Expand horizontally first.
                            IntSize(targetSize.width, initialSize.height) at 0
                            durationMillis = 0

                        }
                    } else {
                        keyframes {
                            // Shrink vertically first.
                            IntSize(initialSize.width, targetSize.height) at 0
                            durationMillis = 0

                        }
                    }
                }
            }
        ) { screen ->
            if (screen) {
                // initColor always comes first, giving 12 entries, which is three full rows of
                // four columns.
                val colorList = mutableListOf(initColor)
                colorList.addAll(
                    listOf(
                        Color(0xFF3968FF),
                        Color(0xFF70C8FF),
                        Color(0xFFF5A623),
                        Color(0xFF9013FE),
                        Color(0xFF00AFB1),
                        Color(0xFFF25757),
                        Color(0xFFC7B2E8),
                        Color(0xFFFC6DAB),
                        Color(0xFF3842D1),
                        Color(0xFF50E3C2),
                        Color(0xFF717171)
                    )
                )
                // Padding leaves 140 by 180 dp for the grid. Three 40 dp rows plus two 10 dp gaps
                // make 140, so all rows fit, and four 40 dp cells take 160 of the 180 dp width.
                Box(
                    modifier = Modifier
                        .height(160.dp)
                        .width(200.dp)
                        .padding(10.dp)
                        .clip(
                            RoundedCornerShape(
                                20.dp
                            )
                        )
                ) {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        verticalArrangement = Arrangement.spacedBy(
                            10.dp
                        ),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // The lambda parameter is the item index, used both to pick the background
                        // and to look up the color on click.
                        items(colorList.size) {
                            Box(contentAlignment = Alignment.TopStart) {
                                Box(
                                    modifier = Modifier
                                        .height(40.dp)
                                        .width(40.dp)
                                        .align(Alignment.Center)
                                        .clip(RoundedCornerShape(20.dp))
                                        .clickable {
                                            // Cells act only while the flag is still set.
                                            if (isColorSelectorExpanded) {
                                                // The callback runs before the swatch color changes.
                                                // animateTo with tween(0) then snaps the shared
                                                // Animatable, which repaints both the outer box and
                                                // the collapsed square.
                                                onColorPicked?.invoke(colorList[it].getHexCode())
                                                coroutineScope.launch {
                                                    color.animateTo(
                                                        colorList[it],
                                                        animationSpec = tween(0)
                                                    )
                                                }
                                                // The collapse is posted to the main looper rather
                                                // than assigned directly, so the flag flips in a
                                                // later main-thread message, after this click
                                                // handler returns.
                                                Handler(Looper.getMainLooper()).postDelayed({
                                                    isColorSelectorExpanded =
                                                        !isColorSelectorExpanded
                                                }, 0)
                                            }
                                        }
                                        .background(colorList[it])
                                )
                            }
                        }
                    }
                }

            } else {
                // The collapsed view is a fixed 40 dp square filled with the same animated color
                // as the outer box.
                Box(
                    modifier = Modifier
                        .height(40.dp)
                        .width(40.dp)
                        .background(color.value)
                )
            }
        }
    }
}
/**
 * The mask drops the alpha byte, so alpha never shows in the result. For example,
 * Color(0xFF3968FF) gives 0x3968FF, formatted as "#3968FF".
 */
fun Color.getHexCode()=String.format("#%06X", 0xFFFFFF and this.toArgb())
