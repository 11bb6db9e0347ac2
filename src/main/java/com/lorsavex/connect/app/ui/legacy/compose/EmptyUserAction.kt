/*
 * Callback taking a nullable User that ignores it and does nothing.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import com.lorsavex.connect.app.core.session.app.domain.model.User

internal object EmptyUserAction : (User?) -> Unit {
    override fun invoke(user: User?) {}
}
