/*
 * Three nullable holiday balances that default to zero, not null.
 */
package com.lorsavex.connect.app.core.session.app.domain.model

data class UserHolidayBalance(
    var bankHolidayBalance: Float? = 0.0F,
    var holidayBalance: Float? = 0.0F,
    var toilBalance: Float? = 0.0F
)
