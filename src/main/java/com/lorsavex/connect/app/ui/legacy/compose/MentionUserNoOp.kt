/*
 * Mention action that accepts any user, including null, and does nothing.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import com.lorsavex.connect.app.core.session.app.domain.model.User

internal object MentionUserNoOp : (User?) -> Unit {
    override fun invoke(user: User?) {}
}
