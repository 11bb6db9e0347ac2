/*
 * Pairs an optional id with an optional User, both null by default, and is Serializable.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User
import java.io.Serializable

data class targetedAt(
    var id:String?=null,
    var user: User?= null,
): Serializable
