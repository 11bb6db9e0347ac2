/*
 * Shows an optional bitmap stretched to fill its bounds and lets the user sketch freehand over it
 * by dragging. Drag events append short segments to a remembered state list, and the Canvas
 * redraws that list while also recording its own pixel size. The two boolean flags act as
 * triggers: clearLines empties the list and then calls onClearComplete, and saveLines hands the
 * lines and the recorded size to onSavedLines.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize

@Composable
fun AlkCanvas(
    modifier: Modifier = Modifier,
    bitmap: ImageBitmap? = null,
    canDraw: Boolean = true,
    lineColor: Color? = null,
    clearLines: Boolean = false,
    onClearComplete: () -> Unit = {},
    saveLines: Boolean = false,
    onSavedLines: (List<Line>, Int, Int) -> Unit = { _, _, _ -> }
) {
    // Keep track of the list of lines drawn on the canvas
    val lines = remember { mutableStateListOf<Line>() }
    // Width and height are only set inside the draw block, so they stay 0 until the first draw; a
    // save before that reports 0 by 0.
    var width by remember {
        mutableIntStateOf(0)
    }
    var height by remember {
        mutableIntStateOf(0)
    }

    // Keyed on the flag, so clearing runs once each time it turns true; clearing again needs the
    // flag to go false and back to true.
    LaunchedEffect(clearLines) {
        if (clearLines) {
            // Clear the list of lines
            lines.clear()
            // Notify the caller that clearing is done
            onClearComplete()
        }
    }

    LaunchedEffect(saveLines) {
        if (saveLines) {
            // Height is passed before width.
            onSavedLines(lines, height, width)
        }
    }

    // When drawing is enabled the pointer input replaces the clipped modifier
    val drawModifier = if (canDraw) {
        modifier.then(
            Modifier.pointerInput(lineColor) {
                // Each callback adds one segment from the previous position to the current one.
                // For example, position (50,40) with dragAmount (10,0) gives a segment from
                // (40,40) to (50,40).
                detectDragGestures { change, dragAmount ->
                    // Consume the pointer event to indicate we handled it
                    change.consume()

                    // Add a new line segment to the list
                    lines.add(
                        Line(
                            start = change.position - dragAmount,
                            end = change.position,
                            color = lineColor ?: Color.Blue
                        )
                    )
                }
            }
        )
    } else {
        // With drawing off, no pointer input is attached and the content is clipped to the bounds.
        modifier.clipToBounds()
    }


    Canvas(
        modifier = drawModifier
            .semantics {
                contentDescription = "canvas"
            }
    ) {
        width = size.width.toInt()
        height = size.height.toInt()

        // The image is scaled to the canvas size without keeping its aspect ratio.
        bitmap?.let {
            // Draw the bitmap
            drawImage(
                image = it,
                dstSize = IntSize(size.width.toInt(), size.height.toInt())
            )
        }

        // Draw all the line segments
        lines.forEach { line ->
            drawLine(
                color = line.color,
                start = line.start,
                end = line.end,
                strokeWidth = line.strokeWidth.toPx(),
                cap = StrokeCap.Round,
            )
        }
    }
}
