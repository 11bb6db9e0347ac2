/*
 * One share of a moment, recording who shared it and when.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User
import java.util.Date

class MomentShare (
    var createdAt: Date? = null,
    var user: User? = null,
)
