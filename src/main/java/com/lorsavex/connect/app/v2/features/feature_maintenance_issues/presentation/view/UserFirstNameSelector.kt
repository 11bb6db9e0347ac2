/*
 * Maps a user to the profile's first name, or an empty string when the profile or name is null.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.core.session.app.domain.model.User

internal object UserFirstNameSelector : (User) -> CharSequence {
    override fun invoke(user: User): CharSequence = user.profile?.firstName?.toString() ?: ""
}
