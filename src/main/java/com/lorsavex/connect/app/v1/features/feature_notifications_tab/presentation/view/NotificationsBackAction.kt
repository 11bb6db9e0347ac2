/*
 * Back-navigation callback that forwards to the host activity's onBackPressed through the
 * fragment.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

class NotificationsBackAction(private val fragment: NotificationsFragment): () -> Unit {

    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
