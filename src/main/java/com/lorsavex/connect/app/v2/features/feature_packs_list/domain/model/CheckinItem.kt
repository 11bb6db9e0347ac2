/*
 * Models one check-in entry with an optional appointment and appraiser; every property defaults to
 * null, so any subset can be supplied.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User

data class CheckinItem(
    val id: String? = null,
    val title: String? = null,
    var status: String? = null,
    var statusDescription: String? = null,
    var feedbackSubmitted: Boolean? = null,
    var canBeSubmitted: Boolean? = null,
    var appointment: CheckinItemAppointment? = null,
    val appraiser: User? = null,
)
