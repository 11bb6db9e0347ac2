/*
 * Builds the notifications tab screen, which is a white column holding a toolbar, a 1 dp spacer
 * and a paginated list. The list takes the notifications and the loading flag from the shared
 * NotificationState and filters them by the fragment's readStatus and archiveStatus. The toolbar,
 * the item keys, paging, refresh, scroll-up and row rendering are each handed to a separate lambda
 * class bound to the fragment.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.v2.views.feature_notifications_tab.viewmodel.NotificationState

/**
 * Content reads state.value, so Compose recomposes the screen whenever a new NotificationState is
 * published.
 */
internal class NotificationsFragmentOnCreateViewContent(
    private val fragment: NotificationsFragment,
    private val state: State<NotificationState>,
) {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier.background(
                colorResource(R.color.v3_white)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // requireActivity and requireView throw when the fragment has no activity or view, so
            // Content may only compose while both exist.
            AlkToolbarV2(
                stringResource(id = R.string.notifications),
                false,
                activity = fragment.requireActivity(),
                view = fragment.requireView(),
                diamondsVisible = true,
                buttons = listOf(
                    AlkToolbarButton(
                        icon = Icons.Filled.MoreVert,
                        modifier = Modifier,
                        onClick = NotificationsFragmentOnCreateViewLambda1(fragment),
                    )
                ),
                onBackPressedDispatcher = NotificationsFragmentOnCreateViewLambda2(fragment)
            )

            Spacer(modifier = Modifier.height(1.dp))

            // The read filter takes precedence; the archive filter applies only when no read filter is set
            val filteredList =
                state.value.paginatedNotifications.notifications!!.filter { notification ->
                    return@filter if (fragment.readStatus.value != ReadStatusEnum.NULL) {
                        // READ keeps only notifications that have a seenAt. Any other non-NULL
                        // status keeps only those with a null seenAt. For example, READ with a
                        // null seenAt gives !(true), so the item is dropped.
                        !(if (fragment.readStatus.value == ReadStatusEnum.READ) notification.seenAt == null else notification.seenAt != null)

                    } else {
                        // ALL passes every notification, whatever its archivedAt.
                        if (fragment.archiveStatus.value == ArchiveStatusEnum.ALL) {
                            true
                        } else {
                            // ARCHIVED keeps only notifications that have an archivedAt, and any
                            // other status keeps only those without one. For example, an archived
                            // item under a non-ARCHIVED status gives !(true) and is hidden.
                            !(if (fragment.archiveStatus.value == ArchiveStatusEnum.ARCHIVED) notification.archivedAt == null else notification.archivedAt != null)
                        }
                    }
                }

            AlkPaginatedList(
                items = filteredList,
                key = NotificationsFragmentOnCreateViewLambda4(fragment),
                hasMore = mutableStateOf(state.value.paginatedNotifications.hasMore),
                loading = state.value.isLoading,
                onLoadMore = NotificationsFragmentOnCreateViewLambda5(fragment),
                onRefresh = NotificationsFragmentOnCreateViewLambda6(fragment),
                scrollUp = NotificationsFragmentOnCreateViewLambda7(fragment, state),
                item = NotificationsFragmentOnCreateViewLambda8(fragment)
            )
        }
    }

}
