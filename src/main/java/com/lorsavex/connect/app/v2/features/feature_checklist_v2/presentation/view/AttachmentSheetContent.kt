/*
 * Renders the attachment bottom sheet body by calling the owning fragment's AttachmentBottomModal
 * composable inside a column with small top and bottom spacing and horizontally centered children.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.lorsavex.connect.app.R

internal class AttachmentSheetContent(
    private val fragment: ChecklistsTaskDetailFragment
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.spacing_s),
                bottom = dimensionResource(R.dimen.spacing_s)
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fragment supplies all of the sheet's content, so any change to that modal shows
            // up inside this padded column.
            fragment.AttachmentBottomModal()
        }
    }
}
