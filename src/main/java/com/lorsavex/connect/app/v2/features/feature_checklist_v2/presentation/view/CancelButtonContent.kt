/*
 * Draws the cancel button's label for the NFC bottom sheet as a single semibold 14sp text line.
 * The string comes from the fragment, so the fragment must be attached to a context when this
 * composes.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

class CancelButtonContent(
    private val fragment: ChecklistsDetailFragment,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        // FontWeight(600) is the same weight as FontWeight.SemiBold, and lineHeight 16sp gives 2sp
        // of room above the 14sp glyphs.
        Text(
            text = fragment.getString(R.string.cancel),
            color = colorResource(R.color.v3_black),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            lineHeight = 16.sp
        )
    }
}
