/*
 * Stores the typed search text in the fragment, then calls modifyLists(true) so the results follow
 * it.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

class NotificationsSearchChangeAction(private val fragment: NotificationsFragment): (String) -> Unit {

    override fun invoke(it: String) {
        fragment.searchText.value = it
        fragment.modifyLists(true)
    }
}
