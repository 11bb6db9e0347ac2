/*
 * Shows appointments in a pull-to-refresh list, grouped under sticky date headers, with a progress
 * spinner drawn over it while loading. Pulling down calls the view model's getAppointments in a
 * coroutine, while the caller supplies the list, the loading flag and, optionally, the scroll
 * state. Grouping walks the list in order, so appointments with the same formatted start date must
 * be next to each other.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view.compose.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorsavex.connect.app.core.utils.date.string.formatAsFriendlyString
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowHederItem
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view.compose.AlkRowAppointment
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.viewmodel.AppointmentsViewModel
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AlkAppointmentsList(
    model: AppointmentsViewModel = hiltViewModel(),
    list: List<Appointment> = emptyList(),
    isLoading: Boolean = true,
    state: LazyListState? = null,
    onclickItem: (Appointment) -> Unit
) {
    // A scroll state passed in lets the caller control or keep the scroll position; otherwise one
    // is remembered here.
    val lazyScrollState = state ?: rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = false),
        onRefresh = { coroutineScope.launch { model.getAppointments() } },
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            state = lazyScrollState
        ) {
            // Holds the date of the last header emitted, so a header is added only when the date
            // changes from the previous item.
            var dateId : String? = null
            list.forEachIndexed { index, item ->
                val nextItem = if (index + 1 < list.size) list[index + 1] else null
                // An appointment with no start gets an empty label, so all such appointments share
                // one group.
                val currentFormattedDate = item.start?.formatAsFriendlyString() ?: ""
                val nextFormattedDate = nextItem?.start?.formatAsFriendlyString() ?: ""

                if (currentFormattedDate != dateId) {
                    stickyHeader(key = currentFormattedDate) {
                        AlkRowHederItem(groupName = currentFormattedDate)
                    }
                    dateId = currentFormattedDate
                }
                item(key = item.id) {
                    AlkRowAppointment(item) { onclickItem.invoke(item) }
                }
                // Closes each date group. For dates A, A, B this gives header A, two items, a
                // divider, header B, one item and a divider, since the last item compares against
                // an empty label.
                if (currentFormattedDate != nextFormattedDate) {
                    item { AlkRowAppointmentDivider() }
                }
            }
        }
        // This is drawn after the list, so it sits on top of it.
        if (isLoading) {
            Box(Modifier.fillMaxSize(), Alignment.TopStart) { AlkCircularProgress() }
        }
    }
}
