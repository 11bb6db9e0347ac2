/*
 * Groups a profile, its reporting user and a list of check-ins under an optional id; every field
 * may be null, and the check-in list starts empty.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.User

data class Unscheduled(
    var id: String? = null,
    var reportTo: User? = null,
    var profile: Profile? = null,
    var teamCheckInsEmployee: ArrayList<Checkin>? = arrayListOf()
)
