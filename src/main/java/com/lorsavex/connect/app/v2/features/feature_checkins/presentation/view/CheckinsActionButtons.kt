/*
 * Draws the action button on the check-in detail screen. When the flag is true, the button sets
 * the fragment's performClicked flag and then calls performAppraiser on the fragment's view model.
 * When the flag is false, an edit button appears only if the selected check-in's feedback is
 * submitted and its appraiser id equals the current session user's id. Reading
 * checkinsStates.value inside the composable makes the button recompose when that state changes.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

class CheckinsActionButtons(
    private val fragment: CheckinsDetailFragment,
    private val checkinsStates: State<CheckinsState>
) {
    
    @Composable
    operator fun invoke(hasNonAppraiserRole: Boolean) {
        if (hasNonAppraiserRole) {
            // The flag is set before the view model call, so it is already true while
            // performAppraiser runs.
            Button(
                onClick = {
                    fragment.performClicked = true
                    fragment.viewModel.performAppraiser()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                Text(text = "perform evaluation")
            }
        } else if (hasNonAppraiserRole) {
            // Unreachable: covered by the first branch.
        } else {
            // Only the appraiser may edit feedback that has already been submitted.
            if (checkinsStates.value.checkinsSelected?.feedbackSubmitted == true && 
                checkinsStates.value.checkinsSelected?.appraiser?.id == UserSession.currentUser.id) {
                // Both checks use safe calls, so a null selection or a null appraiser hides the
                // button. The note fields in this package become editable only while the state's
                // isEditingMode is true.
                Button(
                    onClick = { fragment.viewModel.setEditingMode(true) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                ) {
                    Text(text = "edit feedback")
                }
            }
        }
    }
}
