/*
 * Callback with no arguments that asks the fragment to rebuild its notification lists through
 * modifyLists(true).
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

internal class NotificationsStatusFilterAction(
    private val fragment: NotificationsFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.modifyLists(true)
    }
}
