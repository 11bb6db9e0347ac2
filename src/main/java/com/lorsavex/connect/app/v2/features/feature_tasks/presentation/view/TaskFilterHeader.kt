/*
 * Lays out the filter screen's top row. The icon button comes first and the semi-bold title
 * follows, both held together at the start edge.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Header of the task filter screen: the title and a close button that calls onBack.
 */
@Composable
internal fun TaskFilterHeader(onBack: () -> Unit) {
    // Applies 8dp padding on every side. Arrangement.Start keeps both children together at the
    // start instead of spreading them across the row.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click goes straight to onBack, and the button's content is the closeIcon lambda.
        IconButton(onClick = onBack, content = ComposableSingletonsTaskFilterFragmentKt.closeIcon)
        // FontWeight(600) is the semi-bold weight, between Medium (500) and Bold (700).
        Text(
            text = stringResource(id = R.string.filter_option),
            color = colorResource(R.color.v3_grey_10),
            fontSize = 18.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight(600)
        )
    }
}
