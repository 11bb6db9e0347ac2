/*
 * Runs the bulk action picked in the more menu. Unless moreStatus is NULL, it shows loading, calls
 * updateAllNotifications, then resets both status holders to NULL.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

class NotificationsMoreFilterAction(private val fragment: NotificationsFragment): () -> Unit {

    override fun invoke() {
        if(fragment.moreStatus.value != NotificationMoreEnum.NULL){
            fragment.viewModel.setIsLoading(true)
            // Passes true only for ARCHIVE_OLDER_ONE_MONTH.
            fragment.presenter!!.updateAllNotifications(fragment.moreStatus.value == NotificationMoreEnum.ARCHIVE_OLDER_ONE_MONTH)
            fragment.moreStatus.value = NotificationMoreEnum.NULL
            fragment.moreStatusCompare.value = NotificationMoreEnum.NULL
        }
    }
}
