/*
 * Turns a user into their first name, or an empty string when the profile or the name is missing.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.core.session.app.domain.model.User

internal data object UserFirstNameLabel : (User) -> CharSequence {

    override fun invoke(user: User): CharSequence =
        user.profile?.firstName ?: ""
}
