package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

/**
 * Component that displays a custom row with optional sub-items.
 *
 * Composable responsible for showing a main content "header" and, optionally,
 * a list of sub-items. It draws a full-width card with rounded corners, border,
 * and background based on the project's color scheme.
 *
 * @param headerComposable Function that composes the main content of the row (e.g., header/row title).
 * @param subitemsList Optional list of functions that compose child items (sub-items) below the header.
 *                     When provided and not empty, a divider and the sub-items are displayed.
 * @param onClick Optional callback invoked when the row is clicked.
 *
 * @see headerComposable for rendering the main section of the row.
 * @see subitemsList for rendering additional sub-items.
 * @see onClick to customize click behavior.
 *
 * @sample
 * AlkCustomRowItem(
 *     headerComposable = { /* UI of the header */ },
 *     subitemsList = listOf(
 *         { /* Sub-item 1 */ },
 *         { /* Sub-item 2 */ }
 *     ),
 *     onClick = { /* navigate to detail */ }
 * )
 */
@Composable
fun AlkCustomRowItem(
    headerComposable: @Composable () -> Unit,
    subitemsList: List<@Composable () -> Unit>? = null,
    onClick: (() -> Unit)? = null,
) {
    // Modifier order sets the layout. The first background and the outer paddings paint the
    // list-colored gutter, 16dp at the sides and 6dp below. Everything after the clip is rounded
    // to 16dp, so the border, click ripple and card background stay inside the rounded card. The
    // final 16dp padding insets the content.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.v3_list_background))
            .padding(horizontal = 16.dp)
            .padding(bottom = 6.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, colorResource(R.color.v3_neutral_02), RoundedCornerShape(16.dp))
            .clickable { onClick?.invoke() }
            .background(colorResource(R.color.v3_neutral_01))
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            headerComposable()
            // A null list and an empty list render the same way: only the header, with no divider
            // or extra spacing.
            subitemsList?.let {
                if (it.isNotEmpty()) {
                    // The gap between the header and the first sub-item is 12dp + 1dp divider +
                    // 8dp = 21dp.
                    Spacer(modifier = Modifier.height(12.dp))
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.v3_grey_02),
                        thickness = 1.dp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Sub-items are stacked in list order with no spacing or dividers between
                    // them, so each sub-item supplies its own.
                    it.forEach { subitem ->
                        subitem()
                    }
                }
            }
        }
    }
}
