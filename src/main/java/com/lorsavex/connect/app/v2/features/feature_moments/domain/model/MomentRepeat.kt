/*
 * Repeat settings, where momentDate stays as text until Moment.timeFromFirstCelebration parses it.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.model

data class MomentRepeat(
    var id: String? = null,
    var momentDate: String? = null,
    var every: String? = null
)
