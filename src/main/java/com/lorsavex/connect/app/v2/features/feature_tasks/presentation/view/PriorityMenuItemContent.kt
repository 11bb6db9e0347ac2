/*
 * Draws one priority menu row: a small dot in the priority's color, a gap, and the priority's name
 * in a readable form. The dot's color comes from the fragment's color lookup.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.graphql.type.DtTaskPriority

internal class PriorityMenuItemContent(
    private val fragment: TaskFilterFragment,
    private val priority: DtTaskPriority
) {
    @Composable
    operator fun RowScope.invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 5 dp box is clipped to a circle before the background is applied, so only the
            // round dot is filled. Its color resource is looked up by the priority name.
            Box(
                Modifier
                    .size(5.dp)
                    .clip(CircleShape)
                    .background(colorResource(fragment.getPriorityColor(priority.name)))
            )
            Spacer(Modifier.width(10.dp))
            // Underscores become spaces and the first character is uppercased, while the other
            // letters keep their case, so a name VERY_HIGH shows as VERY HIGH.
            Text(text = priority.name.replace("_", " ").capitalize())
        }
    }
}
