/*
 * Who read something and when: an id, the reading User and a Date, all nullable and mutable.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.data.model

import com.lorsavex.connect.app.core.session.app.domain.model.User
import java.util.Date

data class ReadReceipt(
    var id: String? = null,
    var readAt: Date? = null,
    var user: User? = null,
)
