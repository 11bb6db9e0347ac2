/*
 * Shows the empty-list view for notifications, choosing its picture and message from the
 * fragment's filter state.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView

class NotificationsEmptyContent(private val fragment: NotificationsFragment) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.padding(horizontal = 16.dp)
        // Image and text use the same test. Only when read and archive statuses are both NULL and
        // no type is chosen does it show the plain no-notifications art and text. Any active
        // filter switches both to the filtered-empty variants: for example, a set readStatus with
        // the other two still unset.
        AlkEmptyView(
            modifier = modifier,
            image =
            if (fragment.readStatus.value == ReadStatusEnum.NULL && fragment.archiveStatus.value == ArchiveStatusEnum.NULL && fragment.typeStatus.value == null)
                R.drawable.no_notifications else
                R.drawable.empty_filter,
            text =
            if (fragment.readStatus.value == ReadStatusEnum.NULL && fragment.archiveStatus.value == ArchiveStatusEnum.NULL && fragment.typeStatus.value == null)
                R.string.new_structure_notifications_empty else
                R.string.new_structure_notifications_empty_filtered
        )
    }
}
