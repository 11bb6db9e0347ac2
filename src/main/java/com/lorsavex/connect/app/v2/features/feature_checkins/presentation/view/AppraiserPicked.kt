/*
 * Passes the user chosen in the appraiser picker to the fragment's view model as the check-in's
 * appraiser.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.core.session.app.domain.model.User

internal class AppraiserPicked(
    private val fragment: CheckinsCreateFragment,
) : Function1<User, Unit>
{
    override fun invoke(it: User) {
        fragment.viewModel.updateAppraiser(it)
    }
}
