/*
 * Draws a 24dp time icon, tinted with the v3_lorsavex_blue colour, for one checklist; tapping it
 * opens that checklist's detail screen.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist

internal class ChecklistTimeIcon(
    private val fragment: ChecklistsFragment,
    private val checklist: MyChecklist
) {
    @Composable
    operator fun invoke() {
        val painter = painterResource(R.drawable.time)
        // OpenChecklistDetail is itself a () -> Unit, so an instance built on each composition is
        // passed straight in as the click handler, carrying the fragment and checklist it needs.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = OpenChecklistDetail(fragment, checklist)),
            colorFilter = ColorFilter.tint(colorResource(R.color.v3_lorsavex_blue))
        )
    }
}
