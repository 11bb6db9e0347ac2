/*
 * Draws one right-aligned row for the appraiser's side of a checkin: a white speech bubble holding
 * the appraiser's notes, a 10dp gap, then a small circular avatar. Both the notes text and the
 * avatar URL are read from the current checkin held in the shared checkins state. If the checkin
 * is missing, the bubble shows empty text and the avatar gets an empty URL.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class AppraiserRowContent(
    private val checkinsState: State<CheckinsState>,
) {
    @Composable
    operator fun invoke(value: Any?, enabled: Boolean) {
        // Reading the State value during composition means this row recomposes whenever the view
        // model publishes a new CheckinsState.
        val checkin = checkinsState.value.checkin
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The top-end corner is left square, so the bubble points toward the avatar beside it.
            // Clip comes before background so the white fill follows the rounded outline, and the
            // border is given the same shape so both outlines match.
            Box(
                modifier =
                    Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = 16.dp,
                                bottomEnd = 16.dp,
                                bottomStart = 16.dp,
                            ),
                        ).background(Color.White)
                        .border(
                            2.dp,
                            Color.Gray,
                            RoundedCornerShape(
                                topStart = 16.dp,
                                bottomEnd = 16.dp,
                                bottomStart = 16.dp,
                            ),
                        ).padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = checkin?.appraiserNotes ?: "",
                    modifier = Modifier.padding(5.dp),
                )
            }
            Spacer(Modifier.width(10.dp))
            // A null at any step from checkin to thumb gives an empty URL; the drawable passed as
            // placeholder is supplied alongside it.
            AlkImage(
                url = checkin?.appraiser?.profile?.avatar?.thumb ?: "",
                placeholder = R.drawable.ic_user_placeholder,
                modifier = Modifier.height(30.dp).width(30.dp),
                circular = true,
            )
        }
    }
}
