package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view.compose.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The divider that closes each date group of the appointments list.
 */
@Composable
internal fun LazyItemScope.AlkRowAppointmentDivider() {
    ComposableSingletons_AlkAppointmentsListKt.appointmentDivider(this)
}
