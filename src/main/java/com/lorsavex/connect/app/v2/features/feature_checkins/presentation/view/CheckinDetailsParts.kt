package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

// Pieces of CheckinDetailsContent (the appraiser's check-in detail screen).

/**
 * Top block of the detail screen (faded by CheckinDetailsContent when edit mode toggles): the
 * selected check-in's title, employee, appraiser, date / time and meeting link. Empty values are
 * left out.
 */
@Composable
internal fun CheckinDetailsEditContent(
    checkinsStates: State<CheckinsState>,
    fragment: CheckinsDetailFragment
) {
    val checkin = checkinsStates.value.checkinsSelected
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = checkin?.title ?: "", style = MaterialTheme.typography.h6)
        DetailLine(stringResource(R.string.employee), checkin?.employee?.profile?.fullNameInitialized)
        DetailLine(stringResource(R.string.appraiser), checkin?.appraiser?.profile?.fullNameInitialized)
        val start = checkin?.appointment?.start
        if (start != null) {
            DetailLine(stringResource(R.string.date), fragment.formatDate(start))
            DetailLine(stringResource(R.string.time), fragment.formatTime(start))
        }
        DetailLine(stringResource(R.string.meeting_link), checkin?.meetingLink)
    }
}

@Composable
private fun DetailLine(label: String, value: String?) {
    if (!value.isNullOrBlank()) {
        Text(
            text = "$label: $value",
            style = MaterialTheme.typography.body2,
            modifier = Modifier.padding(top = 6.dp)
        )
    }
}

/**
 * Bottom actions of a PENDING check-in whose feedback was submitted (faded when edit mode
 * toggles): in edit mode the appraiser performs the evaluation; otherwise the appraiser gets
 * "edit feedback", which switches edit mode on (see [CheckinsActionButtons]).
 */
@Composable
internal fun FeedbackCrossfadeContent(
    fragment: CheckinsDetailFragment,
    checkinsStates: State<CheckinsState>
) {
    CheckinsActionButtons(fragment, checkinsStates)(checkinsStates.value.isEditingMode)
}
