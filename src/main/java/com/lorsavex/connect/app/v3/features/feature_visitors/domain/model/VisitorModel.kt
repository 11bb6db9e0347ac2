/*
 * Holds one visitor record: identity, company, hot-work permit flag, attachments, who gave and
 * returned it and when, a reason and validity dates.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.domain.model

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import java.util.Date

data class VisitorModel(
    val id: String? = null,
    val name: String? = null,
    val company: String? = null,
    val hotWorkPermit: Boolean = false,
    var attachments: List<File> = listOf(),
    val returnedBy: User? = null,
    val returnedAt: Date? = null,
    val givenBy: User? = null,
    val givenAt: Date? = null,
    val reason: String? = null,
    val validFromDate: Date? = null,
    val validToDate: Date? = null,
    val user: User? = UserSession.currentUser,
    val createdAt: Date? = Date(),
    val refresh: Boolean = false,
)
