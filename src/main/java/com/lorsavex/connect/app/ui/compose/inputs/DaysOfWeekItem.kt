/*
 * Draws a list of weekday labels as one full-width row with one centred text per label. The row is
 * drawn when invoke runs as an extension inside a LazyItemScope, so it is called from a lazy list
 * item block.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.helpers.nonScaledSp
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The labels are shown in the order given, and an empty list yields an empty row.
 */
internal class DaysOfWeekItem(
    private val daysOfWeek: List<String>,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Each label has weight 1f, so n labels split the width into n equal columns. For
            // example, seven labels get one seventh each.
            daysOfWeek.forEach { day ->
                Text(
                    text = day,
                    modifier = Modifier.weight(1f),
                    fontFamily = openSansFamily,
                    color = colorResource(R.color.v3_grey_10),
                    fontWeight = FontWeight(400),
                    fontSize = 16.nonScaledSp,
                    lineHeight = TextUnit.Unspecified,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
