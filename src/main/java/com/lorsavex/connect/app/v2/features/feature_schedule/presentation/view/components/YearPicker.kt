/*
 * Draws one row with a back arrow, the given year as centred text and a forward arrow, inside a
 * full-width box that carries the background colour. The component holds no state. The arrows only
 * call the caller's optional callbacks, so the year changes only when the caller composes it again
 * with a new value. A preview renders it inside the app theme with a fixed year.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * With previous or next left null, that arrow still shows and takes clicks, but a click does
 * nothing.
 */
@Composable
fun YearPicker(
    year: Int,
    backgroundColor: Color = Color.Transparent,
    modifier: Modifier = Modifier,
    previous: (() -> Unit)? = null,
    next: (() -> Unit)? = null
) {
    // The caller's modifier goes to the inner Row, not this Box. Padding passed in therefore
    // insets the arrows and year without shrinking the area painted with backgroundColor.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The semantic label gives the button a fixed name that tests and accessibility
            // services can find.
            IconButton(
                onClick = { previous?.invoke() },
                modifier = Modifier
                    .semantics {
                        contentDescription = "arrowBack"
                    }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_ios_back_v3),
                    contentDescription = ""
                )
            }
            // This spacer and the one after the year have equal weights, so they share the
            // leftover width evenly and keep the year midway between the two arrows.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = year.toString(),
                color = colorResource(id = R.color.v3_grey_09),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 16.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            IconButton(
                onClick = { next?.invoke() },
                modifier = Modifier
                    .semantics {
                        contentDescription = "arrowForward"
                    }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_ios_forward_v3),
                    contentDescription = ""
                )
            }
        }
    }
}

/**
 * No callbacks are passed, so the arrows in this preview do nothing when tapped.
 */
@Preview
@Composable
fun YearPickerPreview() {
    LorsavexTheme {
        YearPicker(2021)
    }
}
