/*
 * Lays out the header above the notifications list: a search box bound to the fragment's
 * searchText, then the fragment's scrollable filter row, with fixed spacers around them.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.ui.compose.filter.generic.AlkSearchInput

class NotificationsFiltersContent(private val fragment: NotificationsFragment) {

    @Composable
    operator fun invoke() {
        Spacer(modifier = Modifier.height(11.dp))
        // Each text change goes through NotificationsSearchChangeAction, which stores the new text
        // and reloads the lists.
        AlkSearchInput(
            searchText = fragment.searchText.value,
            onSearchTextChanged = NotificationsSearchChangeAction(fragment)
        )
        Spacer(modifier = Modifier.height(16.dp))
        fragment.scrollableFiltersNotif()
        Spacer(modifier = Modifier.height(8.dp))
    }
}
