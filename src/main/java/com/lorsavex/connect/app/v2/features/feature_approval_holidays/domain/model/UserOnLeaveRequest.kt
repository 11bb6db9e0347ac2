/*
 * Pairs a date with a count and a list of staff. The count is stored separately and is not derived
 * from the staff list's size.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User
import java.util.Date

data class UserOnLeaveRequest (
    var count: Int? = 0,
    var date: Date? = Date(),
    var staff: List<User>? = emptyList(),
){

}
