/*
 * Draws a horizontal step indicator. StepsProgressBar lays out equal-width cells in a row, and
 * Step draws each cell as a centered circle with connector lines reaching to the cell edges. Each
 * cell's colors depend only on whether its index is before, at or after currentStep. Adjacent
 * halves therefore meet at the shared cell edge, and the line reads blue up to the current circle
 * and gray beyond it. The first and last cells draw only their inward half, so the line stops at
 * the end circles.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.lorsavex.connect.app.R

@Composable
fun Step(
    step:Int,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    isCompete: Boolean,
    isCurrent: Boolean
){
    // Completed and current steps both get the blue ring and connector color, and only steps after
    // the current one are gray. The fill differs: the current step keeps a gray center, because
    // innerCircleColor is blue only for completed steps.
    val dividerColor = if (!isCompete && !isCurrent) Color.LightGray else colorResource(id = R.color.v3_lorsavex_blue)
    val innerCircleColor = if (isCompete) colorResource(id = R.color.v3_lorsavex_blue) else Color.LightGray

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // Only the end cells take this branch. If numberOfSteps is 0, step 0 is also the last
        // step, so it takes the isLast path and draws only a left half.
        if(step==0 || isLast){
            if(!isLast){
                // First cell: the connector runs from the center to the right edge only, so
                // nothing extends past the first circle. A current first step keeps this half gray
                // because the next step has not been reached yet.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This empty box only reserves the left half of the width, so the divider in
                    // the sibling box starts at the cell center.
                    Box(modifier = Modifier
                        .weight(1f)
                        .background(Color.LightGray),
                        contentAlignment = Alignment.TopCenter){}
                    Box(modifier = Modifier
                        .weight(1f)
                        .background(Color.Cyan),
                        contentAlignment = Alignment.TopCenter){
                        Divider(
                            modifier = Modifier
                                .align(Alignment.CenterStart),
                            thickness = 2.dp,
                            color = if (isCurrent) Color.LightGray else dividerColor
                        )
                    }
                }
            }else{
                // The last cell mirrors the first: the connector is on the left half only, colored
                // like the incoming segment.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier
                        .weight(1f)
                        .background(Color.Cyan),
                        contentAlignment = Alignment.TopCenter) {
                        Divider(
                            modifier = Modifier
                                .align(Alignment.CenterStart),
                            thickness = 2.dp,
                            color = dividerColor
                        )
                    }
                    Box(modifier = Modifier
                        .weight(1f)
                        .background(Color.LightGray),
                        contentAlignment = Alignment.TopCenter){}
                }
            }
        }else{
            // Middle cells draw their incoming half here, in the cell's own color, and their
            // outgoing half in the second row after the circle.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier
                        .weight(1f)
                        .background(Color.Cyan),
                    contentAlignment = Alignment.TopCenter) {
                    Divider(
                        modifier = Modifier
                            .align(Alignment.CenterStart),
                        thickness = 2.dp,
                        color = dividerColor
                    )
                }
                Box(modifier = Modifier
                    .weight(1f)
                    .background(Color.LightGray),
                    contentAlignment = Alignment.TopCenter) {
                }
            }
        }

        // 25dp matches the bar height, so the circle fills the cell vertically. It is drawn above
        // both connector rows, so it covers the connector ends at the cell center.
        Canvas(modifier = Modifier
            .zIndex(1f)
            .size(25.dp)
            .align(Alignment.Center)
            .border(2.dp, dividerColor, CircleShape), onDraw = {
            drawCircle(
                color = innerCircleColor
            )
        })

        // Steps in the middle of the bar draw a second connector row below the circle
        if(step != 0 && !isLast){
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier
                    .weight(1f)
                    .background(Color.LightGray),
                    contentAlignment = Alignment.TopCenter) {
                }
                Box(modifier = Modifier
                    .weight(1f)
                    .background(Color.Cyan),
                    contentAlignment = Alignment.TopCenter) {
                    // The outgoing half turns gray at the current step, so the colored line stops
                    // at the current circle. For example, with currentStep 2 the segment from step
                    // 1 to step 2 is blue and the segment from step 2 to step 3 is gray.
                    Divider(
                        modifier = Modifier
                            .align(Alignment.CenterStart),
                        thickness = 2.dp,
                        color = if (isCurrent) Color.LightGray else dividerColor
                    )
                }
            }
        }
    }
}

@Composable
fun StepsProgressBar(
    modifier: Modifier,
    numberOfSteps:Int,
    currentStep:Int
){
    Row(modifier = modifier
        .fillMaxWidth()
        .height(25.dp),
        verticalAlignment = Alignment.CenterVertically) {

        // The range is inclusive, so numberOfSteps 5 renders six circles, indices 0 through 5. A
        // currentStep above numberOfSteps marks every step complete, and a negative one leaves
        // every step gray.
        for(step in 0..numberOfSteps){
            // Each cell gets weight 1f, so all widths are equal and neighboring connector halves
            // meet exactly at the cell boundaries.
            Step(
                step = step,
                isLast = step == numberOfSteps,
                modifier = Modifier.weight(1f),
                isCompete = step < currentStep,
                isCurrent = step == currentStep
            )
        }

    }
}

@Preview
@Composable
fun StepsProgressBarPreview(){

    // The preview starts at step 0, so it shows six cells with only the first ringed in blue and
    // its center and outgoing connector gray.
    val currentStep = remember {
        mutableStateOf(0)
    }

    StepsProgressBar(
        modifier = Modifier,
        numberOfSteps = 5,
        currentStep = currentStep.value
    )
}
