/*
 * Shows the more-options fragment on the parent fragment manager and passes it
 * NotificationsMoreFilterAction as the callback for the chosen bulk action.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

class NotificationsMoreAction(private val fragment: NotificationsFragment): () -> Unit {

    override fun invoke() {
        NotificationsMoreFragment.newInstance(
            fragment,
            NotificationsMoreFilterAction(fragment)
        ).show(fragment.parentFragmentManager, null)
    }
}
