/*
 * Builds the checkins screen's toolbar as a composable lambda inside the app theme, with a
 * checkins title, an awards action whose visibility flag comes from the current hotel's hasAwards,
 * and a create button. The awards and create actions both replace the main_content container
 * through the fragment's manager and add to the back stack, so Back returns to this screen. The up
 * arrow calls the activity's onBackPressed.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.legacy.AwardsLegacyFragment

class CheckinsThemedContent(private val fragment: CheckinsFragment) : @Composable () -> Unit{

    @Composable
    override fun invoke() {
        LorsavexTheme {
            // The unnamed arguments after the awards lambda (true, activity, view, true) are
            // matched by AlkToolbarV2's parameter order, so reordering them changes their meaning.
            AlkToolbarV2(
                title = stringResource(id = R.string.checkins),
                showAwards = UserSession.currentHotel.hasAwards,
                // Opens the awards screen
                {
                    // With these safe calls, the awards action does nothing when the fragment has
                    // no manager, whereas the create action's !! throws in that case.
                    val transaction = fragment.fragmentManager?.beginTransaction()
                    transaction?.replace(R.id.main_content, AwardsLegacyFragment())
                    transaction?.addToBackStack(null)
                    transaction?.commit()
                },
                true,
                fragment.activity,
                fragment.view,
                true,
                buttons = listOf(
                    AlkToolbarButton(
                        icon = Icons.Filled.Add,
                        modifier = Modifier.semantics { contentDescription = "create" },
                        action = {
                            val newFragment = CheckinsCreateFragment()
                            val transaction = fragment.fragmentManager?.beginTransaction()
                            transaction!!.replace(R.id.main_content, newFragment, null)
                            transaction.addToBackStack(null)
                            transaction.commit()
                        }
                    )
                ),
                onUpClicked = {
                    fragment.activity?.onBackPressed()
                }
            )
        }
    }
}
