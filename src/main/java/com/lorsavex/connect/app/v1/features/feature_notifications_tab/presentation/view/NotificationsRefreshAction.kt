/*
 * Refresh callback that asks the fragment to rebuild its notification lists with
 * modifyLists(true).
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

class NotificationsRefreshAction(private val fragment: NotificationsFragment): () -> Unit {

    override fun invoke() {
        fragment.modifyLists(true)
    }
}
